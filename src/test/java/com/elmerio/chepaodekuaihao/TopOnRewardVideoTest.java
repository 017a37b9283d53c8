/*
 * Checks the TopOn path of showRewardVideoAd: a loaded video plays for 15 s and then the page gets
 * onAdClose with the price times 100, and with no network the Baidu backup's failures end in
 * onVideoError.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.elmerio.chepaodekuaihao.adapter.baidu.RewardVideoBaiDuManager;
import com.elmerio.chepaodekuaihao.sdk.AdCode;
import com.elmerio.chepaodekuaihao.sdk.RewardToponVideoLoadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopOnRewardVideoTest {

    @Before
    public void freshFlags() {
        // These failure flags are static and outlive a test, so each test starts them false.
        RewardToponVideoLoadManager.isFail = false;
        RewardVideoBaiDuManager.isFail = false;
    }

    @Test
    public void loadedAdPlaysAndThePageGetsItsCloseWithTheScaledEcpm() {
        MainActivity activity = AppRun.start();
        AppRun.idleFor(1000);
        activity.showRewardVideoAd("u1");
        AppRun.idleFor(14000);
        // 14 s into the 15 s play nothing has reached the page yet.
        assertNull(AppRun.lastJs(activity));

        AppRun.idleFor(1000);
        // checkAdStatus prices every ad the same, so a fresh ad gives the shown ecpm; the page
        // gets it times 100, 1.5 giving 150.0.
        double ecpm = new ATRewardVideoAd(activity, AdCode.topon_videoid).checkAdStatus().getATTopAdInfo().getEcpm();
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onAdClose\",\"preEcpm\":\"" + ecpm * 100 + "\"})", AppRun.lastJs(activity));
    }

    @Test
    public void withNoNetworkTheBaiduBackupRetriesThreeTimesThenThePageGetsVideoError() {
        AppRun.networkOff();
        MainActivity activity = AppRun.start();
        // TopOn fails at 1 s; the backup's first load and its three retries fail at 2, 3, 4 and 5 s.
        AppRun.idleFor(4500);
        activity.showRewardVideoAd("u1");
        // At 4.5 s the last retry has not failed, so the call takes the still-loading branch and
        // sends nothing to the page.
        assertEquals("广告正在加载中,请稍候!", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.lastJs(activity));

        AppRun.idleFor(500);
        // After the failure at 5 s the failed flag is set, so the call sends onVideoError.
        activity.showRewardVideoAd("u1");
        assertEquals("jsEvent('RewardVideoAd',{\"event\":\"onVideoError\"})", AppRun.lastJs(activity));
    }
}
