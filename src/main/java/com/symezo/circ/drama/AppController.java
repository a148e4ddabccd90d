package com.symezo.circ.drama;

import android.app.Application;

/** The app's Application: creates the manager of the AdMob app-open ad that the splash shows. */
public class AppController extends Application {

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
