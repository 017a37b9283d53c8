/*
 * Reusable rewarded-video loader bound to an Activity given to initMa, which must be called before
 * loadAd or any toast, since both use that activity. loadAd sends a request only while needReload
 * is true and then clears it; showLoadedVideo sets it true again, so each show attempt allows one
 * new load. CustomRewardListener retries failed loads up to three times. It sets needReload and
 * the static isFail flag when it gives up or when a download fails. It forwards playback
 * completion and close to MainActivity.jsEvent as small JSON event strings.
 */
package com.elmerio.chepaodekuaihao.adapter.baidu;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.JsonObject;
import com.elmerio.chepaodekuaihao.MainActivity;
import com.elmerio.chepaodekuaihao.sdk.AdCode;

public class RewardVideoBaiDuManager {
    public static final String TAG = "RewardVideoActivity";
    /**
     * Static, so one value is shared by every manager instance; it is set true on download failure
     * or exhausted retries, and nothing in this class sets it back to false.
     */
    public static boolean isFail = false;
    public RewardVideoAd mRewardVideoAd;
    private boolean needReload = true;
    /**
     * Counts consecutive onAdFailed calls; it is reset to 0 on a successful download or when
     * retries run out.
     */
    public int loadNum = 0;
    /**
     * Set to 1 whenever a request starts; nothing in this class resets it.
     */
    public int isloading = 0;
    private Activity activity;

    public void initMa(Activity activity) {
        this.activity = activity;
    }

    public boolean isneedReload() {
        return needReload;
    }

    public boolean isReady() {
        if (mRewardVideoAd == null) {
            return false;
        }
        return mRewardVideoAd.isReady();
    }

    /**
     * Guards against stacking requests: a second loadAd before a show or failure re-arms
     * needReload does nothing.
     */
    public void loadAd() {
        if (!needReload) {
            return;
        }
        loadNextVideo();
        needReload = false;
    }

    /**
     * Public and unguarded, so a direct call skips the needReload check; it replaces
     * mRewardVideoAd, and isReady then reflects the new request.
     */
    public void loadNextVideo() {
        isloading = 1;

        mRewardVideoAd = new RewardVideoAd(activity, AdCode.baidu_videoid, new CustomRewardListener());
        mRewardVideoAd.setUserId("user123456"); //用户id标识
        mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd"); //设置扩展参数

        new RequestParameters.Builder()
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名") //测试数据
                .addExtra("cust_这是Key", "cust_这是Value" + System.currentTimeMillis()) //测试数据
                .addExtra("Key2", "Value2") //测试数据
                .build();
        mRewardVideoAd.load(); //请求广告
    }

    public void showLoadedVideo() {
        if (mRewardVideoAd == null || needReload) {
            toastText("请在加载成功后进行广告展示！");
            return;
        }
        // Set before the isReady check, so even a show attempt on an uncached ad lets the next
        // loadAd request again.
        needReload = true;
        if (!mRewardVideoAd.isReady()) {
            toastText("视频广告未缓存/已展示/已过期");
            return;
        }
        boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
        mRewardVideoAd.setShowDialogOnSkip(showDialog);
        boolean showCountdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
        mRewardVideoAd.setUseRewardCountdown(showCountdown);
        mRewardVideoAd.show();//展示广告
    }

    private void toastText(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    class CustomRewardListener implements RewardVideoAd.RewardVideoAdListener {
        @Override
        public void onVideoDownloadSuccess() {
            Log.i(TAG, "onVideoDownloadSuccess" + ",isReady=" + mRewardVideoAd.isReady());
            toastText("onVideoDownloadSuccess" + mRewardVideoAd.isReady());
            // Example: two failures then a success leave loadNum at 2, and this resets it to 0 so
            // later failures get all three retries again.
            loadNum = 0;
        }

        @Override
        public void onVideoDownloadFailed() {
            Log.i(TAG, "onVideoDownloadFailed");
            toastText("onVideoDownloadFailed");
            isFail = true;
            needReload = true;
        }

        @Override
        public void playCompletion() {
            Log.i(TAG, "playCompletion");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("event", "onVideoComplete");
            Log.e(TAG, "onVideoComplete--------------" + jsonObject.toString());
            // jsEvent receives AdCode.RewardVideoAd and the string {"event":"onVideoComplete"}.
            MainActivity.jsEvent(AdCode.RewardVideoAd, jsonObject.toString());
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
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("event", "onAdClose");
            // preEcpm is the fixed string "10000" on every close event.
            jsonObject.addProperty("preEcpm", "10000");
            MainActivity.jsEvent(AdCode.RewardVideoAd, jsonObject.toString());

        }

        @Override
        public void onAdFailed(String s) {
            Log.i(TAG, "onAdFailed" + s);
            toastText("onAdFailed" + s);
            //失败后最多重试3次
            loadNum++;
            // Trace: the first to third failures make loadNum 1, 2 and 3 and each reloads. The
            // fourth makes it 4 and stops retrying, resets the counter and sets needReload so a
            // later loadAd can start over.
            if (loadNum < 4) {
                loadNextVideo();
            } else {
                loadNum = 0;
                needReload = true;
                isFail = true;
            }

        }
    }
}
