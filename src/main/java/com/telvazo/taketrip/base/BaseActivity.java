/*
 * Base activity that locks screens to portrait, pins the font scale to 1.0 so the system text size
 * does not change layouts, and offers shared toast and loading helpers. dispatchTouchEvent drops
 * any touch-down that comes within 100 ms of the last accepted one, using the exitTime stamp kept
 * by isClick.
 */
package com.telvazo.taketrip.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏模式
        // Asked here: in attachBaseContext the activity has no token yet, and the request is lost.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        overrideFontScale(base);
    }

    //显示消息弹窗
    protected void showToast(String message){
        ToastDialog.show(this,message);
    }

    //显示加载弹窗
    protected void showLoading(){
        // One loading dialog is created lazily and reused while it exists; closeLoading drops it,
        // so the next showLoading builds a fresh one.
        if (loadingDialog==null)
            loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
    }

    //关闭加载窗
    protected void closeLoading(){
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog=null;
        }

    }

    //防止调节大小
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        // applyOverrideConfiguration must run before the activity's resources are first used,
        // which is why this runs from attachBaseContext.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Time of the last accepted touch-down in milliseconds; starting at 0 lets the first touch
     * pass.
     */
    private long exitTime = 0;
    //屏幕触摸间隔，防止多次点击
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered, and moves and ups pass through; returning true marks a
        // blocked down as handled, so no view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isClick())
                return super.dispatchTouchEvent(ev);
            else
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with touches at 1000 ms and 1080 ms, the second fails (80 is not over 100) and
        // exitTime stays 1000. A touch at 1101 then passes. Blocked touches never move exitTime.
        if (currentTimeMillis - exitTime > 100) {
            exitTime = currentTimeMillis;
            return true;
        }
        return false;
    }

}
