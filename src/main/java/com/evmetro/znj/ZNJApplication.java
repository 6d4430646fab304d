package com.evmetro.znj;

import android.app.Application;
import android.content.Context;

import com.evmetro.znj.util.Config;
import com.lorverio.lib.mmpay.MMPay;

/**
 * Keeps the application context for the static helpers and hands the WeChat app id to MMPay.
 */
public class ZNJApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        MMPay.setWXAppId(Config.PayConfig.WX_APP_ID);
    }
}
