package com.telvazo.taketrip.base;

import android.app.Application;

import org.xutils.x;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils3 must be initialised before the first x.http()/x.image() call.
        x.Ext.init(this);
    }
}
