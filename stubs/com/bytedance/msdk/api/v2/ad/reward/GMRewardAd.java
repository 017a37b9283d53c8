// Stand-in for the GroMore ad SDK's rewarded video: no ad service behind it. A load answers after
// 1 s on the main thread, failing with no connected network; a shown video plays for 15 s.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.List;

public class GMRewardAd {
    /** The stand-in's own price of an ad. */
    private static final String PRE_ECPM = "1500.00";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        handler.postDelayed(() -> {
            String load = adUnitId + " for userID " + adSlot.getUserID() + ": ";
            NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                adLoadInfoList.add(load + "no network connection");
                callback.onRewardVideoLoadFail(new AdError(-1, "no network connection"));
                return;
            }
            adLoadInfoList.add(load + "loaded");
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, 1000);
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * The activity argument is ignored and nothing appears on screen in this stub, and
     * onRewardVerify is never called, unlike the real SDK, which shows the ad in the given
     * activity and reports the reward through onRewardVerify.
     */
    public void showRewardAd(Activity activity) {
        if (!ready) {
            handler.post(() -> listener.onRewardedAdShowFail(new AdError(-2, "no ad loaded")));
            return;
        }
        ready = false;
        handler.post(listener::onRewardedAdShow);
        handler.postDelayed(listener::onVideoComplete, 15000);
        handler.postDelayed(listener::onRewardedAdClosed, 15000);
    }

    public String getPreEcpm() {
        return PRE_ECPM;
    }

    /** No ad network stands behind the stand-in. */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }
}
