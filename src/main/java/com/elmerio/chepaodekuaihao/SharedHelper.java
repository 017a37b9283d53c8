package com.elmerio.chepaodekuaihao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves and reads the app's own values in one SharedPreferences file.
 */
public class SharedHelper {
    private SharedPreferences sp;

    public SharedHelper(Context context) {
        sp = context.getSharedPreferences("shared", Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk later.
     */
    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * This gives "" for a missing key, never null.
     */
    public String read(String key) {
        return sp.getString(key, "");
    }
}
