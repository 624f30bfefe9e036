/*
 * Runs the personal-center screen. It fills the user name, avatar and premium card from
 * UserManger, and sends each menu tap through a login check to the matching screen. A logged-in
 * user can also join a shared trip by scanning a QR code with the camera or picking one from the
 * gallery. Both paths end in getShareTrip, which checks the decoded JSON and posts it to the
 * server before opening the shared-trip details. A local broadcast receiver is registered in
 * onCreate and removed in onDestroy, and it redraws the header and premium card when account
 * events arrive.
 */
package com.telvazo.taketrip.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.telvazo.taketrip.AboutUsActivity;
import com.telvazo.taketrip.AccountSettingActivity;
import com.telvazo.taketrip.CollectListActivity;
import com.telvazo.taketrip.FeedbackActivity;
import com.telvazo.taketrip.LoginActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.ScanActivity;
import com.telvazo.taketrip.ShareListActivity;
import com.telvazo.taketrip.TripShareDetailsActivity;
import com.telvazo.taketrip.VipOpenActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.beans.TripListBean;
import com.telvazo.taketrip.databinding.FragmentPersonalBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomQrSelectDialog;
import com.telvazo.taketrip.ui.BottomWechatCustomerDialog;
import com.telvazo.taketrip.ui.SnackBarDialog;
import com.telvazo.taketrip.utils.DateUtils;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 个人中心界面
 */
