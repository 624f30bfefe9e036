/*
 * Hosts the main two-page screen (trip and personal fragments) with a custom bottom bar, and
 * restores the saved session at startup. initUserData copies the record that LoginActivity saved
 * under "login_sp_info" into UserManger, and two permission flags into SettingManger. It then
 * checks that record: incomplete info is cleared locally, otherwise the checkAccount request
 * confirms the token and may update the VIP status. Each change is announced with an account
 * broadcast (LOGIN_OUT or VIP_CHANGE). currentPage and onResume keep the bottom icons in step with
 * the ViewPager2 page.
 */
package com.telvazo.taketrip;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.base.FragmentAdapter;
import com.telvazo.taketrip.databinding.ActivityMainBinding;
import com.telvazo.taketrip.fragment.PersonalFragment;
import com.telvazo.taketrip.fragment.TripFragment;
import com.telvazo.taketrip.http.HttpUrl;
import com.telvazo.taketrip.http.HttpUtils;
import com.telvazo.taketrip.manger.BroadString;
import com.telvazo.taketrip.manger.SettingManger;
import com.telvazo.taketrip.manger.UserManger;
import com.telvazo.taketrip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MainActivity extends BaseActivity {
	private ActivityMainBinding binding;

	//再按一次退出
	private long exitTime = 0L;

	/**
	 * Derives the icons from the pager's current page, so the bar matches the page when the screen
	 * comes back into view; page 1 is personal and any other page is trip.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		int currentItem = binding.viewPager2.getCurrentItem();
		// 恢复导航图标
		binding.dd1.setImageResource(R.drawable.icon_nav_bottom_trip_normal);
		if (currentItem == 1) {
			binding.dd1.setImageResource(R.drawable.icon_nav_bottom_trip_normal);
			binding.dd2.setImageResource(R.drawable.icon_nav_bottom_personal_select);
		} else {
			binding.dd1.setImageResource(R.drawable.icon_nav_bottom_trip_select);
			binding.dd2.setImageResource(R.drawable.icon_nav_bottom_personal_normal);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setStatusBar();

		//初始化导航
		initNavigation();

		//获取数据
		initUserData();
	}

	//判断数据登录过期就弹出弹窗
	private void initUserData() {
		//用户个人数据
		SharedPreferences sharedPreferences = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
		// The defaults make a fresh install read as logged out with empty strings. The keys match
		// the ones LoginActivity.saveDataToLocation writes.
		UserManger.setLogin(sharedPreferences.getBoolean("user_login", false));
		UserManger.setUserId(sharedPreferences.getString("user_id", ""));
		UserManger.setUserToken(sharedPreferences.getString("user_token", ""));
		UserManger.setUserPhone(sharedPreferences.getString("user_phone", ""));
		UserManger.setUserWechat(sharedPreferences.getString("user_wechat", ""));
		UserManger.setUserName(sharedPreferences.getString("user_name", ""));
		UserManger.setUserHead(sharedPreferences.getString("user_head", ""));
		UserManger.setVip(sharedPreferences.getBoolean("vip_state", false));
		UserManger.setVipExpireTime(sharedPreferences.getString("vip_expire_time", ""));

		//读取设置数据
		SharedPreferences setSharedPreferences = getSharedPreferences("setting_sp_info", Context.MODE_PRIVATE);
		SettingManger.setRequestDeniedPhoto(setSharedPreferences.getBoolean("storage_permission_denied_photo", false));
		SettingManger.setRequestDeniedCream(setSharedPreferences.getBoolean("storage_permission_denied_cream", false));

		//第一次判断，看本地是否有足够数据，没有就清除登录
		if (UserManger.isLogin()) {
			// The test for missing info is in UserManger. When it passes, the whole login file is
			// cleared without any server call.
			if (UserManger.lackInfo()) {
				//清除本地数据
				showToast("登录已过期，请重新登录");
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.clear();
				edit.apply();
				UserManger.clear();
				// 发送广播（更新登陆状态）
				Intent intent = new Intent("reg_broad_type_account");
				intent.putExtra("reg_broad_intent_flag", BroadString.LOGIN_OUT);
				LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
			} else {
				//第二次，向服务器校验是否有效
				RequestParams requestParams = new RequestParams(HttpUrl.account() + "checkAccount");
				// The token check is sent only when the local record looks complete.
				requestParams.addBodyParameter("user_id", UserManger.getUserId());
				requestParams.addBodyParameter("user_token", UserManger.getUserToken());
				requestParams.addBodyParameter("client", "android");

				HttpUtils.start().post(requestParams, httpBean -> {
					if (httpBean.state) {
						//如果有效，获取vip是否过期
						boolean vipState = httpBean.data.optInt("vip") == 1;
						String expire_time = httpBean.data.optString("expire_time");
						//如果服务器和本地有不一样，则修改下
						if (vipState != UserManger.isVip() || !expire_time.equals(UserManger.getVipExpireTime())) {
							SharedPreferences.Editor edit = sharedPreferences.edit();
							edit.putBoolean("vip_state", vipState);
							edit.putString("vip_expire_time", expire_time);
							edit.apply();

							UserManger.setVip(vipState);
							UserManger.setVipExpireTime(expire_time);

							// 发送广播（更新登陆状态）
							Intent intent = new Intent("reg_broad_type_account");
							intent.putExtra("reg_broad_intent_flag", BroadString.VIP_CHANGE);
							LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
						}
					} else {
						//判断是否过期
						if (httpBean.code == 600) {
							//清除本地数据
							showToast("登录已过期，请重新登录");
							// Only error code 600 counts as an expired login; any other failure
							// leaves the local session as it is.
							SharedPreferences.Editor edit = sharedPreferences.edit();
							edit.clear();
							edit.apply();
							UserManger.clear();
							// 发送广播（更新登陆状态）
							Intent intent = new Intent("reg_broad_type_account");
							intent.putExtra("reg_broad_intent_flag", BroadString.LOGIN_OUT);
							LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
						}
					}
				});
			}
		}
	}

	//初始化导航
	private void initNavigation() {
		// 存放Fragment页面
		List<Fragment> fragments = new ArrayList<>();
		// The add order sets the page indices (0 trip, 1 personal) that currentPage and onResume
		// rely on.
		fragments.add(new TripFragment());
		fragments.add(new PersonalFragment());

		//设置适配器
		FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
		binding.viewPager2.setAdapter(fragmentAdapter);
		//预加载页面数量
		binding.viewPager2.setOffscreenPageLimit(2);
		//禁止滚动
		binding.viewPager2.setUserInputEnabled(false);

		// 默认选中第一个导航图标
		binding.dd1.setImageResource(R.drawable.icon_nav_bottom_trip_select);
		//设置监听器
		binding.dd1.setOnClickListener(view -> currentPage(
				0,
				R.drawable.icon_nav_bottom_trip_select,
				R.drawable.icon_nav_bottom_personal_normal));

		binding.dd2.setOnClickListener(view -> currentPage(
				1,
				R.drawable.icon_nav_bottom_trip_normal,
				R.drawable.icon_nav_bottom_personal_select));

		//跳转到创建页面
		binding.dd3.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, TripCreateActivity.class)));
	}

	// 主页底部导航点击事件
	private void currentPage(int item, int one, int two) {
		// Tapping the page already shown does nothing. Otherwise the icons are swapped and the
		// page changes without a smooth scroll.
		int currentItem = binding.viewPager2.getCurrentItem();
		if (currentItem == item) return;
		binding.dd1.setImageResource(one);
		binding.dd2.setImageResource(two);
		binding.viewPager2.setCurrentItem(item, false);
	}

	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		// Two presses within 2000 ms exit. Example: a first press at t and a second at t+1500
		// exits; a second press at t+2500 shows the toast again and resets the timestamp.
		if (now - exitTime <= 2000) {
			super.onBackPressed();
		} else {
			showToast("再按一次退出应用");
			exitTime = System.currentTimeMillis();
		}
	}

	private void setStatusBar() {
		// 把状态栏设置成透明,内容延伸到状态栏
		StatusBarUtils.setTranslucentStatus(this);
		if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
			//如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
			//这样半透明+白=灰, 状态栏的文字能看得清
			StatusBarUtils.setStatusBarColor(this, 0x55000000);
		}
	}
}
