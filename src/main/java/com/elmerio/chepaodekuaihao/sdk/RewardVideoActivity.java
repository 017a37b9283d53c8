/*
 * Shows a rewarded GMRewardAd that RewardVideoLoadManager has already loaded, and passes its
 * events on to MainActivity.jsEvent. On create it reads the intent extras and then does one of
 * three things: shows the shared ad, forwards the stored load error and finishes, or shows a
 * still-loading toast. The activity finishes itself as soon as the ad is shown. The close event is
 * sent only if at least 10 seconds have passed since the show. Ten seconds after showing, a
 * delayed task starts the next load if the manager's state is still 0. preCpm and startTime are
 * static, and RewardVideoLoadManager sets preCpm to "0.0" when a load fails.
 */
package com.elmerio.chepaodekuaihao.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;
import com.elmerio.chepaodekuaihao.MainActivity;
import com.elmerio.chepaodekuaihao.R;

/**
 * Complete the reward video advertising process
 */
public class RewardVideoActivity extends Activity {

    private static final String TAG = "RewardVideoActivity";
    private boolean loadSuccess;
    private boolean mIsExpress = false;
    private GMRewardAd mttRewardAd;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Copied into RewardVideoLoadManager.userID before the delayed reload, so the next ad slot
     * carries it.
     */
    private String userID;

    /**
     * Stays "10000" until an ad is shown; it is replaced by the shown ad's preEcpm and sent with
     * the close event.
     */
    public static String preCpm="10000";
    /**
     * Set when the ad is shown; the close handler compares it with the current time for the
     * 10-second check.
     */
    public static long startTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_video);
        getExtraInfo();

        getExtraAndload();
    }

    /**
     * 读取其他界面传递过来的 is_express 与 userID
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        // With no intent, the default express flag and a null userID remain.
        if (intent == null) {
            return;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
        userID = intent.getStringExtra("userID");
    }


    private void getExtraAndload() {

        // The assignment copies the manager's static flag into the field, and its value picks the
        // branch.
        if(loadSuccess = RewardVideoLoadManager.loadSuccess){
            mttRewardAd = RewardVideoLoadManager.mttRewardAd;
            if(loadSuccess&&mttRewardAd!=null&&mttRewardAd.isReady())
            {
                // Setting state to 0 here lets the delayed task reload. If loadAd runs again
                // before the task, state becomes 1 and the task skips its reload.
                RewardVideoLoadManager.state = 0;
                // The listener is attached before showRewardAd so the show callbacks reach it.
                mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                mttRewardAd.showRewardAd(this);

                Logger.e("AppConst.TAG", "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());

                preCpm = mttRewardAd.getPreEcpm();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(RewardVideoLoadManager.state==0){
                            RewardVideoLoadManager.userID = userID;
                            // Reloads AdCode.videoid with orientation 1.
                            RewardVideoLoadManager.loadAd(AdCode.videoid,1,RewardVideoActivity.this);
                        }
                    }
                }, 10000);
            }
            else{
                Log.d("","loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd!=null&&mttRewardAd.isReady()));
                // A stored load error is forwarded and closes the activity; with no error the ad
                // is taken as still loading, so the activity stays open and a toast is shown.
                if(RewardVideoLoadManager.errmsg!=null){
                    MainActivity.jsEvent(AdCode.RewardVideoAd, RewardVideoLoadManager.errmsg.toString());
                    RewardVideoLoadManager.state=0;
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), "广告正在加载中,请稍候!", Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            if(RewardVideoLoadManager.errmsg!=null){
                MainActivity.jsEvent(AdCode.RewardVideoAd, RewardVideoLoadManager.errmsg.toString());

                finish();
            }else{
                Toast.makeText(getApplicationContext(),"广告正在加载中,请稍候!",Toast.LENGTH_SHORT).show();
            }

        }

    }



    /**
     * Returns a fixed label for type codes 0, 1 and 2 with the number appended; any other code
     * gets the default label.
     */
    private String getAdType(int type) {
        String adtype;
        switch (type) {

            case 0:
                adtype = "\ufffd\ufffd\u0368\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01b5\ufffd\ufffdtype=" + type;
                break;

            case 1:
                adtype = "Playable\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01b5\ufffd\ufffdtype=" + type;
                break;

            case 2:
                adtype = "\ufffd\ufffdPlayable\ufffd\ufffdtype=" + type;
                break;

            default:
                adtype = "\u03b4\u05aa\ufffd\ufffd\ufffd\ufffd+type=" + type;
                break;
        }
        return adtype;
    }


    //GroMore 激励视频广告监听
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        // On show, reports onAdShow, finishes the activity while the ad plays and records the time
        // the show started.
        @Override
        public void onRewardedAdShow() {
            //Callback when the advertisement is displayed.
            TToast.show(RewardVideoActivity.this, "preEcpm:" + mttRewardAd.getPreEcpm());
            JsonObject msg = new JsonObject();
            msg.addProperty("event", "onAdShow");
            MainActivity.jsEvent(AdCode.RewardVideoAd,msg.toString());
            RewardVideoActivity.this.finish();
            startTime = System.currentTimeMillis();
            Log.d(TAG, "onRewardedAdShow");
        }

        @Override
        public void onRewardClick() {
            //Callback when the advertisement is clicked.
            Log.d(TAG, "onRewardClick");
            TToast.show(RewardVideoActivity.this, "激励onRewardClick！");
        }

        @Override
        public void onRewardedAdClosed() {
            //Callbacks when ads are closed.
            Log.d(TAG, "onRewardedAdClosed");
            TToast.show(RewardVideoActivity.this, "激励onRewardedAdClosed！");
            // The close event carries preCpm and FullAd 0. For example, an ad closed 8 seconds
            // after showing only gets the short-display toast and no event. In both cases the
            // activity finishes.
            JsonObject msg = new JsonObject();
            msg.addProperty("event", "onAdClose");
            msg.addProperty("preEcpm", preCpm);
            msg.addProperty("FullAd", 0);
            if(System.currentTimeMillis()-startTime<10000){
                Toast.makeText(getApplicationContext(),"广告展示时间不足10秒!",Toast.LENGTH_SHORT).show();
            }
            else{
                MainActivity.jsEvent(AdCode.RewardVideoAd,msg.toString());
            }

            RewardVideoActivity.this.finish();
        }

        // Reports completion but leaves finishing to the close or show callbacks.
        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
            TToast.show(RewardVideoActivity.this, "激励onVideoComplete！");
            JsonObject msg = new JsonObject();
            msg.addProperty("event", "onVideoComplete");
            MainActivity.jsEvent(AdCode.RewardVideoAd,msg.toString());
        }

        @Override
        public void onVideoError() {
            //A video error occurred.
            Log.d(TAG, "onVideoError");
            TToast.show(RewardVideoActivity.this, "激励onVideoError！");

        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onRewardedAdShowFail(AdError error) {//Callback when the ad fails to be displayed.
            // If error is null, the code stays 0 and the message stays empty. Either way,
            // onVideoError is reported and the activity finishes.
            int errCode = 0;
            String errMsg = "";
            if (error != null) {
                errCode = error.thirdSdkErrorCode;
                errMsg = error.thirdSdkErrorMessage;
            }
            TToast.show(RewardVideoActivity.this, "激励onRewardedAdShowFail！ errCode: " + errCode + ", errMsg: " + errMsg);
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            JsonObject msg = new JsonObject();
            msg.addProperty("event", "onVideoError");
            MainActivity.jsEvent(AdCode.RewardVideoAd,msg.toString());
            RewardVideoActivity.this.finish();

        }
    };

}
