// Stand-in for the TopOn ad SDK's entry point: init only keeps what it is given.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

public class ATSDK {
    private static Context context;
    private static String appId;
    private static String appKey;

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context;
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }
}
