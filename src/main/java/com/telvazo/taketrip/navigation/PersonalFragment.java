/*
 * Builds the personal-center screen: it inflates a view binding, fades a compact header in as the
 * app bar collapses, shows the signed-in user's id, name and avatar taken from UserManger, and
 * sends each tapped entry to another activity. reFreshLogin caches the login state in isLogin, and
 * the click listener reads it so that signed-out users reach LoginActivity instead of the gated
 * screens. A local broadcast receiver is registered in onCreate and unregistered in onDestroy. It
 * listens for "refresh_user_data" and posts an avatar, name or full login refresh through a
 * Handler, and each posted task first checks that binding is not null.
 */
package com.telvazo.taketrip.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.AboutUsActivity;
import com.telvazo.taketrip.AccountSettingActivity;
import com.telvazo.taketrip.CollectListActivity;
import com.telvazo.taketrip.CooperateActivity;
import com.telvazo.taketrip.FeedbackActivity;
import com.telvazo.taketrip.FinishTripActivity;
import com.telvazo.taketrip.InvoiceActivity;
import com.telvazo.taketrip.LoginActivity;
import com.telvazo.taketrip.OrderActivity;
import com.telvazo.taketrip.R;
import com.telvazo.taketrip.SettingActivity;
import com.telvazo.taketrip.ShowHtmlActivity;
import com.telvazo.taketrip.base.BaseFragment;
import com.telvazo.taketrip.databinding.FragmentPersonalBinding;
import com.telvazo.taketrip.manger.HttpManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.ui.BottomPersonalServers;
import com.telvazo.taketrip.utils.AppUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PersonalFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared only in onDestroy; the receiver's posted tasks test it for
     * null because a broadcast can arrive before the view exists.
     */
    private FragmentPersonalBinding binding;
    /**
     * Kept so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Snapshot of UserManger.isLogin() from the last reFreshLogin call; it changes only when that
     * method runs again, at view creation or on a login broadcast.
     */
    private boolean isLogin;

    public PersonalFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView so updates are heard for the fragment's
        // whole life, not just while a view exists.
        registerReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonalBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();
        // The header listener and the login refresh both write into binding, so they must run
        // after inflate; reFreshLogin runs before initClick so isLogin is set before any tap can
        // read it.
        initAppbarLayout();
        reFreshLogin();
        initClick();
        return root;
    }

    /**
     * Maps the app bar's collapse distance, from 0 to 70dp, onto the header background alpha, the
     * small avatar's alpha, the settings icon tint and the big user-info block's alpha.
     */
    private void initAppbarLayout() {
        final int maxOffSet = AppUtils.dp2px(70);
        final boolean isNight = AppUtils.isNight(mActivity);
        final int headFlag;
        final int iconFlag;
        // Night mode draws a black header with white icons, and day mode a white header with black
        // icons; headFlag and iconFlag are the grey levels fed to each RGB channel.
        if (isNight) {
            headFlag = 0;
            iconFlag = 255;
        } else {
            headFlag = 255;
            iconFlag = 0;
        }
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offSet) -> {
            int abs = Math.abs(offSet);
            final int backColor;
            final int iconColor;
            final float iconAlpha;
            final float TitleAlpha;
            // Fully expanded: the header is transparent, the small avatar is hidden, the title is
            // fully shown and the settings icon is tinted opaque white whatever the theme.
            if (abs <= 0) {
                iconAlpha = 0;
                TitleAlpha = 1;
                backColor = Color.argb(0, headFlag, headFlag, headFlag);
                iconColor = Color.argb(255, 255, 255, 255);
            } else if (abs < maxOffSet) {
                // Linear fade: if maxOffSet were 200px, an offset of -50 gives abs 50, iconAlpha
                // 0.25, TitleAlpha 0.75 and alpha (int)(255*0.25)=63 for both header and icon
                // colours.
                iconAlpha = (float) abs / maxOffSet;
                TitleAlpha = 1 - iconAlpha;
                int alpha = (int) (255 * iconAlpha);
                backColor = Color.argb(alpha, headFlag, headFlag, headFlag);
                iconColor = Color.argb(alpha, iconFlag, iconFlag, iconFlag);
            } else {
                // Any collapse at or past maxOffSet clamps to an opaque header and icon, with the
                // title fully hidden.
                iconAlpha = 1;
                TitleAlpha = 0;
                backColor = Color.argb(255, headFlag, headFlag, headFlag);
                iconColor = Color.argb(255, iconFlag, iconFlag, iconFlag);
            }
            binding.header.setBackgroundColor(backColor);
            binding.personalUserHeadSmall.setAlpha(iconAlpha);
            binding.personalSettingBtn.setColorFilter(iconColor);
            binding.personalUserInfo.setAlpha(TitleAlpha);
        });
    }

    private void initClick() {
        // A single listener instance serves every entry and tells them apart by view id in
        // onClick.
        MyClickListener myClickListener = new MyClickListener();
        binding.personalSettingBtn.setOnClickListener(myClickListener);

        binding.personalUserHeadSmall.setOnClickListener(myClickListener);
        binding.personalUserInfo.setOnClickListener(myClickListener);
        //持卡旅行
        binding.personalCardTripBtn.setOnClickListener(myClickListener);
        //关注建议
        binding.personalCardCollectBtn.setOnClickListener(myClickListener);
        //订单列表
        binding.personalOrderUnpaid.setOnClickListener(myClickListener);
        binding.personalOrderRefund.setOnClickListener(myClickListener);
        binding.personalOrderFinish.setOnClickListener(myClickListener);
        binding.personalOrderProgress.setOnClickListener(myClickListener);
        //我的相关
        binding.personalMenuInvoice.setOnClickListener(myClickListener);
        binding.personalMenuHelp.setOnClickListener(myClickListener);
        binding.personalMenuCustomer.setOnClickListener(myClickListener);
        binding.personalMenuSetting.setOnClickListener(myClickListener);
        binding.personalMenuAbout.setOnClickListener(myClickListener);
        binding.personalMenuCooperate.setOnClickListener(myClickListener);
        binding.personalMenuOpinion.setOnClickListener(myClickListener);
    }

    private class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            int id = v.getId();
            // Settings, help, customer service, about, cooperation and feedback open with no login
            // check; every other entry goes to LoginActivity while isLogin is false.
            if (id == R.id.personal_setting_btn || id == R.id.personal_menu_setting) {
                intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_order_unpaid) {
                // The four order buttons open OrderActivity on a tab chosen by "tabIndex": in
                // progress 0, unpaid 1, refund 2, finished 3. When signed out, each shows a toast
                // before redirecting to login.
                if (!isLogin) {
                    showToast("未登录，请先登录");
                    intent = new Intent(mActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mActivity, OrderActivity.class);
                    intent.putExtra("tabIndex", 1);
                }
                startActivity(intent);
            } else if (id == R.id.personal_order_progress) {
                if (!isLogin) {
                    showToast("未登录，请先登录");
                    intent = new Intent(mActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mActivity, OrderActivity.class);
                    intent.putExtra("tabIndex", 0);
                }
                startActivity(intent);
            } else if (id == R.id.personal_order_finish) {
                if (!isLogin) {
                    showToast("未登录，请先登录");
                    intent = new Intent(mActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mActivity, OrderActivity.class);
                    intent.putExtra("tabIndex", 3);
                }
                startActivity(intent);
            } else if (id == R.id.personal_order_refund) {
                if (!isLogin) {
                    showToast("未登录，请先登录");
                    intent = new Intent(mActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mActivity, OrderActivity.class);
                    intent.putExtra("tabIndex", 2);
                }
                startActivity(intent);
            } else if (id == R.id.personal_user_info || id == R.id.personal_user_head_small) {
                // Unlike the order and invoice entries, the profile, card-trip and collect entries
                // redirect to login without a toast.
                intent = isLogin ? new Intent(mActivity, AccountSettingActivity.class) : new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_card_trip_btn) {
                intent = isLogin ? new Intent(mActivity, FinishTripActivity.class) : new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_card_collect_btn) {
                intent = isLogin ? new Intent(mActivity, CollectListActivity.class) : new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_menu_invoice) {
                if (!isLogin) {
                    showToast("未登录，请先登录");
                    intent = new Intent(mActivity, LoginActivity.class);
                } else {
                    intent = new Intent(mActivity, InvoiceActivity.class);
                }
                startActivity(intent);
            } else if (id == R.id.personal_menu_help) {
                intent = new Intent(mActivity, ShowHtmlActivity.class);
                // "help_main" is the key ShowHtmlActivity receives to pick the page to show.
                intent.putExtra("showHtmlUrl", "help_main");
                startActivity(intent);
            } else if (id == R.id.personal_menu_customer) {
                openCustomerSwitch();
            } else if (id == R.id.personal_menu_about) {
                intent = new Intent(mActivity, AboutUsActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_menu_cooperate) {
                intent = new Intent(mActivity, CooperateActivity.class);
                startActivity(intent);
            } else if (id == R.id.personal_menu_opinion) {
                intent = new Intent(mActivity, FeedbackActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens a bottom sheet of service options. Flag 1 starts the WeChat customer-service chat and
     * flag 2 opens the dialer, and any other flag does nothing.
     */
    private void openCustomerSwitch() {
        new BottomPersonalServers(mActivity).setOnClickListener(flag -> {
            if (flag == 1) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                // minimum WeChat SDK version supporting customer service chat
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    //企业 ID
                    req.corpId = "YOUR_CORP_ID";
                    //客服 URL
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                } else {
                    showToast("您未安装微信或版本暂不支持，请使用电话客服");
                }
            } else if (flag == 2) {
                //拨打电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HttpManger.getCustomerPhone())));
            }
        }).show();
    }

    /**
     * Needs mActivity to be set, which is why it is called from onCreate, after the fragment is
     * attached.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_user_data");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * "refresh_type" picks the update, and a missing type or an unknown type does nothing. For
     * avatar and name edits, "refresh_data" carries the new avatar address or name.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String typeReFresh = intent.getStringExtra("refresh_type");
            if (typeReFresh == null) {
                return;
            }
            switch (typeReFresh) {
                case "edit_user_head":
                    String userHead = intent.getStringExtra("refresh_data");
                    // Posting defers the UI work until after onReceive returns; the null check
                    // skips the update when no view exists, and the next onCreateView rebuilds the
                    // view from UserManger anyway.
                    new Handler().post(() -> {
                        if (binding != null) reFreshHead(userHead);
                    });
                    break;
                case "edit_user_name":
                    String userName = intent.getStringExtra("refresh_data");
                    new Handler().post(() -> {
                        if (binding != null) reFreshName(userName);
                    });
                    break;
                // Login, logout and account cancellation all re-read the full state from
                // UserManger, which also updates isLogin.
                case "login_in":
                case "login_out":
                case "cancel_account":
                    new Handler().post(() -> {
                        if (binding != null) reFreshLogin();
                    });
                    break;
            }
        }
    };

    /**
     * A non-empty address is loaded into both the large and the small avatar with a fade-in and
     * placeholders; an empty or null one resets both to the default image and asks the user to
     * refresh.
     */
    private void reFreshHead(String userHead) {
        if (!TextUtils.isEmpty(userHead)) {
            ImageOptions options = new ImageOptions.Builder()
                    .setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading)
                    .setFailureDrawableId(R.drawable.icon_img_fail).build();
            x.image().bind(binding.personalUserHead, userHead, options);
            x.image().bind(binding.personalUserHeadSmall, userHead, options);
        } else {
            binding.personalUserHead.setImageResource(R.drawable.img_user_head);
            binding.personalUserHeadSmall.setImageResource(R.drawable.img_user_head);
            showToast("头像加载失败，请刷新试试");
        }
    }

    /**
     * An empty or null name is replaced by a retry message rather than left blank.
     */
    private void reFreshName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            binding.personalUserName.setText(userName);
        } else {
            binding.personalUserName.setText("获取昵称失败，请刷新试试");
        }
    }

    private void refreshView(String userName, String userId) {
        // A user id of "0" means the id could not be fetched; the signed-out path passes "未登录"
        // here, so that text is shown as the id.
        if (!userId.equals("0")) {
            binding.personalUserId.setText(userId);
        } else {
            binding.personalUserId.setText("获取用户信息失败");
        }
        binding.personalUserName.setText(userName);
    }

    private void reFreshLogin() {
        if (UserManger.isLogin()) {
            isLogin = true;
            String userId = UserManger.getUserId();
            refreshView(UserManger.getUserName(), userId);
            // An avatar value of "0" means the user has none, so both views show the default head
            // image.
            if (!UserManger.getUserHead().equals("0")) {
                ImageOptions options = new ImageOptions.Builder()
                        .setFadeIn(true).setLoadingDrawableId(R.drawable.icon_img_loading)
                        .setFailureDrawableId(R.drawable.icon_img_fail).build();
                x.image().bind(binding.personalUserHead, UserManger.getUserHead(), options);
                x.image().bind(binding.personalUserHeadSmall, UserManger.getUserHead(), options);
            } else {
                binding.personalUserHead.setImageResource(R.drawable.img_user_head);
                binding.personalUserHeadSmall.setImageResource(R.drawable.img_user_head);
            }
        } else {
            isLogin = false;
            refreshView("未登录", "未登录");
            binding.personalUserHead.setImageResource(R.drawable.img_user_head);
            binding.personalUserHeadSmall.setImageResource(R.drawable.img_user_head);
        }
    }

    /**
     * The receiver is removed here, paired with its registration in onCreate, so it cannot outlive
     * the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        binding = null;
    }
}
