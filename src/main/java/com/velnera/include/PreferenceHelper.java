/*
 * Wraps the default shared preferences for AppUtils.context and commits each write at once. The
 * constructor stores the preferences and one reused editor in static fields, so every instance
 * shares whichever pair the latest construction set.
 */
package com.velnera.include;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;

    public PreferenceHelper() {
        preferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.context);
        editor = preferences.edit();
    }

    public void putInt(String key, int value){
        editor.putInt(key, value).commit();
    }

    public void putString(String key, String value){
        editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key, value).commit();
    }

    /**
     * The second argument is the default returned for a missing key.
     */
    public int getInt(String key, int value){
        return preferences.getInt(key, value);
    }

    public String getString(String key, String value){
        return preferences.getString(key, value);
    }

    public boolean getBoolean(String key, boolean value){
        return preferences.getBoolean(key, value);
    }
}
