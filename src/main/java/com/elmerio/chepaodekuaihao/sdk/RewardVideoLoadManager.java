package com.elmerio.chepaodekuaihao.sdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoLoadManager {
    private static final String TAG = "RewardVideoLoadManager";
    public static boolean loadSuccess;
    public static GMRewardAd mttRewardAd;
    public static JsonObject errmsg;
    public static int loadFailNum;
    public static int state;
    public static String userID;



    /**
     * Every call replaces the shared ad object and clears success and error. state is set
     * to 1 while the load runs. Callbacks from an older load are ignored.
     */
    public static void loadAd(String codeid,int AdOrientation,Activity activity){
        mttRewardAd = new GMRewardAd(activity, codeid);
        final GMRewardAd thisAd = mttRewardAd;
        loadSuccess = false;
        errmsg = null;
        state = 1;
        Map<String, String> mCustomData = new HashMap<>();
        mCustomData.put("pangle", "pangle media_extra");
        mCustomData.put("gdt", "gdt custom data");
        mCustomData.put("ks", "ks custom data");
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) // 设置广告默认静音状态
                .setVolume(0f)  // 设置广告默认音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度
                .setCustomData(mCustomData) //设置穿山甲/快手信息流相关数据
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(5000)  //奖励的数量
                .setUserID(userID)//用户id
                .setUseSurfaceView(true) //设置用SurfaceView播放视频广告
                .setOrientation(AdOrientation) //设置广告横竖屏方向
                .build();
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {//视频广告加载失败
                if (thisAd != mttRewardAd) return;
                loadSuccess = false;
                // A failed load puts state back to 0, counts the failure in loadFailNum, and stores an
                // onVideoError message in errmsg for RewardVideoActivity to forward.
                RewardVideoLoadManager.state = 0;
                RewardVideoLoadManager.loadFailNum+=1;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                RewardVideoActivity.preCpm = "0.0";
                JsonObject msg = new JsonObject();
                msg.addProperty("event", "onVideoError");
                // Error code 40042 gets an extra message saying requests must be at least 60
                // seconds apart.
                if(adError.code==40042){
                    msg.addProperty("msg", "你请求广告太频繁了!最少需要间隔60秒请求1次");
                }
                errmsg = msg;

                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            //视频广告素材加载到内存的回调，加载成功后可进行广告展示
            //Video ads are loaded to the memory callback. After the loading is successful, ad display can be performed
            @Override
            public void onRewardVideoAdLoad() {
                if (thisAd != mttRewardAd) return;
                // Either the load callback or the cache callback marks success. The activity
                // checks isReady separately before showing.
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (thisAd != mttRewardAd) return;
                Log.d(TAG, "onRewardVideoCached...."+"缓存成功"+mttRewardAd.isReady());
                loadSuccess = true;
            }
        });
    }
}
