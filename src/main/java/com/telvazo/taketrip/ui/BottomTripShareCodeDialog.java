/*
 * Bottom sheet fragment that turns a trip's share code into a QR poster the user can save, and
 * lets the user toggle three sharing switches on the server. onCreateView inflates the layout and
 * runs initView, which sets the switches and calls drawQrCode; drawQrCode composes the poster and
 * clears isLoading, which gates saving. Each switch row posts the inverse of its state and updates
 * the switch only from the server reply, throttled per key. Saving first obtains the photo
 * permission that fits the OS version, then writes the displayed image to the album.
 */
package com.telvazo.taketrip.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.databinding.DialogTripShareCodeBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.utils.ImageSaveUtils;

import java.util.Hashtable;

import org.xutils.http.RequestParams;

public class BottomTripShareCodeDialog extends BottomSheetDialogFragment {
    private DialogTripShareCodeBinding binding;
    private final int tripId;
    /**
     * Starting switch states passed by the caller; 1 shows a switch on, and any other value shows
     * it off.
     */
    private final int collect;
    private final int copy;
    private final int scan;

    /**
     * True from onCreateView until drawQrCode has composed the poster. While it is true the save
     * button does nothing, and it stays true when QR generation fails.
     */
    private boolean isLoading;
    private final String codeData;
    private final String tripName;

    private Activity mActivity;
    private Context mContext;
    private OnClickListener listener;
    private LoadingDialog loadingDialog;


    public interface OnClickListener {
        void onClick(String type, int state);
    }

    public BottomTripShareCodeDialog(String codeData, String tripName, int tripId, int scan, int collect, int copy) {
        this.codeData = codeData;
        this.tripName = "行程："+tripName;
        this.scan = scan;
        this.collect = collect;
        this.copy = copy;
        this.tripId = tripId;
    }

