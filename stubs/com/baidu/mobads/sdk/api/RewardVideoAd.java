// Stand-in for the Baidu ad SDK's rewarded video: no ad service behind it. A load answers after
// 1 s on the main thread, failing with no connected network; a shown video plays for 15 s.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private boolean showDialogOnSkip;
    private boolean useRewardCountdown;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setShowDialogOnSkip(boolean showDialogOnSkip) {
        this.showDialogOnSkip = showDialogOnSkip;
    }

    public void setUseRewardCountdown(boolean useRewardCountdown) {
        this.useRewardCountdown = useRewardCountdown;
    }

    public void load() {
        handler.postDelayed(() -> {
            if (!online(context)) {
                listener.onAdFailed("no network connection");
                return;
            }
            listener.onAdLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
        }, 1000);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The video is drawn nowhere in this stub, and onRewardVerify, onAdSkip and onAdClick are
     * never called, so a reward granted only in onRewardVerify is never granted here; the real SDK
     * plays the video on screen and reports reward verification.
     */
    public void show() {
        ready = false;
        handler.post(listener::onAdShow);
        handler.postDelayed(() -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        }, 15000);
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onAdSkip(float progress);

        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdFailed(String reason);
    }
}
