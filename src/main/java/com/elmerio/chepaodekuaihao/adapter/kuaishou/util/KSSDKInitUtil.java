/*
 * Starts the Kuaishou ad SDK with a config that holds only the given app id.
 */
package com.elmerio.chepaodekuaihao.adapter.kuaishou.util;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KSSDKInitUtil {

    public static void initSDK(Context context, String appId) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .build());
    }
}