    /**
     * The system re-creates a sheet that was showing with this constructor (after a configuration
     * change or a restart). It then has no trip and no listener, so it closes in onCreateView.
     */
    public BottomTripShareCodeDialog() {
        this(null, "", 0, 0, 0, 0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null code comes only from the no-argument constructor; dismissing and returning no
        // view closes that re-created sheet before any binding is used.
        if (codeData == null) {
            dismiss();
            return null;
        }
        binding = DialogTripShareCodeBinding.inflate(getLayoutInflater());


        isLoading = true;
        mContext = getContext();
        mActivity = getActivity();

        initView();

        return binding.getRoot();
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // The sheet view can be found only once the dialog is shown, so expansion is set in
            // the show listener. Skipping the collapsed state makes a downward drag hide the sheet
            // instead of stopping at peek height.
            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(
                        R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                }
            });
        }
        return dialog;


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    private void initView() {

        binding.btnNo.setOnClickListener(view -> dismiss());

        binding.btnYes.setOnClickListener(view -> checkPermission());


        binding.switchCopy.setChecked(copy == 1);
        binding.switchCollect.setChecked(collect == 1);
        binding.switchScan.setChecked(scan == 1);

        // The lambda reads the timestamp field when tapped, so the throttle sees the latest
        // successful change of that key.
        binding.clickCopy.setOnClickListener(view -> change("trip_can_copy", binding.switchCopy, setCopyTime));

        binding.clickCollect.setOnClickListener(view -> change("trip_can_collect", binding.switchCollect, setCollectTime));

        binding.clickScan.setOnClickListener(view -> change("trip_can_scan", binding.switchScan, setScanTime));


        drawQrCode();
    }

    /**
     * Time of the last successful change for each key; starting at 0 means the first tap is never
     * throttled.
     */
    private long setScanTime = 0;
    private long setCopyTime = 0;
    private long setCollectTime = 0;

    /**
     * Sends the inverse of the switch's current state: a checked switch posts change_state 0 and
     * an unchecked one posts 1. The switch is not flipped locally; it takes the state the server
     * returns. Only a successful reply refreshes that key's timestamp, so a failed request can be
     * retried at once.
     */
    private void change(String key,SwitchMaterial view,long setTime){
        // Example: a success at t=10000 ms blocks the same key until t=15000, since 15000 - 10000
        // is not below 5000. Other keys keep their own timestamps.
        if(System.currentTimeMillis() - setTime < 5000) {
            showToast("你操作的太快了，请稍后再试");
            return;
        }

        if(loadingDialog != null) {
            loadingDialog = null;
        }

        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();

        int check = view.isChecked() ? 0 : 1;

        RequestParams params = new RequestParams(HttpUrl.trip() + "changeQrState");
        params.addBodyParameter("trip_id", String.valueOf(tripId));
        params.addBodyParameter("change_key", key);
        params.addBodyParameter("change_state", String.valueOf(check));
        HttpUtils.start().postWithToken(params, httpBean -> {

            view.setEnabled(true);
            // The loading dialog closes on every reply, success or not, before the state is
            // checked.
            if(loadingDialog != null)loadingDialog.dismiss();

            if(!httpBean.state){
                showToast(httpBean.msg);
                return;
            }
            // The reply's key, not the key that was sent, chooses which timestamp is refreshed. An
            // unknown key refreshes none but is still reported to the listener.
            String _key = httpBean.data.optString("key");
            int state = httpBean.data.optInt("state");

            view.setChecked(state == 1);

            switch (_key){
                case "trip_can_copy":setCopyTime = System.currentTimeMillis();break;
                case "trip_can_collect":setCollectTime = System.currentTimeMillis();break;
                case "trip_can_scan":setScanTime = System.currentTimeMillis();break;
            }

            setDone(_key, state);
        });
    }

    /**
     * Forwards the confirmed key and state to the caller; the listener must be set before any
     * switch is tapped.
     */
    private void setDone(String key, int state){
        listener.onClick(key, state);
    }

    public BottomTripShareCodeDialog setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Encodes content as UTF-8 at the highest error-correction level into a 700 by 700 matrix,
     * then crops it to the dark modules with deleteWhite, so the bitmap is usually smaller than
     * 700 pixels. Any exception while encoding or cropping returns null, which drawQrCode treats
     * as a failed QR.
     */
    private Bitmap generateBitmap(String content){
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
            //容错率，L：7%、M：15%、Q：25%、H:30%
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //二维码周围边框像素点数目
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE,700, 700, hints);
            bitMatrix = deleteWhite(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            // 逐个像素生成二维码图片，两个for循环按行扫描
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row at index y * width + x: opaque black for
                        // set modules, opaque white otherwise.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Crops to the box around the set bits that getEnclosingRectangle returns as left, top, width
     * and height. Bits are copied from that corner to the origin of a new matrix, which drops the
     * surrounding quiet zone.
     */
    private BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * Returns text unchanged if it fits. Otherwise it drops one trailing character at a time until
     * the prefix plus "..." fits. If nothing fits, the loop stops at length 0 and only "..." is
     * returned, even when that alone is too wide.
     */
    private String ellipsizeText(Paint paint, String text, float availableWidth) {
        // 测量文本宽度
        float textWidth = paint.measureText(text);
        // 如果文本宽度不超过可用宽度，直接返回原文本
        if (textWidth <= availableWidth) {
            return text;
        }
        // 否则，逐字符截断文本并添加省略号
        int textLength = text.length();
        while (paint.measureText(text.substring(0, textLength))
                + paint.measureText("...") > availableWidth && textLength > 0) {
            textLength--;
        }
        return text.substring(0, textLength) + "...";
    }

    /**
     * The canvas is the QR size plus 200 wide and plus 250 high. The logo, QR and footer start at
     * x = 100. With the 100-pixel logo, the title and trip name start at x = 230, the QR sits at y
     * = 160 below the logo row, and the footer baseline is at QR height + 215.
     */
    private void drawQrCode(){

        Bitmap qrBitmap = generateBitmap(codeData);

        // On failure the view shows an error image and message, and isLoading stays true, so the
        // save button does nothing.
        if(qrBitmap == null){
            showToast("创建二维码失败");
            binding.ivQr.setImageResource(com.telvazo.taketrip.R.drawable.ic_error);
            binding.msg.setText("二维码加载失败，请稍后再试");
            return;
        }

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), com.telvazo.taketrip.R.drawable.img_logo);

        // Every offset below uses this 100 by 100 size through getWidth and getHeight, so changing
        // it moves the whole layout.
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, 100, 100, false);

        Bitmap finalBitmap = Bitmap.createBitmap(
                qrBitmap.getWidth() + 200,
                qrBitmap.getHeight() + 250,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(finalBitmap);

        canvas.drawColor(Color.WHITE);

        // 绘制logo图片
        canvas.drawBitmap(logoBitmap, 100, 30, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(44);
        paint.setTextAlign(Paint.Align.LEFT);

        String title = "出去玩旅游行程分享";
        Rect textBounds = new Rect();
        paint.getTextBounds(title, 0, title.length(), textBounds);

        // The title baseline is 30 plus the measured title height, raised by 5 pixels so the title
        // sits near the top of the logo row.
        int startY = 30 + textBounds.height();

        canvas.drawText(title, 100 + logoBitmap.getWidth() + 30, startY - 5, paint);

        paint.setTextSize(34);

        // The width budget for the trip name is the QR width minus the logo width minus 30.
        String content = ellipsizeText(paint, tripName, qrBitmap.getWidth() - logoBitmap.getWidth() - 30);

        paint.getTextBounds(content, 0, content.length(), textBounds);

        startY += textBounds.height();

        // The name's baseline is the title baseline plus the name's height, but never above 125,
        // the bottom of the logo row minus 5. For example, with a title 40 high and a name 30
        // high, startY is 100, so 125 is used.
        canvas.drawText(content, 100 + logoBitmap.getWidth() + 30, startY < logoBitmap.getHeight() + 30 ? logoBitmap.getHeight() + 30 - 5 : startY, paint);

        canvas.drawBitmap(qrBitmap, 100, logoBitmap.getHeight() + 60, null);

        paint.setColor(Color.GRAY);
        paint.setTextSize(34);

        String message = "使用出去玩app扫一扫获取行程";

        paint.getTextBounds(message, 0, message.length(), textBounds);

        canvas.drawText(message, 100, 30 + logoBitmap.getHeight() + 30 + qrBitmap.getHeight() + 60 - 5, paint);

        binding.ivQr.setImageBitmap(finalBitmap);

        isLoading = false;
    }



    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it renders the drawable into a
     * new bitmap at its intrinsic size, using 1 for any dimension that is not positive, since
     * drawables without a size report -1.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        width = width <= 0 ? 1 : width;
        int height = drawable.getIntrinsicHeight();
        height = height <= 0 ? 1 : height;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // 权限
    ActivityResultLauncher<String> photoPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::permissionResultHandle);

    private void checkPermission(){
        if(isLoading) return;

        String photoPermissionStream;
        // Android 13 and later use READ_MEDIA_IMAGES instead of the storage permission, but only
        // for apps targeting 13 or later; otherwise the write permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            photoPermissionStream = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            photoPermissionStream = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        if (ContextCompat.checkSelfPermission(mActivity,photoPermissionStream) == PermissionChecker.PERMISSION_GRANTED) {
            saveImage();
        } else if(SettingManger.canRequestPhoto()){
            showSnackBar();
            photoPermission.launch(photoPermissionStream);
        }else{
            showToast("无访问文件的权限");
        }
    }

    /**
     * Closes the explanation bar first in both outcomes. A denial is recorded through
     * SettingManger and also written to the setting_sp_info preferences, but only while
     * canRequestPhoto still allows asking.
     */
    private void permissionResultHandle(boolean isGranted){
        closeSnackBar();
        if(isGranted){
            saveImage();
        }else{
            if(SettingManger.canRequestPhoto()) {
                SettingManger.setRequestDeniedPhoto(true);

                SharedPreferences sp = mActivity.getSharedPreferences("setting_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("storage_permission_denied_photo", true);
                editor.apply();
            }
            showToast("无相册权限");
        }
    }

    /**
     * Explanation bar shown while the system permission prompt is open; closeSnackBar dismisses it
     * and clears the reference.
     */
    private SnackBarDialog mSnackBar;

    private void showSnackBar(){
        if(mSnackBar != null){
            mSnackBar = null;
        }

        mSnackBar = new SnackBarDialog(mActivity,binding.getRoot(),"相册权限使用说明：","我们需要相册权限为您提供“保存二维码到本地相册”功能");
        mSnackBar.show();
    }

    private void closeSnackBar(){
        if(mSnackBar != null){
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    /**
     * Saves what the image view currently shows, the composed poster, rather than generating it
     * again; the sheet closes only after a successful save.
     */
    private void saveImage(){

        Bitmap bitmap = drawableToBitmap(binding.ivQr.getDrawable());

        if(ImageSaveUtils.saveBitmapToAlbum(mContext,bitmap)){
            showToast("保存成功");
            dismiss();
        }else{
            showToast("保存失败");
        }
    }

    private void showToast(String msg){
        ToastDialog.show(mContext,msg);
    }
}
