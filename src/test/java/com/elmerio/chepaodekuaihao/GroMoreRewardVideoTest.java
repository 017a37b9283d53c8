/*
 * Checks the GroMore path: the page's bridge call starts RewardVideoActivity, which shows the
 * preloaded ad and finishes, while the page gets onAdShow, onVideoComplete, onAdClose or
 * onVideoError through jsEvent.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elmerio.chepaodekuaihao.sdk.RewardVideoActivity;
import com.elmerio.chepaodekuaihao.sdk.RewardVideoLoadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroMoreRewardVideoTest {
    private MainActivity activity;

    /**
     * Robolectric only records the started intent, so this checks its target and builds the screen
     * from it.
     */
    private RewardVideoActivity showFromPage(String userId) {
        activity.showGroMoreRewardVideoAd(userId);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
    }

    @Test
    public void preloadedAdShowsAndThePageGetsShowAndCloseAndTheReloadCarriesTheUserId() {
        activity = AppRun.start();
        // One second lets the preload started in onCreate answer.
        AppRun.idleFor(1000);
        String preEcpm = RewardVideoLoadManager.mttRewardAd.getPreEcpm();
        RewardVideoActivity screen = showFromPage("u7");
        // Runs the posted tasks that show the ad and send onAdShow.
        AppRun.idleFor(0);
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onAdShow\"})", AppRun.lastJs(activity));
        assertTrue(screen.isFinishing());

        // By 11 s after the show a new load has finished, and its load info records the user id
        // from the page.
        AppRun.idleFor(11000);
        assertTrue(RewardVideoLoadManager.mttRewardAd.getAdLoadInfoList().get(0).contains("userID u7: loaded"));

        // At 15 s the video closes; onAdClose carries the preload's preEcpm and FullAd 0.
        AppRun.idleFor(4000);
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onAdClose\",\"preEcpm\":\"" + preEcpm + "\",\"FullAd\":0})", AppRun.lastJs(activity));
    }

    @Test
    public void aCloseWithinTenSecondsOfTheShowSendsNoClose() {
        activity = AppRun.start();
        AppRun.idleFor(1000);
        showFromPage("u7");
        AppRun.idleFor(14000);
        // Moving startTime to now puts the close at 15 s just 1 s after it, under 10 s, so the
        // page's last event stays onVideoComplete and the user gets the toast.
        RewardVideoActivity.startTime = ShadowSystem.currentTimeMillis();
        AppRun.idleFor(1000);
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onVideoComplete\"})", AppRun.lastJs(activity));
        assertEquals("广告展示时间不足10秒!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoNetworkTheLoadErrorReachesThePageAndTheScreenCloses() {
        AppRun.networkOff();
        activity = AppRun.start();
        AppRun.idleFor(1000);
        RewardVideoActivity screen = showFromPage("u7");
        // The preload failed with no network, so the screen reports onVideoError at once and
        // finishes.
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onVideoError\"})", AppRun.lastJs(activity));
        assertTrue(screen.isFinishing());
    }
}