public class PersonalFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroy; the refresh methods use it without a null
     * check, so they depend on running between those two points.
     */
    private FragmentPersonalBinding binding;
    /**
     * Holds the permission explanation banner that is showing, so permissionResultHandle can close
     * it once the user answers the system prompt.
     */
    private SnackBarDialog mSnackBar;
    /**
     * Kept from registerReceiver so onDestroy can unregister the receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so the receiver spans the
        // fragment's lifetime rather than each view.
        registerReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPersonalBinding.inflate(inflater, container, false);
        // Drawn from UserManger's current state, so a freshly inflated view matches the session
        // without waiting for a broadcast.
        reFreshLogin();
        initClick();
        return binding.getRoot();
    }

    /**
     * Rows that need an account go through checkLogin with type 1 and a target intent. The
     * join-trip row passes type 2 and no intent, so checkLogin opens the QR source dialog instead.
     * About-us and customer service open without a login check.
     */
    private void initClick() {
        binding.userInfo.setOnClickListener(view -> checkLogin(1, new Intent(mActivity, AccountSettingActivity.class)));
        binding.aboutUs.setOnClickListener(view -> startActivity(new Intent(mActivity, AboutUsActivity.class)));
        binding.customer.setOnClickListener(view -> getWechatCustomerQr());
        binding.joinTrip.setOnClickListener(view -> checkLogin(2, null));
        binding.feedback.setOnClickListener(view -> checkLogin(1, new Intent(mActivity, FeedbackActivity.class)));
        binding.personalCollect.setOnClickListener(view ->
                checkLogin(1, new Intent(mActivity, CollectListActivity.class)));
        binding.personalCardVipBtn.setOnClickListener(view -> checkVipState());
        binding.personalShareRecord.setOnClickListener(view ->
                checkLogin(1, new Intent(mActivity, ShareListActivity.class)));
    }

    /**
     * Sends a logged-out user to login and a logged-in non-member to the purchase screen; it does
     * nothing for an existing member.
     */
    private void checkVipState() {
        if (!UserManger.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
        } else if (!UserManger.isVip()) {
            startActivity(new Intent(mActivity, VipOpenActivity.class));
            // Called right after startActivity so the purchase screen uses the slide-up/slide-down
            // pair instead of the default transition.
            mActivity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }
    }

    /**
     * The intent takes priority over type: a non-null intent is started whatever type is. Type is
     * read only when intent is null, and only 2 has an action, so type 1 with a null intent does
     * nothing.
     */
    private void checkLogin(int type, Intent intent) {
        if (!UserManger.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
        } else {
            if (intent != null) {
                startActivity(intent);
            } else {
                if (type == 2) {
                    showQrSelectDialog();
                }
            }
        }
    }

    private void getWechatCustomerQr() {
        new BottomWechatCustomerDialog().show(getChildFragmentManager(), "wechatCustomer");
    }

    /**
     * The dialog reports 1 for camera scan and 2 for gallery, and any other value is ignored; each
     * choice first goes through its permission check.
     */
    private void showQrSelectDialog() {
        new BottomQrSelectDialog(mActivity).setOnClickListener(i -> {
            if (i == 1) {
                checkCreamPermissions();
            } else if (i == 2) {
                checkPhotoPermissions();
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        // Unregistering balances the registration done in onCreate, so no further account
        // broadcasts reach this fragment.
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }

    /**
     * Builds a new explanation banner over the root view on each call; closeSnackBar is its
     * counterpart.
     */
    private void showSnackBar(String title, String content) {
        if (mSnackBar != null) {
            mSnackBar = null;
        }
        mSnackBar = new SnackBarDialog(mActivity, binding.getRoot(), title, content);
        mSnackBar.show();
    }

    /**
     * Does nothing when no banner is showing, and clears the reference so a second call is also a
     * no-op.
     */
    private void closeSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    /**
     * Both launchers are created as field initializers because AndroidX requires activity-result
     * registration before the fragment is created. The int passed on tells permissionResultHandle
     * which flow asked: 1 for camera, 2 for gallery.
     */
    ActivityResultLauncher<String> creamPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> permissionResultHandle(granted, 1));
    ActivityResultLauncher<String> photoPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> permissionResultHandle(granted, 2));

    /**
     * There are three outcomes. If the permission is already granted, the scanner opens at once.
     * If it is not granted and SettingManger still allows asking, the system prompt and the
     * explanation banner are shown. Otherwise only a toast pointing to system settings appears.
     */
    private void checkCreamPermissions() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            //有权限
            scanMarginScanner();
        } else {
            //无权限
            if (SettingManger.canRequestCream()) {
                creamPermission.launch(Manifest.permission.CAMERA);
                showSnackBar("相机权限使用说明：", "我们需要相机权限为您提供“扫描二维码”功能");
            } else {
                showToast("无相机权限，请前往设置手动打开");
            }
        }
    }

    private void checkPhotoPermissions() {
        String the_permission;
        // Image access uses READ_MEDIA_IMAGES only when the device runs API 33 or later and the
        // app also targets 33 or more. In every other case it uses READ_EXTERNAL_STORAGE,
        // including an API 33 device running an app that targets a lower level.
        if (Build.VERSION.SDK_INT >= 33 && mActivity.getApplicationInfo().targetSdkVersion >= 33) {
            the_permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            the_permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(mActivity, the_permission) ==
                PackageManager.PERMISSION_GRANTED) {
            //有权限
            selectPhoto();
        } else {
            //无权限
            if (SettingManger.canRequestPhoto()) {
                // Same three-way branch as the camera check, using the permission chosen above for
                // both the check and the request.
                showSnackBar("相册权限使用说明：", "我们需要相册权限为您提供“从相册选择二维码”功能");
                photoPermission.launch(the_permission);
            } else {
                showToast("无访问文件的权限");
            }
        }
    }

    /**
     * The stream is decoded to a bitmap, its ARGB pixels are copied into an int array, and ZXing
     * binarizes and reads them. Try-with-resources closes the stream on every path, and every
     * failure ends in the same invalid-code toast.
     */
    private void decodePhoto(Uri uri) {
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            Bitmap mBitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null when the data is not an image format it can read.
            if (mBitmap == null) {
                showToast("无效二维码");
                return;
            }
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            // One int per pixel in row order; a 1080x1920 image needs 2,073,600 ints, about 8 MB.
            int[] pixels = new int[width * height];
            // The stride equals the width, so rows are packed back to back with no padding.
            mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
            // Without hints, MultiFormatReader tries all of its supported formats, not only QR.
            Reader reader = new MultiFormatReader();
            try {
                Result result = reader.decode(bBitmap);
                getShareTrip(result.getText());
            } catch (ChecksumException | NotFoundException | FormatException e) {
                showToast("无效二维码");
            }
        } catch (FileNotFoundException e) {
            showToast("无效二维码");
        } catch (IOException e) {
            showToast("无效二维码");
        }
    }

    /**
     * Any text that is not a JSON object gives the invalid-code toast through the JSONException
     * catch, before any request is made.
     */
    private void getShareTrip(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            // Counting keys rejects extra fields. With the three non-empty checks below, the
            // object must hold exactly share_name, share_code and share_user_id; an object with
            // those keys plus a fourth fails here.
            if (obj.length() != 3) {
                showToast("无效二维码");
                return;
            }
            String shareName = obj.optString("share_name", "");
            String shareCode = obj.optString("share_code", "");
            String shareUserId = obj.optString("share_user_id", "");
            if (shareName.isEmpty() || shareCode.isEmpty() || shareUserId.isEmpty()) {
                showToast("无效二维码");
                return;
            }
            if (!shareName.equals("plan_route")) {
                showToast("无效二维码");
                return;
            }
            // The loading indicator appears only after validation passes, and the callback closes
            // it first whatever the response.
            showLoading();
            RequestParams params = new RequestParams(HttpUrl.trip() + "getShareTrip");
            params.addBodyParameter("share_user_id", shareUserId);
            params.addBodyParameter("share_code", shareCode);
            // On success, bean.data must hold a trip JSON string. Gson parses it into
            // TripListBean, which is passed to the details screen with the sharer's avatar and
            // name. An empty trip field gives a retry toast instead.
            HttpUtils.start().postWithToken(params, bean -> {
                closeLoading();
                if (!bean.state) {
                    showToast(bean.msg);
                } else {
                    if (bean.data.optString("trip").isEmpty()) {
                        showToast("获取行程信息失败，请稍后再试");
                    } else {
                        TripListBean shareBean = new Gson().fromJson(bean.data.optString("trip"), TripListBean.class);
                        Intent intent = new Intent(mActivity, TripShareDetailsActivity.class);
                        intent.putExtra("share_user_head", bean.data.optString("share_user_head"));
                        intent.putExtra("share_user_name", bean.data.optString("share_user_name"));
                        intent.putExtra("reg_broad_intent_data", shareBean);
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            showToast("无效二维码");
        }
    }

    /**
     * Runs when the system permission prompt closes, and the explanation banner is removed first
     * in both branches. On grant, the flow that asked is resumed. On denial, while SettingManger
     * still allows asking, the denial is recorded in SettingManger and in the setting_sp_info
     * preferences.
     */
    private void permissionResultHandle(boolean isGranted, int type) {
        closeSnackBar();
        if (isGranted) {
            //允许
            if (type == 1) {
                scanMarginScanner();
            } else if (type == 2) {
                selectPhoto();
            }
        } else {
            //拒绝
            if (type == 1 && SettingManger.canRequestCream()) {
                SettingManger.setRequestDeniedCream(true);
                SharedPreferences.Editor editor = mActivity.getSharedPreferences(
                        "setting_sp_info", Context.MODE_PRIVATE).edit();
                editor.putBoolean("storage_permission_denied_cream", true);
                editor.apply();
            } else if (type == 2 && SettingManger.canRequestPhoto()) {
                SettingManger.setRequestDeniedPhoto(true);
                SharedPreferences.Editor editor = mActivity.getSharedPreferences(
                        "setting_sp_info", Context.MODE_PRIVATE).edit();
                editor.putBoolean("storage_permission_denied_photo", true);
                editor.apply();
            }
            // The denial toast is shown every time, whether or not a new denial was recorded
            // above.
            showToast(type == 1 ? "无相机权限" : "无相册权限");
        }
    }

    /**
     * Only a successful result with a non-null content URI reaches decodePhoto; cancelling the
     * picker does nothing.
     */
    ActivityResultLauncher<Intent> selectPhotoResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null) {
                        decodePhoto(uri);
                    }
                }
            });

    private void selectPhoto() {
        // ACTION_PICK on the external images collection lets the user choose one image, which
        // comes back as a URI in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        selectPhotoResult.launch(intent);
    }

    /**
     * Opens the scanner screen for QR codes only, with no prompt text, and gives up after 20000 ms
     * (20 seconds).
     */
    public void scanMarginScanner() {
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(String.valueOf(BarcodeFormat.QR_CODE));
        options.setCaptureActivity(ScanActivity.class);
        options.setPrompt("");
        options.setTimeout(20000);
        barcodeLauncher.launch(options);
    }

    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(
            new ScanContract(), result -> {
                // Null contents covers both a cancel and a timeout. A toast appears only when the
                // scanner set the missing camera permission extra; otherwise the result is dropped
                // without a message.
                if (result.getContents() == null) {
                    Intent originalIntent = result.getOriginalIntent();
                    if (originalIntent != null && originalIntent.hasExtra(Intents.Scan.MISSING_CAMERA_PERMISSION)) {
                        showToast("无相机权限");
                    }
                } else {
                    // Scanned text goes through the same validation as a QR code read from a
                    // gallery image.
                    getShareTrip(result.getContents());
                }
            });

    //根据广播类型刷新昵称、头像、登录状态或会员状态
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag picks which part of the screen to refresh, and flags other than those
            // tested below are ignored.
            int type = intent.getIntExtra("reg_broad_intent_flag", 0);
            if (type == BroadString.USER_NAME_CHANGE) {
                String name = intent.getStringExtra("reg_broad_intent_data");
                // Each refresh is posted to a Handler on the thread running onReceive.
                // LocalBroadcastManager delivers on the main thread, so the view updates happen
                // there.
                Handler handler = new Handler();
                handler.post(() -> reFreshName(name));
            } else if (type == BroadString.USER_HEAD_CHANGE) {
                String head = intent.getStringExtra("reg_broad_intent_data");
                Handler handler = new Handler();
                handler.post(() -> reFreshHead(head));
            } else if (type == BroadString.LOGIN_IN || type == BroadString.LOGIN_OUT || type == BroadString.USER_ACCOUNT_CANCEL) {
                Handler handler = new Handler();
                handler.post(() -> reFreshLogin());
            } else if (type == BroadString.VIP_CHANGE) {
                Handler handler = new Handler();
                handler.post(() -> refreshVipState());
            }
        }
    };

    /**
     * Listens only for the reg_broad_type_account action; the flag extra then tells onReceive what
     * changed.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reg_broad_type_account");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    //刷新头像，需在主线程
    private void reFreshHead(String userHeadUrl) {
        // A null URL is treated as empty, which resets the avatar to the default image and shows a
        // reload toast.
        if (userHeadUrl == null) {
            userHeadUrl = "";
        }
        if (!userHeadUrl.isEmpty()) {
            // The default avatar shows while loading and also when loading fails, so a failed load
            // looks like an empty URL but without the toast.
            ImageOptions options = new ImageOptions.Builder().setFadeIn(true)
                    .setLoadingDrawableId(R.drawable.img_user_head)
                    .setFailureDrawableId(R.drawable.img_user_head)
                    .build();
            x.image().bind(binding.userHead, userHeadUrl, options);
        } else {
            binding.userHead.setImageResource(R.drawable.img_user_head);
            showToast("头像加载失败，请刷新试试");
        }
    }

    //刷新用户昵称，需在主线程
    private void reFreshName(String name) {
        // An empty or null name shows a placeholder message instead of clearing the field.
        if (!TextUtils.isEmpty(name)) {
            refreshView(name);
        } else {
            refreshView("获取昵称失败，请刷新试试");
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshView(String name) {
        binding.userName.setText(name);
    }

    @SuppressLint("SetTextI18n")
    private void refreshVipState() {
        // Membership counts only when the user is also logged in, and the expiry timestamp is
        // formatted as yyyy-MM-dd.
        if (UserManger.isLogin() && UserManger.isVip()) {
            binding.btnOpenVip.setVisibility(View.GONE);
            binding.vipCardTitle.setText("您已激活高级功能");
            binding.vipCardSubtitle.setText(String.format("有效期：%s",
                    DateUtils.stampToString(UserManger.getVipExpireTime(), "yyyy-MM-dd")));
            binding.vipCardIcon.setImageResource(R.drawable.ic_personal_vip_open);
        } else {
            binding.btnOpenVip.setVisibility(View.VISIBLE);
            binding.vipCardTitle.setText("线路规划高级功能");
            binding.vipCardSubtitle.setText("诸多超值权益");
            binding.vipCardIcon.setImageResource(R.drawable.ic_personal_vip_close);
        }
    }

    /**
     * A logged-in user gets their name and avatar, or the default avatar when the URL is empty. A
     * logged-out user gets the not-logged-in label and the default avatar. The premium card is
     * refreshed at the end in both cases.
     */
    @SuppressLint("SetTextI18n")
    private void reFreshLogin() {
        if (UserManger.isLogin()) {
            refreshView(UserManger.getUserName());

            if (!UserManger.getUserHead().isEmpty()) {
                ImageOptions options = new ImageOptions.Builder().setFadeIn(true)
                        .setLoadingDrawableId(R.drawable.img_user_head)
                        .setFailureDrawableId(R.drawable.img_user_head)
                        .build();
                x.image().bind(binding.userHead, UserManger.getUserHead(), options);
            } else {
                binding.userHead.setImageResource(R.drawable.img_user_head);
            }
        } else {
            refreshView("未登录");
            binding.userHead.setImageResource(R.drawable.img_user_head);
            binding.btnOpenVip.setVisibility(View.VISIBLE);
        }
        refreshVipState();
    }
}
