/*
 * Drives the Baidu rewarded video screen as the page's bridge call opens it, checking its toasts
 * for a load and show, and for a failed load with no network.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.elmerio.chepaodekuaihao.adapter.baidu.RewardVideoBaiDuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaiduRewardVideoScreenTest {

    /**
     * Robolectric records startActivity without launching it, so the screen is built from the
     * recorded intent.
     */
    private static RewardVideoBaiDuActivity openFromPage() {
        MainActivity activity = AppRun.start();
        activity.showBaiduRewardVideoAd();
        return Robolectric.buildActivity(RewardVideoBaiDuActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loadsAndShowsOnceDownloaded() {
        openFromPage();
        // One second lets the pending load answer and the loaded ad show.
        AppRun.idleFor(1000);
        assertTrue(ShadowToast.showedToast("onAdLoaded"));
        assertEquals("onAdShow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoNetworkAFailureIsToastedAndLoadedAgain() {
        AppRun.networkOff();
        RewardVideoBaiDuActivity screen = openFromPage();
        RewardVideoAd first = screen.mRewardVideoAd;
        AppRun.idleFor(1000);
        assertEquals("onAdFailedno network connection", ShadowToast.getTextOfLatestToast());
        // A different ad object after the failure shows the screen started a fresh load.
        assertNotSame(first, screen.mRewardVideoAd);
    }
}
