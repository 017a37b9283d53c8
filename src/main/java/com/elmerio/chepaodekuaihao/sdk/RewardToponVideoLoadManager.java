/*
 * Loads and shows a rewarded video through one ATRewardVideoAd that is created on the first loadAd
 * call, and falls back to a RewardVideoBaiDuManager instance when that ad fails or isn't ready.
 * Load status is kept in public static flags (loadSuccess, isLoading, isFail) that every instance
 * shares, while the ad object, the activity and ecpm belong to each instance. loadAd must run
 * before showAd can use the primary ad, and showAd starts the next load right away. Closing the ad
 * sends an onAdClose event with the ecpm to MainActivity.jsEvent, and clicks are counted against
 * click limits kept in MainActivity statics.
 */
package com.elmerio.chepaodekuaihao.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.JsonObject;
import com.elmerio.chepaodekuaihao.MainActivity;
import com.elmerio.chepaodekuaihao.adapter.baidu.RewardVideoBaiDuManager;

import java.util.HashMap;
import java.util.Map;

public class RewardToponVideoLoadManager {
    private static final String TAG = "RewardToponVideoLoadManager";
    /**
     * These flags are static, so every instance sees the same values through isready, isneedLoad
     * and isFail.
     */
    public static boolean loadSuccess;
    public static boolean isFail;
    public static boolean isLoading;
    public static JsonObject errmsg;
    public static int loadFailNum;
    /**
     * Raised by one on each failure of the primary load.
     */
    public static int state;
    public static String userID;
    public static long startTime;
    private Activity activity;

    /**
     * The top ad's ecpm from the last successful load; on close it is sent multiplied by 100, so
     * 1.5 is reported as "150.0".
     */
    private double ecpm = 0.0d;
    RewardVideoBaiDuManager bgVideomanager = new RewardVideoBaiDuManager();

    /**
     * Points the fallback manager at the given activity and starts its load; the primary failure
     * callback calls this.
     */
    public void loadVideoBaiduAd(Activity activity){
        bgVideomanager.initMa(activity);
        bgVideomanager.loadAd();
    }
    /**
     * While the primary ad is loading this returns false; otherwise the fallback manager decides
     * whether a reload is needed.
     */
    public boolean isneedLoad(){
        if(!isLoading) {
            if (bgVideomanager != null) {

                return bgVideomanager.isneedReload();
            }
        }
        return false;
    }
    /**
     * True only when both the fallback's static flag and this class's flag are set; showAd clears
     * both.
     */
    public boolean isFail(){
        return RewardVideoBaiDuManager.isFail&&isFail;
    }


    /**
     * A loaded primary ad wins; otherwise readiness comes from the fallback manager.
     */
    public boolean isready() {
        if (loadSuccess) {
            return true;
        }else if(bgVideomanager!=null){
            return  bgVideomanager.isReady();
        }
                return false;
    }


