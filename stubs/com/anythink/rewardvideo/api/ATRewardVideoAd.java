// Stand-in for the TopOn ad SDK's rewarded video: no ad service behind it. A load answers after
// 1 s on the main thread, failing with no connected network; a shown video is a blank view over
// the activity for 15 s, and a tap on it is a click on the ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    /** The stand-in's own price of an ad. */
    private static final double ECPM = 1.5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Kept but never read here, unlike the real SDK, which passes it to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        handler.postDelayed(() -> {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                listener.onRewardedVideoAdFailed(new AdError("no network connection"));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, 1000);
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(new ATAdInfo(ECPM));
    }

    public void show(Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(ECPM);
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.BLACK);
        ad.setOnClickListener(v -> listener.onRewardedVideoAdPlayClicked(info));
        handler.post(() -> {
            content.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onRewardedVideoAdPlayStart(info);
        });
        handler.postDelayed(() -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            content.removeView(ad);
            listener.onRewardedVideoAdClosed(info);
        }, 15000);
    }
}
