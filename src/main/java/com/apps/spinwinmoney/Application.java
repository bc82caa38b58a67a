/*
 * Sets up the process: installs MultiDex before other code loads, then creates the shared
 * Preferences instance that activities read through the static field, keeps a static
 * self-reference, and starts OneSignal push handling.
 */
package com.apps.spinwinmoney;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.apps.spinwinmoney.utils.Preferences;
import com.onesignal.OneSignal;

public class Application extends android.app.Application {
    public static Preferences preferences;
    private static Application appInstance;
    private static final String TAG = Application.class.getSimpleName();
    public static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        // Activities read Application.preferences directly, so it must be assigned here; Android
        // runs this before any activity is created.
        preferences = new Preferences(getApplicationContext());

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    public static synchronized Application getInstance() {
        return appInstance;
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }

}