    ATRewardVideoAd mRewardVideoAd;
    public  void  loadAd(Activity context){
        // Cleared first so isready doesn't report an ad that was already shown until the load
        // callback sets it again.
        loadSuccess = false;
        // The ad and its listener are built once; later calls reuse them, and the activity kept
        // for show and toasts is only taken from the first call.
        if(mRewardVideoAd==null) {
            this.activity = context;
            mRewardVideoAd = new ATRewardVideoAd(this.activity, AdCode.topon_videoid);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("", "onRewardedVideoAdLoaded:");
                    loadSuccess = true;
                    isLoading = false;
                    ATAdStatusInfo mAdStatusInfo = mRewardVideoAd.checkAdStatus();
                    Log.e("","_info.getATTopAdInfo().getEcpm()==="+mAdStatusInfo.getATTopAdInfo().getEcpm());
                    ecpm = mAdStatusInfo.getATTopAdInfo().getEcpm();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError error) {
                    Log.e("", "onRewardedVideoAdFailed:"+error.getFullErrorInfo());
                    loadSuccess = false;
                    RewardToponVideoLoadManager.state+=1;
                    isLoading = false;
                    isFail = true;
                    if(mRewardVideoAd!=null){
                        // Falls back only when the primary has no cached ad left to show.
                        if(!mRewardVideoAd.isAdReady())
                        {
                           loadVideoBaiduAd(context);
                        }
                    }

                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    // Starting playback immediately begins loading the next ad and records the
                    // start time.
                    loadSuccess = false;
                    mRewardVideoAd.load();
                    isLoading = true;
                    startTime = System.currentTimeMillis();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {

                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.e("", "广告关闭:");
                    JsonObject msg = new JsonObject();
                    msg.addProperty("event", "onAdClose");
                    msg.addProperty("preEcpm", ""+ecpm*100);
                    MainActivity.jsEvent(AdCode.RewardVideoAd,msg.toString());
                }

                @Override
                public void onReward(ATAdInfo entity) {

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

                    // A 2-minute short window starts at the first click; the 3rd to 5th clicks
                    // inside it warn, and the 6th or later sets iscanad to 0 and saves the click
                    // time. A click after the window has passed resets the short count, so the
                    // next click opens a new window.
                    MainActivity.clickNum+=1;
                    if(MainActivity.clickShortNum==0){
                        MainActivity.clickShortTime = System.currentTimeMillis();
                    }
                    MainActivity.clickShortNum+=1;
                    if(System.currentTimeMillis()-MainActivity.clickShortTime < 2*60*1000){
                        if(MainActivity.clickShortNum>=6){
                            Toast.makeText(activity,"点击广告过于频繁，请过30分钟再来玩游戏",Toast.LENGTH_SHORT).show();
                            MainActivity.iscanad = 0;
                            MainActivity.instance.sharedHelper.save("clicktime",""+System.currentTimeMillis());
                        }
                        else if(MainActivity.clickShortNum>=3){
                            Toast.makeText(activity,"点击广告过于频繁，警告1次",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        //重新计算
                        MainActivity.clickShortNum = 0;
                    }
                    // Overall limits are checked in order, and only the first match fires: click
                    // ratio over 0.2 after more than 25 shows blocks, 8 clicks block, 5 clicks
                    // warn, then ratio over 0.2 after more than 15 shows warns.
                    if(MainActivity.showNum>25&&MainActivity.clickNum/MainActivity.showNum>0.2){
                        Toast.makeText(activity,"点击广告过于频繁，请过30分钟再来玩游戏",Toast.LENGTH_SHORT).show();
                        MainActivity.iscanad = 0;
                        MainActivity.instance.sharedHelper.save("clicktime",""+System.currentTimeMillis());
                    }
                    else if(MainActivity.clickNum>=8){
                        Toast.makeText(activity,"点击广告过于频繁，请过30分钟再来玩游戏",Toast.LENGTH_SHORT).show();
                        MainActivity.iscanad = 0;
                        MainActivity.instance.sharedHelper.save("clicktime",""+System.currentTimeMillis());
                    } else     if(MainActivity.clickNum>=5){
                        Toast.makeText(activity,"点击广告过于频繁，警告1次",Toast.LENGTH_SHORT).show();
                    }else   if(MainActivity.showNum>15&&MainActivity.clickNum/MainActivity.showNum>0.2){

                        Toast.makeText(activity,"点击广告过于频繁，警告1次",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Extras are set before every load: MainActivity.USERID and a fixed custom data string.
        Map<String, Object> extraMap = new HashMap<String, Object>();
        extraMap.put("user_id", MainActivity.USERID);
        String customData = "test_userdata_001";
        extraMap.put("user_custom_data", customData);
        mRewardVideoAd.setLocalExtra(extraMap);
        mRewardVideoAd.load();//开始加载广告
        isLoading =true;
    }
  /**
   * Shows the primary ad if it is ready, otherwise the fallback if that one is ready, otherwise
   * nothing. In every case it then starts a new primary load and clears both fail flags.
   */
  public void showAd(){
      if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
          mRewardVideoAd.show(activity);
          loadSuccess = false;
          isLoading =false;
      }else{
          if(bgVideomanager!=null){
              if(bgVideomanager.isReady()){
                  isLoading =false;
                  bgVideomanager.showLoadedVideo();
              }
          }
      }
      loadAd(MainActivity.instance);
      RewardVideoBaiDuManager.isFail = false;
       isFail = false;
  }

}
