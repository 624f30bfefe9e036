/*
 * Shows the signed-in user's profile (avatar, name, id, masked phone and WeChat name) and lets the
 * user edit the name, replace the avatar, copy the id, bind or unbind phone and WeChat, log out,
 * or start account cancellation. Each edit posts to the account server with the user's token; on
 * success the new value is written to the "login_sp_info" preferences and UserManger, the view is
 * updated, and name, avatar and logout changes are announced with a "reg_broad_type_account" local
 * broadcast. A local receiver, registered in onCreate and removed in onDestroy, reacts to account
 * cancellation, phone changes and WeChat auth results sent from elsewhere. Replacing the avatar is
 * a chain of permission check, picker, crop, upload-token request, upload and server update, with
 * new_head_bitmap carrying the cropped image between the steps.
 */
package com.telvazo.taketrip;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.canhub.cropper.CropImageView;
import com.telvazo.taketrip.base.Alert;
import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.databinding.ActivityAccountBinding;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomBindPhoneOrWechat;
import com.telvazo.taketrip.ui.SheetEditUserName;
import com.telvazo.taketrip.ui.SnackBarDialog;
import com.telvazo.taketrip.utils.StatusBarUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class AccountSettingActivity extends BaseActivity {
    private ActivityAccountBinding binding;
    private IWXAPI iwxapi;
    private LocalBroadcastManager broadcastManager;
    private Activity mActivity;

    private SnackBarDialog mSnackBar;
    /**
     * Set by the crop panel's submit click, then read twice: goUploadQN turns it into JPEG bytes,
     * and the final server callback shows it in the avatar view. Each submit overwrites it.
     */
    private Bitmap new_head_bitmap;
    CropImageView cropView;

    /**
     * Created in a field initializer so the launcher is registered before the activity starts,
     * which registerForActivityResult requires; the granted flag goes to permissionResultHandle.
     */
    ActivityResultLauncher<String> storagePermissionLaunch = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::permissionResultHandle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before anything else in onCreate; onDestroy unregisters the same receiver, so
        // it only hears broadcasts while this screen exists.
        registerReceiver();
        super.onCreate(savedInstanceState);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mActivity = this;
        setStatusBar();
        regToWx();
        initUserData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reg_broad_type_wechat_login");
        intentFilter.addAction("reg_broad_type_account");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * Handles two actions. Under "reg_broad_type_account" only USER_ACCOUNT_CANCEL (closes the
     * screen) and USER_PHONE_CHANGE (re-masks the new phone) are acted on; other flags, including
     * the name and avatar flags this activity sends itself, fall through. Under
     * "reg_broad_type_wechat_login" a true data flag starts binding.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "reg_broad_type_account":
                        int flag = intent.getIntExtra("reg_broad_intent_flag", 0);
                        if (flag == BroadString.USER_ACCOUNT_CANCEL) {
                            // Posting through a Handler on the receiving thread's looper runs
                            // finish after the current broadcast dispatch has returned, not from
                            // inside it.
                            new Handler().post(() -> finish());
                        } else if (flag == BroadString.USER_PHONE_CHANGE) {
                            String phone = intent.getStringExtra("reg_broad_intent_data");
                            new Handler().post(() -> editPhone(phone));
                        }
                        break;
                    case "reg_broad_type_wechat_login":
                        if (intent.getBooleanExtra("reg_broad_intent_data", false)) {
                            new Handler().post(() -> {
                                // The extras are read inside the posted runnable. A missing wx_id
                                // ends in loginByWechat's failure toast, and a missing name is
                                // replaced there with "".
                                String wx_id = intent.getStringExtra("wx_id");
                                String userName = intent.getStringExtra("user_name");
                                loginByWechat(wx_id, userName);
                            });

                        }
                        break;
                }
            }
        }
    };

    private void regToWx() {
        // The returned IWXAPI is kept so goWechatLogin can check for the client app and send the
        // auth request through the same registered instance.
        this.iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void editPhone(String phone) {
        binding.tvPhone.setText(changPhoneNumber(phone));
    }

    /**
     * Binds the WeChat identity from the auth result to the current account. An empty id returns
     * before the loading indicator appears, so no closeLoading is needed on that path. On success
     * the name stored and shown is the wechat_name from the server response, not the one passed
     * in.
     */
    private void loginByWechat(String wx_id, String user_name) {
        if (TextUtils.isEmpty(wx_id)) {
            showToast("获取微信用户信息失败，请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.account() + "bindNewWechat");
        params.addBodyParameter("wx_id", wx_id);
        params.addBodyParameter("wechat_name", user_name);
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("user_wechat", bean.data.optString("wechat_name"));
                UserManger.setUserWechat(bean.data.optString("wechat_name"));
                editor.apply();
                binding.tvWechat.setText(bean.data.optString("wechat_name"));
            } else {
                showToast(bean.msg);

            }
            // Runs for both success and failure, so the indicator shown above is always closed
            // once the server answers.
            closeLoading();

        });

    }


    private void initUserData() {
        if (UserManger.isLogin()) {
            // An empty phone or WeChat value is swapped for the unbound label, which
            // changPhoneNumber returns unchanged instead of masking.
            String phone = UserManger.getUserPhone().isEmpty() ? "未绑定" : UserManger.getUserPhone();
            String wechat = UserManger.getUserWechat().isEmpty() ? "未绑定" : UserManger.getUserWechat();
            refreshUserView(UserManger.getUserName(), UserManger.getUserId(), UserManger.getUserHead(), phone, wechat);
        } else {
            // A logged-out user gets the logged-out label in every text field and an empty head,
            // which selects the default drawable below.
            refreshUserView("未登录", "未登录", "", "未登录", "未登录");
        }

    }

    private void refreshUserView(String userName, String userId, String userHead, String phone, String wechat) {
        // Non-empty heads are loaded asynchronously from the URL, with the default avatar drawable
        // shown while loading and on failure; empty heads use that drawable directly.
        if (!userHead.isEmpty()) {
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setLoadingDrawableId(R.drawable.img_user_head)
                    .setFailureDrawableId(R.drawable.img_user_head)
                    .build();
            x.image().bind(binding.personalUserHead, userHead, imageOptions);
        } else {
            binding.personalUserHead.setImageResource(R.drawable.img_user_head);
        }
        binding.tvUserName.setText(userName.isEmpty() ? "获取用户名失败" : userName);

        binding.tvUserId.setText(userId);
        binding.tvPhone.setText(changPhoneNumber(phone));
        binding.tvWechat.setText(wechat);
    }


    private void initClick() {
        MyClickListener myClickListener = new MyClickListener();
        binding.btnBack.setOnClickListener(myClickListener);
        binding.btnUserName.setOnClickListener(myClickListener);
        binding.personalUserHead.setOnClickListener(myClickListener);
        binding.btnUserId.setOnClickListener(myClickListener);
        binding.btnPhone.setOnClickListener(myClickListener);
        binding.btnWechat.setOnClickListener(myClickListener);
        binding.btnQuitLogin.setOnClickListener(myClickListener);
        binding.btnCancelAccount.setOnClickListener(myClickListener);

        binding.cancel.setOnClickListener(myClickListener);
        binding.submit.setOnClickListener(myClickListener);

        // The crop view is configured once here with a fixed 1:1 frame, matching the square
        // 100x100 image requested on submit.
        cropView = binding.cropView;
        cropView.setAspectRatio(1, 1);
        cropView.setFixedAspectRatio(Boolean.TRUE);
        cropView.setGuidelines(CropImageView.Guidelines.OFF);
    }


    /**
     * One listener serves every button and dispatches on the clicked view's id; ids not listed are
     * ignored.
     */
    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();

            if (viewId == R.id.btn_back) {
                finish();
            } else if (viewId == R.id.btn_user_name) {
                editUserName();
            } else if (viewId == R.id.personal_user_head) {
                checkPermissions();
            } else if (viewId == R.id.btn_user_id) {
                // Copies whatever the id field currently shows, so a logged-out user copies the
                // logged-out label.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", binding.tvUserId.getText());
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
            } else if (viewId == R.id.btn_phone || viewId == R.id.btn_wechat) {
                // Phone maps to type 1 and WeChat to type 2, the two values replaceBind checks.
                replaceBind(viewId == R.id.btn_phone ? 1 : 2);
            } else if (viewId == R.id.btn_quit_login) {
                loginOut();
            } else if (viewId == R.id.btn_cancel_account) {
                cancelAccount();
            } else if (viewId == R.id.cancel) {
                // Cancel only hides the crop panel and leaves new_head_bitmap as it was.
                binding.cropViewContent.setVisibility(View.GONE);
            } else if (viewId == R.id.submit) {
                // The crop is requested at 100x100. A null result closes the panel without
                // starting an upload.
                new_head_bitmap = cropView.getCroppedImage(100, 100);
                binding.cropViewContent.setVisibility(View.GONE);
                if (new_head_bitmap != null) {
                    goUploadQNToken();
                }
            }


        }
    }

    /**
     * Needs a logged-in user; after the confirmation alert it opens AccountCancelActivity and
     * leaves this screen open.
     */
    private void cancelAccount() {
        if (!UserManger.isLogin()) {
            showToast("您还未登录");
            return;
        }
        new Alert(mActivity, "你正在执行注销账号流程，确定要注销吗？").setOnClickListener(val -> {
            Intent intent = new Intent(mActivity, AccountCancelActivity.class);
            startActivity(intent);
        }).show();
    }

    /**
     * After confirmation it clears every key in "login_sp_info" and the in-memory user before
     * sending LOGIN_OUT, so receivers that read UserManger already see the logged-out state, and
     * then closes this screen.
     */
    private void loginOut() {
        if (!UserManger.isLogin()) {
            showToast("您还未登录");
            return;
        }
        new Alert(mActivity, "您确定要退出登录吗？").setOnClickListener(new Alert.OnClickListener() {
            @Override
            public void onClick(boolean val) {
                SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
                UserManger.clear();
                Intent intent = new Intent("reg_broad_type_account");
                intent.putExtra("reg_broad_intent_flag", BroadString.LOGIN_OUT);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                showToast("退出登录成功");
                finish();
            }
        }).show();
    }

    /**
     * Type 1 is the phone, type 2 WeChat. The sheet offers removal only when that binding exists
     * (canRemoved). The listener gets 1 to bind or rebind and -1 to unbind. Unbinding is refused
     * while the other binding is empty, so at least one of the two stays bound.
     */
    private void replaceBind(int type) {
        if (!UserManger.isLogin() || UserManger.getUserId().isEmpty()) {
            showToast("未登录");
            return;
        }
        String text = "重新绑定";
        if (type == 1) {
            boolean canRemoved = !UserManger.getUserPhone().isEmpty();
            BottomBindPhoneOrWechat bindPhoneOrWechat = new BottomBindPhoneOrWechat(mActivity,
                    canRemoved ? "你已经绑定手机号码，你需要重新绑定还是解除绑定？微信和手机号码至少绑定一项" : "你还未绑定手机账号",
                    canRemoved,
                    canRemoved ? text : "绑定手机号");
            bindPhoneOrWechat.setOnClickListener(val -> {
                if (val == 1) {
                    Intent intent = new Intent(mActivity, AccountReplacePhoneActivity.class);
                    // Replacing the phone happens in AccountReplacePhoneActivity; this screen's
                    // label is updated later by the USER_PHONE_CHANGE broadcast handled in
                    // mRefreshReceiver.
                    startActivity(intent);
                } else if (val == -1) {
                    if (UserManger.getUserWechat().isEmpty()) {
                        showToast("你只绑定了手机号码，无法解绑，你可以绑定微信后解绑手机号码");
                    } else {
                        cancelBind("phone");
                    }
                }
            });
            bindPhoneOrWechat.show();
        } else if (type == 2) {
            boolean canRemoved = !UserManger.getUserWechat().isEmpty();
            BottomBindPhoneOrWechat bindPhoneOrWechat = new BottomBindPhoneOrWechat(mActivity,
                    canRemoved ? "你已经绑定微信账号，你需要重新绑定还是解除绑定？微信和手机号码至少绑定一项" : "你还未绑定微信账号",
                    canRemoved,
                    canRemoved ? text : "绑定微信号");
            bindPhoneOrWechat.setOnClickListener(val -> {
                if (val == 1) {
                    // Binding WeChat only sends the auth request here; the server bind runs later
                    // in loginByWechat, when the wechat login broadcast arrives.
                    goWechatLogin();
                } else if (val == -1) {
                    if (UserManger.getUserPhone().isEmpty()) {
                        showToast("你只绑定了微信，无法解绑，你可以绑定手机号码后解绑微信");
                    } else {
                        cancelBind("wechat");
                    }
                }
            });
            bindPhoneOrWechat.show();
        }


    }

    /**
     * Expects "phone" or "wechat". On success the matching stored value and UserManger field are
     * emptied and the label shows unbound. Any other value still calls the server but changes
     * nothing locally.
     */
    private void cancelBind(String bind_type) {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.account() + "cancelBindPhoneOrWechat");
        params.addBodyParameter("bind_type", bind_type);
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (bind_type.equals("phone")) {
                    editor.putString("user_phone", "");
                    editor.apply();
                    UserManger.setUserPhone("");
                    showToast("解绑手机成功");

                    binding.tvPhone.setText("未绑定");

                } else if (bind_type.equals("wechat")) {
                    editor.putString("user_wechat", "");
                    editor.apply();
                    UserManger.setUserWechat("");
                    showToast("解绑微信成功");
                    binding.tvWechat.setText("未绑定");

                }

            } else {
                showToast(bean.msg);
            }
            closeLoading();

        });
    }

    /**
     * Returns right after sending the auth request with the snsapi_userinfo scope; nothing here
     * waits for the answer.
     */
    private void goWechatLogin() {
        if (!iwxapi.isWXAppInstalled()) {
            showToast("您的设备未安装微信客户端");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);


    }

    /**
     * Android 13 and later, when the app also targets 33 or higher, needs READ_MEDIA_IMAGES; older
     * combinations need READ_EXTERNAL_STORAGE.
     */
    private void checkPermissions() {
        String permission;
        // android 13
        if (Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33) {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Three outcomes: already granted opens the picker at once; if SettingManger still allows
        // asking, an explanation bar is shown and the system request is launched; otherwise only a
        // toast is shown.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            editUserHeader();
        } else if (SettingManger.canRequestPhoto()) {
            showSnackBar();
            storagePermissionLaunch.launch(permission);
        } else {
            showToast("无访问文件的权限");
        }
    }


    /**
     * The explanation bar stays up while the system permission dialog is shown;
     * permissionResultHandle closes it when the answer arrives.
     */
    private void showSnackBar() {
        if (mSnackBar != null) {
            mSnackBar = null;
        }
        mSnackBar = new SnackBarDialog(this, binding.getRoot(), "相册权限使用说明：", "我们需要相册权限为您提供“更换头像”功能");
        mSnackBar.show();
    }

    private void closeSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }


    /**
     * Closes the explanation bar first in both branches. A grant continues straight to the picker.
     */
    private void permissionResultHandle(boolean isGranted) {
        closeSnackBar();
        if (isGranted) {
            editUserHeader();
        } else {
            // A denial is recorded both in SettingManger and in the "setting_sp_info" preferences
            // under "storage_permission_denied_photo", and only while SettingManger still reports
            // that a request may be made.
            if (SettingManger.canRequestPhoto()) {
                SharedPreferences sp = getSharedPreferences("setting_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                SettingManger.setRequestDeniedPhoto(true);
                editor.putBoolean("storage_permission_denied_photo", true);
                editor.apply();

            }
            showToast("无访问文件的权限");
        }
    }

    /**
     * Handles the picker's result. Only RESULT_OK with a non-null content URI loads the image into
     * the crop view and shows the crop panel; a cancelled pick leaves the screen unchanged.
     */
    ActivityResultLauncher<Intent> intentActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent ImageReturnedIntent = result.getData();
                    if (ImageReturnedIntent != null) {
                        Uri selectedImage = ImageReturnedIntent.getData();
                        if (selectedImage != null) {
                            cropView.setImageUriAsync(selectedImage);
                            binding.cropViewContent.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

    /**
     * Starts the loading indicator that stays up through the whole upload chain. A failed token
     * request closes it here; otherwise goUploadQN's callbacks close it.
     */
    private void goUploadQNToken() {
        RequestParams params = new RequestParams(HttpUrl.account() + "getQiNiuToken");
        params.addBodyParameter("user_id", UserManger.getUserId());
        showLoading();
        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                String token = bean.data.optString("token");
                goUploadQN(token);
            } else {
                closeLoading();
                showToast(bean.msg);
            }
        });
    }

    private void goUploadQN(String token) {
        // Needs new_head_bitmap to be set, which the submit click guarantees before this chain
        // starts.
        byte[] photoData = this.getByte(this.new_head_bitmap);
        // taketrip.server 指向本机的上传服务
        String server = System.getProperty("taketrip.server");
        UploadManager uploadManager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .useHttps("https".equals(Uri.parse(server).getScheme()))
                .zone(new FixedZone(new String[]{Uri.parse(server).getAuthority() + "/qiniu/"})).build());
        // The user id is the object key, so each new avatar upload targets the same key for that
        // user.
        String tag = UserManger.getUserId();
        uploadManager.put(photoData, tag, token, (key, info, response1) -> {
            // Only status 200 counts as success; any other status shows the failure toast and
            // closes the indicator without contacting the account server.
            if (info.statusCode == 200) {

                RequestParams params = new RequestParams(HttpUrl.account() + "editUserHead");
                // Adds the upload time in whole seconds to the key so each upload gives a
                // different head value, e.g. key "42" at 1234567 ms becomes "42?=1234".
                String image = key + "?=" + System.currentTimeMillis() / 1000;
                params.addBodyParameter("head", image);
                params.addBodyParameter("user_id",UserManger.getUserId());
                HttpUtils.start().postWithToken(params, bean -> {
                    if (bean.state) {
                        String url = bean.data.optString("url");
                        if(url.isEmpty()){
                            // Used only when the server reply has no url: the fixed image host
                            // joined with the same key and suffix.
                            url = "http://image.cdn-host.example/" + image;
                        }
                        SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("user_head", url);
                        UserManger.setUserHead(url);

                        // The USER_HEAD_CHANGE broadcast carries the final url to other screens;
                        // this activity's own receiver does not act on that flag.
                        Intent intent = new Intent("reg_broad_type_account");
                        intent.putExtra("reg_broad_intent_flag", BroadString.USER_HEAD_CHANGE);
                        intent.putExtra("reg_broad_intent_data", url);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                        editor.apply();

                        // Shows the locally cropped bitmap instead of reloading the new url.
                        binding.personalUserHead.setImageBitmap(new_head_bitmap);
                        showToast("更换头像成功");
                    } else {
                        showToast(bean.msg);
                    }
                    closeLoading();

                });

            } else {
                showToast("更换头像失败");
                closeLoading();

            }
        }, null);
    }

    /**
     * Encodes at JPEG quality 100; the 100x100 crop keeps the byte array small.
     */
    private byte[] getByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Opens the system picker over external-storage images; the chosen URI comes back to
     * intentActivityResult.
     */
    private void editUserHeader() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intentActivityResult.launch(photoPickerIntent);
    }

    private void editUserName() {
        // The sheet opens with the current name filled in, and null or empty input sends no
        // request.
        SheetEditUserName sheetEditUserName = new SheetEditUserName(this, UserManger.getUserName());
        sheetEditUserName.setOnClickListener(val -> {
            if (!TextUtils.isEmpty(val)) {
                goEditName(val);
            }
        });
        sheetEditUserName.show();
    }

    /**
     * On success the name stored, broadcast and shown is the one the server returns in data.name,
     * which may differ from the one sent.
     */
    private void goEditName(String name) {
        showLoading();
        RequestParams params = new RequestParams(HttpUrl.account() + "editUserName");
        params.addBodyParameter("name", name);
        params.addBodyParameter("user_id", UserManger.getUserId());

        HttpUtils.start().postWithToken(params, bean -> {
            if (bean.state) {
                String data = bean.data.optString("name");
                SharedPreferences sp = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("user_name", data);
                UserManger.setUserName(data);

                Intent intent = new Intent("reg_broad_type_account");
                intent.putExtra("reg_broad_intent_flag", BroadString.USER_NAME_CHANGE);
                intent.putExtra("reg_broad_intent_data", data);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // apply writes the name asynchronously; UserManger was already updated above, so
                // code reading it sees the new name at once.
                editor.apply();

                binding.tvUserName.setText(data);
                showToast("修改成功");
            } else {
                showToast(bean.msg);
            }

            closeLoading();
        });
    }


    /**
     * The unbound and logged-out labels pass through unchanged. Longer values keep the first three
     * and the characters at index 7 to 10 and mask the middle four, e.g. "13812345678" becomes
     * "138****5678"; anything past the eleventh character is dropped. phone must not be null.
     */
    private String changPhoneNumber(String phone) {
        if (phone.equals("未绑定") || phone.equals("未登录"))
            return phone;
        StringBuilder stringBuilder = new StringBuilder();
        if (phone.length() > 10) {
            String substring = phone.substring(3, 7);
            String replace = substring.replace(substring, "****");
            stringBuilder.append(phone, 0, 3).append(replace).append(phone, 7, 11);
            return String.valueOf(stringBuilder);
        }
        // Any value of ten characters or fewer, including an empty one, is shown as an empty
        // string.
        return "";
    }

    private void setStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        // If the dark status-bar theme cannot be applied, the bar is given a black color with
        // alpha 0x55 instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

}
