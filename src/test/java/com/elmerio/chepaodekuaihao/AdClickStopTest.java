/*
 * Checks the click limits on a shown TopOn rewarded video and that a stop outlives an activity
 * restart. Before each test the counters are zeroed, the app starts, the clock runs 1 s so the
 * TopOn preload answers, and a video is shown; taps then click that ad view. The asserted rules
 * are a warning at the third quick tap, a stop at the sixth, a new quick-tap window after 2
 * minutes, a warning at 5 total clicks, a stop at 8, and a stop when clicks per show exceed 0.2
 * past 25 shows.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdClickStopTest {
    private static final String WARNING = "点击广告过于频繁，警告1次";
    private MainActivity activity;
    private View ad;

    @Before
    public void playTopOnAd() {
        // These counters are static and carry over between tests in one process, so each test
        // zeroes them.
        MainActivity.clickNum = 0;
        MainActivity.showNum = 0;
        MainActivity.clickShortNum = 0;
        activity = AppRun.start();
        AppRun.idleFor(1000);
        activity.showRewardVideoAd("u1");
        // Runs the posted task that adds the ad view, without moving the clock toward the 15 s
        // close.
        AppRun.idleFor(0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The shown ad view is added last to the content view, so the last child is it.
        ad = content.getChildAt(content.getChildCount() - 1);
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) {
            ad.performClick();
        }
    }

    @Test
    public void sixQuickTapsStopAdsForThirtyMinutesAcrossARestart() {
        tap(2);
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(1);
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        tap(2);
        assertEquals(1, MainActivity.iscanad);
        tap(1);
        assertEquals(0, MainActivity.iscanad);
        assertFalse(activity.sharedHelper.read("clicktime").isEmpty());

        activity.showRewardVideoAd("u1");
        assertEquals("点击广告过于频繁，请过30分钟再来玩游戏", ShadowToast.getTextOfLatestToast());
        // Still 1: the blocked call returned before counting a show.
        assertEquals(1f, MainActivity.showNum, 0f);
        activity.showGroMoreRewardVideoAd("u1");
        // Nothing was started, since the GroMore path also checks adStopped first.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 29 minutes after the click the saved time is under 30 minutes old; one more minute makes
        // it exactly 1,800,000 ms, no longer under the limit, so the next start resumes ads.
        AppRun.idleFor(29 * 60 * 1000);
        AppRun.start();
        assertEquals(0, MainActivity.iscanad);
        AppRun.idleFor(60 * 1000);
        AppRun.start();
        assertEquals(1, MainActivity.iscanad);
    }

    @Test
    public void sessionRulesStopOrWarnOnTotalsAndRatio() {
        // A tap more than 2 minutes after the short window began starts it again.
        MainActivity.clickShortNum = 5;
        // The window began 3 minutes ago, past the 2-minute limit, so the tap starts a new one and
        // clickShortNum reads 0 instead of 6.
        MainActivity.clickShortTime = ShadowSystem.currentTimeMillis() - 3 * 60 * 1000;
        tap(1);
        assertEquals(0, MainActivity.clickShortNum);
        assertEquals(1, MainActivity.iscanad);

        // The 5th tap in all warns, the 8th stops.
        MainActivity.clickNum = 4;
        tap(1);
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        MainActivity.clickNum = 7;
        // Clearing the quick-tap count leaves the 8-click total as the only rule that can stop
        // here.
        MainActivity.clickShortNum = 0;
        tap(1);
        assertEquals(0, MainActivity.iscanad);

        // Past 25 shows, a click ratio over 0.2 stops.
        MainActivity.iscanad = 1;
        MainActivity.clickNum = 5;
        MainActivity.clickShortNum = 0;
        MainActivity.showNum = 26;
        // The tap takes clickNum to 6; 6/26 is about 0.23, over 0.2, while 6 stays under the
        // 8-click stop.
        tap(1);
        assertEquals(0, MainActivity.iscanad);
    }
}
