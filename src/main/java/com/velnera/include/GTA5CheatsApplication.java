/*
 * Stores the application context statically in onCreate so AppUtils can reach resources and
 * services without an Activity; before onCreate it is null.
 */
package com.velnera.include;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class GTA5CheatsApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
