/*
 * Activity that requests a rewarded video ad as soon as it is created and shows it automatically
 * once the SDK reports the video cached. onCreate calls initView, which calls loadNextVideo. That
 * method builds a fresh RewardVideoAd wired to CustomRewardListener, starts load and clears
 * needReload. The listener's onVideoDownloadSuccess then calls showLoadedVideo, and onAdFailed
 * starts another load at once, so each failure triggers a new request with no limit.
 */
package com.elmerio.chepaodekuaihao.adapter.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.elmerio.chepaodekuaihao.R;
import com.elmerio.chepaodekuaihao.sdk.AdCode;

public class RewardVideoBaiDuActivity extends Activity {
    public static final String TAG = "RewardVideoActivity";
    private static final String AD_PLACE_ID = "5989414";
    public RewardVideoAd mRewardVideoAd;
    /**
     * Starts true so showLoadedVideo refuses to show before any load has started; loadNextVideo
     * sets it false and nothing in this class sets it back to true.
     */
    private boolean needReload = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        initView();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces any earlier ad object, and the listener callbacks read the field mRewardVideoAd, so
     * after a retry they report on the newest ad.
     */
    private void loadNextVideo() {
        mRewardVideoAd = new RewardVideoAd(this, AdCode.baidu_videoid, new CustomRewardListener());
        mRewardVideoAd.setUserId("user123456"); //用户id标识
        mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd"); //设置扩展参数

        new RequestParameters.Builder()
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名") //测试数据
                .addExtra("cust_这是Key", "cust_这是Value" + System.currentTimeMillis()) //测试数据
                .addExtra("Key2", "Value2") //测试数据
                .build();

        mRewardVideoAd.load(); //请求广告
        // Cleared as soon as the request is sent, not when it succeeds, so the needReload guard in
        // showLoadedVideo passes early and isReady is the check that catches a video not yet
        // cached.
        needReload = false;

    }

    /**
     * The checks run in order: no ad object or no load started gives the first toast, a loaded but
     * not ready ad gives the second, and only a ready ad reaches show.
     */
    private void showLoadedVideo() {
        if (mRewardVideoAd == null || needReload) {
            toastText("请在加载成功后进行广告展示！");
            return;
        }
        if (!mRewardVideoAd.isReady()) {
            toastText("视频广告未缓存/已展示/已过期");
            return;
        }
        // Skip-dialog and reward-countdown options are read from AdSettingHelper on every show,
        // with false passed as the default.
        boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
        mRewardVideoAd.setShowDialogOnSkip(showDialog);
        boolean showCountdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
        mRewardVideoAd.setUseRewardCountdown(showCountdown);
        mRewardVideoAd.show();//展示广告
    }


    private void initView() {
        loadNextVideo();
    }

    private void toastText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    class CustomRewardListener implements RewardVideoAd.RewardVideoAdListener {
        @Override
        public void onVideoDownloadSuccess() {
            // The isReady value logged here is the one showLoadedVideo checks next; if it is
            // false, a toast appears and nothing is shown.
            Log.i(TAG, "onVideoDownloadSuccess" + ",isReady=" + mRewardVideoAd.isReady());
            toastText("onVideoDownloadSuccess" + mRewardVideoAd.isReady());
            //缓存完成后直接展示
            showLoadedVideo();
        }

        @Override
        public void onVideoDownloadFailed() {
            Log.i(TAG, "onVideoDownloadFailed");
        }

        @Override
        public void playCompletion() {
            Log.i(TAG, "playCompletion");
        }

        @Override
        public void onRewardVerify(boolean b) {
            Log.i(TAG, "onRewardVerify: " + b);
        }

        @Override
        public void onAdSkip(float v) {
            Log.i(TAG, "onSkip: " + v);
        }

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "onAdLoaded");
            toastText("onAdLoaded");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            toastText("onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClose(float v) {
            Log.i(TAG, "onAdClose" + v);
        }

        @Override
        public void onAdFailed(String s) {
            Log.i(TAG, "onAdFailed" + s);
            toastText("onAdFailed" + s);
            // Retries immediately with a new ad object and no counter, so repeated failures keep
            // issuing requests.
            loadNextVideo();
        }
    }
}
