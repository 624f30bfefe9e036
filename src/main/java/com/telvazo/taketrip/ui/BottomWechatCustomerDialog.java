/*
 * Shows a bottom sheet that loads a QR image from the server address given by HttpUrl.url() and
 * lets the user save it to the photo album. onCreateView inflates the binding, keeps the context
 * and activity, and wires the buttons and the Glide load. onCreateDialog forces the sheet fully
 * open once it is shown. The isLoading flag is shared by all of these: it starts true and is
 * cleared when the image arrives or a save finishes, so the save button does nothing until a
 * loaded image is on screen. A save tap goes through checkPermission, possibly the permission
 * launcher and permissionResultHandle, and ends in saveImage, which turns the shown drawable into
 * a bitmap for ImageSaveUtils.
 */
package com.telvazo.taketrip.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.base.ToastDialog;
import com.telvazo.taketrip.databinding.DialogWechatCustomerBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.utils.ImageSaveUtils;

/**
 * 底部二维码弹窗
 */
public class BottomWechatCustomerDialog extends BottomSheetDialogFragment {
    private DialogWechatCustomerBinding binding;
    private Context mContext;
    private Activity mActivity;
    /**
     * Blocks saving: true from view creation until Glide delivers the image, and again while
     * saveImage runs. If the load fails it stays true, so the save button stays inert.
     */
    private boolean isLoading;
    private SnackBarDialog mSnackBar;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; the granted boolean goes to
     * permissionResultHandle.
     */
    ActivityResultLauncher<String> photoPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            this::permissionResultHandle);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWechatCustomerBinding.inflate(getLayoutInflater());
        // Reset on every view creation, so a recreated view again blocks saving until its own
        // image has loaded.
        isLoading = true;
        mContext = getContext();
        mActivity = getActivity();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // The sheet container only exists once the dialog is shown, so the behavior is looked
            // up here; skipping the collapsed state makes a downward drag hide the sheet instead
            // of stopping halfway.
            bottomSheetDialog.setOnShowListener(dialog1 -> {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(
                        com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 直接展开到全屏
                    behavior.setSkipCollapsed(true); // 不显示折叠状态
                }
            });
        }
        return dialog;
    }

    private void initView() {

        binding.btnNo.setOnClickListener(v -> dismiss());

        binding.btnYes.setOnClickListener(v -> checkPermission());

        Glide.with(mContext).load(HttpUrl.url() + "go_play/wechatCustomer.png")
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true below stops Glide from applying its own error handling,
                        // so this error icon stays; isLoading is left true, so saving stays
                        // disabled after a failed load.
                        binding.ivQr.setImageResource(R.drawable.ic_error);
                        binding.progress.setVisibility(View.GONE);
                        binding.msg.setText("二维码加载失败，请稍后再试");
                        binding.loadingBtn.setVisibility(View.GONE);
                        return true;//表示不需要Glide继续处理它
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progress.setVisibility(View.GONE);
                        isLoading = false;
                        // Returning false lets Glide place the drawable into ivQr as usual.
                        return false;
                    }
                }).into(binding.ivQr);
    }


    /**
     * Drawable转为bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Reuses the backing bitmap of a BitmapDrawable; any other drawable is drawn into a new
        // ARGB_8888 bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        // Drawables with no intrinsic size report -1 (a ColorDrawable, for example) and get 1
        // pixel instead, because createBitmap rejects zero or negative sizes.
        int width = drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    private void showLoading() {
        // Empties the button text so the progress indicator shows in its place.
        binding.btnYes.setText("");
        binding.btnProgress.setVisibility(View.VISIBLE);
        isLoading = true;
    }

    private void closeLoading() {
        binding.btnYes.setText("保存二维码");
        binding.btnProgress.setVisibility(View.GONE);
        isLoading = false;
    }

    private void checkPermission() {
        if (isLoading) {
            return;
        }
        String permission;
        // READ_MEDIA_IMAGES is used only when the device runs Android 13 or later and the app also
        // targets it; in every other case WRITE_EXTERNAL_STORAGE is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        int ret = ContextCompat.checkSelfPermission(mActivity, permission);
        if (ret == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else if (SettingManger.canRequestPhoto()) {
            //未授权，请求
            showSnackBar();
            // The explanation snack bar stays up over the system prompt and is closed in
            // permissionResultHandle.
            photoPermission.launch(permission);
        } else {
            // Once SettingManger reports that requests may not be made, the user is not asked
            // again and only gets a toast.
            showToast("无访问文件的权限");
        }


    }

    private void permissionResultHandle(boolean granted) {
        closeSnackBar();
        if (granted) {
            saveImage();
        } else {
            // A denial is recorded only while requests are still allowed, both in SettingManger
            // and under "storage_permission_denied_photo" in the "setting_sp_info" preferences.
            if (SettingManger.canRequestPhoto()) {
                //权限请求被拒，记录下来
                SettingManger.setRequestDeniedPhoto(true);
                SharedPreferences sharedPreferences = mActivity.getSharedPreferences("setting_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("storage_permission_denied_photo", true);
                editor.apply();
            }
            showToast("无相册权限");
        }
    }

    private void showSnackBar() {
        if (mSnackBar != null) {
            mSnackBar = null;
        }
        // Anchored to the sheet's root view so it shows inside the dialog rather than behind it.
        mSnackBar = new SnackBarDialog(mActivity, binding.getRoot(),
                "相册权限使用说明：",
                "我们需要相册权限为您提供“保存二维码到本地相册”功能");
        mSnackBar.show();
    }

    private void closeSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }


    /**
     * Runs on the calling thread, so showLoading and closeLoading simply bracket the save. It
     * saves whatever drawable ivQr currently shows. On success the sheet closes; on failure it
     * stays open so the user can retry.
     */
    private void saveImage() {
        showLoading();
        Drawable drawable = binding.ivQr.getDrawable();
        Bitmap bitmap = drawableToBitmap(drawable);
        boolean result = ImageSaveUtils.saveBitmapToAlbum(mContext, bitmap);
        closeLoading();
        if (result) {
            showToast("保存成功");
            dismiss();
        } else {
            showToast("保存失败");
        }
    }

    private void showToast(String msg) {
        ToastDialog.show(mContext, msg);
    }

}
