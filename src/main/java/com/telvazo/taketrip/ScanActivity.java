/*
 * Barcode capture screen built on the journeyapps CaptureActivity. initializeContent swaps in a
 * custom layout and hands back its DecoratedBarcodeView for scanning. onCreate then adjusts the
 * status bar and makes the close control end the screen.
 */
package com.telvazo.taketrip;

import android.os.Bundle;

import com.telvazo.taketrip.utils.StatusBarUtils;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends CaptureActivity {
    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan);
        return findViewById(R.id.dbv_custom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // R.id.close is found only after super.onCreate, because CaptureActivity calls
        // initializeContent from there and that is what sets the layout.
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    private void setStatusBar() {

        StatusBarUtils.setTranslucentStatus(this);
        // A fixed status bar colour is applied only when setStatusBarDarkTheme reports false.
        if (!StatusBarUtils.setStatusBarDarkTheme(this)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
