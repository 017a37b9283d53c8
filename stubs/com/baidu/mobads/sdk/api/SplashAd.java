// Stand-in for the Baidu ad SDK's splash ad: no ad service behind it. A load answers after 1 s on
// the main thread, failing with no connected network; a shown splash is a blank view in the
// container, dismissed 5 s later.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private int bidFloor;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void loadAndShow(final ViewGroup container) {
        handler.postDelayed(() -> {
            if (!RewardVideoAd.online(context)) {
                listener.onAdFailed("no network connection");
                return;
            }
            listener.onADLoaded();
            final View ad = new View(context);
            ad.setBackgroundColor(Color.DKGRAY);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            handler.postDelayed(() -> {
                container.removeView(ad);
                listener.onAdDismissed();
            }, 5000);
        }, 1000);
    }
}
