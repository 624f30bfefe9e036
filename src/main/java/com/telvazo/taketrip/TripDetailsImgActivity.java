/*
 * Shows one trip image whose URL comes in the img_url extra, and saves it to the photo album when
 * asked. initData binds the image through xUtils with loading and failure placeholders. The
 * download button runs checkPermissions, which picks the storage permission for the platform
 * level. It then downloads at once, asks through storagePermissionLaunch while a snackbar explains
 * why, or refuses if a denial was recorded earlier. startDownload shows loadingDialog, and
 * saveBitMap fetches and saves on a worker thread; each of its outcomes closes the dialog on the
 * main thread.
 */
package com.telvazo.taketrip;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityTripDetailsImgBinding;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.base.LoadingDialog;
import com.telvazo.taketrip.ui.SnackBarDialog;
import com.telvazo.taketrip.utils.ImageSaveUtils;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class TripDetailsImgActivity extends BaseActivity {
    private ActivityTripDetailsImgBinding binding;
    /**
     * Set to this as the first step after super.onCreate, and used wherever a Context or Activity
     * is passed.
     */
    private Activity mActivity;

    /**
     * Null if the launching intent lacks img_url; the same value is used both to display and to
     * download.
     */
    private String imgUrl;

    private LoadingDialog loadingDialog;

    private SnackBarDialog mSnackBar;
    /**
     * Built lazily and reused until cancelPermissionDialog clears it.
     */
    private AlertDialog mPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        binding = ActivityTripDetailsImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBar();
        initData();
        initClick();
    }

    private void initData(){
        imgUrl = getIntent().getStringExtra("img_url");

        //设置图片加载参数
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFadeIn(true)// 淡入效果
                .setLoadingDrawableId(R.drawable.icon_img_loading)
                .setFailureDrawableId(R.drawable.icon_img_fail)
                .build();
        //加载图片
        x.image().bind(binding.detailsImage, imgUrl, imageOptions);
    }


    private void setStatusBar(){
        StatusBarUtils.setTranslucentStatus(this);
        //设置状态栏黑色字体图标
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持就使用灰色状态栏
            //目前设置为半透明
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    private void initClick(){
        MyClickListener clickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(clickListener);
        binding.btnDownload.setOnClickListener(clickListener);
    }
    private void closeLoadingToast(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }
    /**
     * Any current dialog is dismissed and replaced, so repeated downloads leave a single dialog
     * referenced.
     */
    private void showLoadingToast(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }
    private void startDownload(){
        // The dialog is shown on the main thread before the worker starts, because saveBitMap
        // closes it through runOnUiThread on every path.
        showLoadingToast();
        saveBitMap(imgUrl);
    }
    /**
     * The fetch and decode run on a new thread. Each outcome path hands the toast or dialog to the
     * main thread, and the thread then ends.
     */
    public void saveBitMap(String picUrl) {
        new Thread(()->{
            URL myFileUrl;
            try {
                myFileUrl = new URL(picUrl);
            }catch(MalformedURLException e){
                runOnUiThread(() -> {
                    closeLoadingToast();
                    showToast("保存到相册失败，请重试");
                });
                return;
            }

            try{
                // openConnection does not connect; getInputStream sends the request, and a network
                // failure there reaches the IOException catch below.
                HttpURLConnection conn=(HttpURLConnection)myFileUrl.openConnection();
                if(conn!=null){
                    InputStream inputStream=conn.getInputStream();
                    // The whole response is decoded into one in-memory Bitmap before it is passed
                    // on.
                    Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // The album write also runs on the worker thread, and its result goes into an
                    // effectively final local so that the UI lambda can read it.
                    boolean result1 = ImageSaveUtils.saveBitmapToAlbum(this,bitmap);
                    runOnUiThread(() -> {
                        closeLoadingToast();
                        if(result1){
                            // The dialog's button only dismisses it, and the activity stays open.
                            new AlertDialog.Builder(this).setTitle("保存成功").setMessage("请前往相册查看本次下载的行程图片")
                                    .setPositiveButton("我知道了",(dialog, which) -> {
                                    }).show();
                        } else{
                            showToast("保存到相册失败，请重试");
                        }
                    });
                }else {
                    runOnUiThread(() -> {
                        closeLoadingToast();
                        showToast("保存到相册失败，请重试");
                    });
                }
            } catch (IOException e) {
                runOnUiThread(() -> {
                    closeLoadingToast();
                    showToast("保存到相册失败，请重试");
                });
            }
        }).start();
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_back) {
                finish();

            } else if (i == R.id.btn_download) {
                // Downloads start only through the permission check, never directly from the
                // button.
                checkPermissions();
            }
        }
    }
    private void checkPermissions(){
        String storagePermission;
        // Both the device and the app's targetSdkVersion must be at least 33 (TIRAMISU) to ask for
        // READ_MEDIA_IMAGES. For example, an API 34 device running an app with targetSdk 30 still
        // asks for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        }else {
            storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        int check = ContextCompat.checkSelfPermission(mActivity,storagePermission);
        if(check == PackageManager.PERMISSION_GRANTED){
            startDownload();
        }else {
            // Once the stored denial flag is set, no request is made again and the only response
            // is a toast, whatever the current system permission state is.
            if(!SettingManger.getStoragePermissionDenied()){
                showSnackBar();
                // The snackbar goes up before the system prompt so the explanation shows while the
                // user decides; permissionResultHandle closes it.
                storagePermissionLaunch.launch(storagePermission);
            }else {
                showToast("无访问文件的权限");
            }
        }
    }
    private void showSnackBar(){
        if(mSnackBar!=null){
            mSnackBar=null;
        }
        // The snackbar is anchored to binding.header.
        mSnackBar = new SnackBarDialog(this,getApplicationContext(),binding.header,"相册权限使用说明：","我们需要相册权限为您提供“保存到相册”功能");
        mSnackBar.show();
    }
    private void closeSnackBar(){
        if(mSnackBar!=null){
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; the
     * granted flag goes to permissionResultHandle.
     */
    ActivityResultLauncher<String> storagePermissionLaunch = registerForActivityResult(new ActivityResultContracts.RequestPermission(),this::permissionResultHandle);

    /**
     * The snackbar is closed for either outcome, and a grant moves straight to the download.
     */
    private void permissionResultHandle(boolean result){
        closeSnackBar();
        if(result){
            startDownload();
        }else {
            //记录用户已拒绝存储权限，之后不再申请
            if(!SettingManger.getStoragePermissionDenied()){
                SharedPreferences sp = mActivity.getSharedPreferences("setting_sp_info",MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Both the in-memory flag and the storage_permission_denied key in the
                // setting_sp_info preferences are written; the guard above skips this when the
                // flag is already set.
                SettingManger.setStoragePermissionDenied(true);
                editor.putBoolean("storage_permission_denied",true);
                editor.apply();
            }
            showToast("无访问文件的权限");
        }
    }

    /**
     * Points the user to this app's system details page with a URI made of "package:" followed by
     * the package name.
     */
    private void showSystemPermissionsSettingDialog(){
        final String PACKAGE_URL_SCHEME = "package:";
        String packname = mActivity.getPackageName();
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(mActivity)
                    .setTitle("无访问权限")
                    .setMessage("您已禁用访问文件权限，无法下载，请前往权限设置手动打开")
                    .setPositiveButton("前往设置", (dialog, which) -> {
                        // Cancelling before startActivity clears the cached reference, so the next
                        // call builds a new dialog.
                        cancelPermissionDialog();
                        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + packname);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                    }).setNegativeButton("取消", (dialog, which) -> {
                        cancelPermissionDialog();
                        showToast("您已禁止访问文件权限，无法为您下载图片到手机中");
                    }).create();
        }
        mPermissionDialog.show();
    }


    /**
     * Clearing the field makes showSystemPermissionsSettingDialog rebuild the dialog next time
     * instead of showing the cancelled one.
     */
    private void cancelPermissionDialog() {
        if(mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }


}
