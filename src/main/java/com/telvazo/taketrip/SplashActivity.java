/*
 * Launch screen that gates entry to MainActivity on privacy consent. It reads "is_agree" from the
 * "privacy_permissions" preferences. If that flag is unset, it shows a BottomSplashPrivacy sheet
 * with the consent text. If it is set, it waits one second on a background thread and then opens
 * MainActivity. The back key is swallowed throughout.
 */
package com.telvazo.taketrip;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telvazo.taketrip.base.BaseActivity;
import com.telvazo.taketrip.ui.BottomSplashPrivacy;

public class SplashActivity extends BaseActivity {
    private Intent intentMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Built once here and reused by both the consent path and the delayed path.
        intentMain = new Intent(getBaseContext(), MainActivity.class);
        checkPrivacyPermissions();
    }

    private void checkPrivacyPermissions() {
        SharedPreferences preferences = getSharedPreferences("privacy_permissions", MODE_PRIVATE);
        boolean isAgree = preferences.getBoolean("is_agree", false);
        if (!isAgree) {
            BottomSplashPrivacy bottomSplashPrivacy = new BottomSplashPrivacy(this, "privacy_permissions.txt");
            bottomSplashPrivacy.setOnClickListener(new BottomSplashPrivacy.OnClickListener() {
                @Override
                public void onClick(int type) {
                    // A type of 200 stores the flag before leaving, so later launches take the
                    // delayed path instead.
                    if (type == 200) {
                        SharedPreferences preferences = getSharedPreferences("privacy_permissions", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("is_agree", true);
                        editor.apply();
                        startActivity(intentMain);
                        finish();
                    } else {
                        // Any other type closes the app's splash without storing anything, so the
                        // sheet appears again next launch.
                        SplashActivity.this.finish();
                    }
                }
            });
            bottomSplashPrivacy.show();
        } else {
            // Sleeping on a separate thread keeps the UI thread free. startActivity and finish are
            // then called from that thread.
            new Thread() {
                public void run() {
                    try {
                        sleep(1000); //休眠1秒
                        startActivity(intentMain);
                        finish();
                    } catch (Exception e) {
                        startActivity(intentMain);
                        finish();
                    }
                }
            }.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key-down, so the user cannot leave the splash or
            // the consent sheet with it.
            case KeyEvent.KEYCODE_BACK://不可后退
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
