/*
 * Starts process-wide services once per process: an install-attribution lookup that may fill
 * inviteId, an OAID lookup on Android 10 and later that may fill oaid, then the advertising,
 * debugging and content SDKs, and finally the static context and app references. attachBaseContext
 * runs before onCreate, so MultiDex is installed before any of this code loads classes. The public
 * static fields are shared with the rest of the app and hold empty strings or null until their
 * callbacks or onCreate fill them.
 */
package com.elmerio.chepaodekuaihao;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.facebook.stetho.Stetho;
import com.lechuan.midunovel.view.FoxSDK;
import com.elmerio.chepaodekuaihao.adapter.kuaishou.util.KSSDKInitUtil;
import com.elmerio.chepaodekuaihao.sdk.AdCode;
import com.elmerio.chepaodekuaihao.webview.MiitHelper;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class MainApplication extends Application {
    private static Context context;
    /**
     * Stays empty unless the install-trace callback finds text after an equals sign; for example,
     * paramsData "code=A1" leaves "A1".
     */
    public static String inviteId = "";
    public static MainApplication app;
    /**
     * Stays empty below Android 10, and also until MiitHelper reports the ids through OnIdsAvalid.
     */
    public static String oaid = "";

    @Override
    public void onCreate() {
        super.onCreate();

        /**** 分享追踪 *****/

        ShareTrace.init(this);
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                String paraData = appData.paramsData;
                if (paraData != null && !paraData.isEmpty()) {
                    // Only the text after the first "=" is kept, so "a=b=c" gives "b"; text with
                    // no "=" splits into one part and leaves inviteId unchanged.
                    String[] parts = paraData.split("=");
                    if (parts.length > 1) {
                        inviteId = parts[1];
                    }

                }

                Log.i("TAG", "appData=" + appData.paramsData);

            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("TAG", "Get install trace info error. code=" + code + ",msg=" + errorMsg);
            }
        });


        // Any exception from the OAID lookup is printed and swallowed, so the SDK setup below
        // still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.i("json", "oaid = " + "获取OAID");
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaids) {
                        oaid = oaids;
                        Log.i("json", "oaid = " + oaids);
                    }
                });
                miitHelper.getDeviceIds(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //腾讯广告sdkinit
        GDTAdSdk.init(this, AdCode.tengappid);
        /** 设置渠道号 */
        GlobalSetting.setChannel(1);
        /** mediation（Android）连接展示SDK的开关 */
        GlobalSetting.setEnableMediationTool(true);

        //初始化快手sdk
        KSSDKInitUtil.initSDK(this, AdCode.kuaiappid);


        //百度
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName("贪吃小蛇蛇")
                .setAppsid(AdCode.baidu_appid)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .setWXAppid("")
                .build(this);

        bdAdConfig.init();

        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);


        Log.i("", "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // The returned device info string is only logged, and this call is made before ATSDK.init.
        ATSDK.testModeDeviceInfo(this, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String s) {
                Log.i("deviceInfo", "deviceInfo: " + s);
            }
        });
        // init: Preferably in Application.onCreate().
        ATSDK.init(getApplicationContext(), AdCode.topon_appid, AdCode.topon_appkey);


        /** Stetho 调试引入 **/
        Stetho.initializeWithDefaults(this);

        //初始化狐狸SDK
        FoxSDK.init(this);


        // These are set last, so getAppContext and getApp return null to any code that runs
        // earlier in onCreate, including the callbacks above if they fire before this point.
        context = getApplicationContext();
        app = this;


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can be loaded by the time
        // the SDKs are initialised.
        MultiDex.install(base);
    }

    public static MainApplication getApp() {
        return app;
    }

    public static Context getAppContext() {
        return MainApplication.context;
    }

}
