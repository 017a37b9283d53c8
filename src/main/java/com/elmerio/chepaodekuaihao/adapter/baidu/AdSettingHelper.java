/*
 * Gives one shared helper that reads boolean ad settings from the private "ad_setting" preferences
 * file.
 */
package com.elmerio.chepaodekuaihao.adapter.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmerio.chepaodekuaihao.MainApplication;

/**
 * Reads the app's ad settings from one SharedPreferences file.
 */
public class AdSettingHelper {
    private static final String SETTING_FILE = "ad_setting";
    private static AdSettingHelper instance;

    public static AdSettingHelper getInstance() {
        if (instance == null) {
            instance = new AdSettingHelper();
        }
        return instance;
    }

    public boolean getBooleanFromSetting(String key, boolean defValue) {
        // Opens the file on each call through the application context, so the helper keeps no
        // context; a missing key gives defValue.
        SharedPreferences sp = MainApplication.getAppContext().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }
}
