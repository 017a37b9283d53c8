/*
 * Hosts the game page in a WebView and connects it to splash and rewarded video ads. onCreate
 * first decides from the saved "clicktime" whether ads are stopped, then loads the bundled page
 * with this activity exposed to its script as "android", fetches the Baidu splash and preloads the
 * TopOn and GroMore videos. Each bridge method moves its work to the UI thread, checks the shared
 * iscanad flag through adStopped, then shows an ad or opens an ad screen. The static jsEvent hands
 * events to the page and relies on instance, set in onCreate.
 */
package com.elmerio.chepaodekuaihao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elmerio.chepaodekuaihao.adapter.baidu.BaiduSplashAdAdapter;
import com.elmerio.chepaodekuaihao.adapter.baidu.RewardVideoBaiDuActivity;
import com.elmerio.chepaodekuaihao.sdk.AdCode;
import com.elmerio.chepaodekuaihao.sdk.RewardToponVideoLoadManager;
import com.elmerio.chepaodekuaihao.sdk.RewardVideoActivity;
import com.elmerio.chepaodekuaihao.sdk.RewardVideoLoadManager;
import com.google.gson.JsonObject;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

/**
 * The game page with its "android" JS bridge, the splash ad and the preloaded rewarded videos.
 */
public class MainActivity extends Activity {
    /**
     * Set by onCreate and read by jsEvent; a newer activity replaces it, and jsEvent called before
     * any onCreate fails on null.
     */
    public static MainActivity instance;
    /** 页面传来的用户id */
    public static String USERID = "";
    /** 1: 可以展示广告; 0: 点击广告过于频繁, 停止广告 */
    public static int iscanad = 1;
    /**
     * Process-wide click and show counts; in this class only showNum changes, rising by one per
     * TopOn video shown.
     */
    public static float clickNum;
    public static float showNum;
    public static int clickShortNum;
    public static long clickShortTime;
    public SharedHelper sharedHelper;
    private WebView webView;
    private RewardToponVideoLoadManager rewardToponVideoLoadManager = new RewardToponVideoLoadManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        sharedHelper = new SharedHelper(this);
        // Ads stay stopped for 30 minutes after the saved click time.
        String clicktime = sharedHelper.read("clicktime");
        // A saved time 29 minutes old gives 1,740,000 ms, under 1,800,000, so ads stay stopped; at
        // 30 minutes or more they resume. The isEmpty check keeps parseLong away from the empty
        // default of a never-saved key.
        if (!clicktime.isEmpty() && System.currentTimeMillis() - Long.parseLong(clicktime) < 30 * 60 * 1000) {
            iscanad = 0;
        } else {
            iscanad = 1;
        }
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Added before loadUrl so the page's scripts can reach window.android from the first load.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl("file:///android_asset/index.html");

        //开屏广告
        final FrameLayout splashContainer = findViewById(R.id.splash_container);
        BaiduSplashAdAdapter splashAdAdapter = new BaiduSplashAdAdapter();
        splashAdAdapter.setADListener(new ADListener() {
            @Override
            public void onADEvent(ADEvent adEvent) {
                // Only event type 2 hides the container; any other type leaves the splash as it
                // is.
                if (adEvent.getType() == 2) {
                    splashContainer.setVisibility(View.GONE);
                }
            }
        });
        splashAdAdapter.fetchSplashAD(this, splashContainer);

        //预加载激励视频
        rewardToponVideoLoadManager.loadAd(this);
        RewardVideoLoadManager.loadAd(AdCode.videoid, 1, this);
    }

    /**
     * Hands an ad event to the page; data is JSON text.
     */
    public static void jsEvent(final String type, final String data) {
        // WebView calls must run on the UI thread, so the script is posted there. type and data go
        // in as they are, so data must be JavaScript such as JSON: RewardVideoAd with
        // {"event":"onAdShow"} runs jsEvent('RewardVideoAd',{"event":"onAdShow"}).
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.webView.evaluateJavascript("jsEvent('" + type + "'," + data + ")", null);
            }
        });
    }

    private boolean adStopped() {
        if (iscanad == 0) {
            Toast.makeText(this, "点击广告过于频繁，请过30分钟再来玩游戏", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void showRewardVideoAd(final String userId) {
        // The page calls bridge methods on a WebView thread, so Toasts and the ad show run on the
        // UI thread instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                USERID = userId;
                if (adStopped()) {
                    return;
                }
                // Ready is tried first, then failed; otherwise the video is still loading, so the
                // user is asked to wait and a Baidu load starts when the manager reports one is
                // needed.
                if (rewardToponVideoLoadManager.isready()) {
                    showNum += 1;
                    rewardToponVideoLoadManager.showAd();
                } else if (rewardToponVideoLoadManager.isFail()) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("event", "onVideoError");
                    jsEvent(AdCode.RewardVideoAd, msg.toString());
                } else {
                    Toast.makeText(MainActivity.this, "广告正在加载中,请稍候!", Toast.LENGTH_SHORT).show();
                    if (rewardToponVideoLoadManager.isneedLoad()) {
                        rewardToponVideoLoadManager.loadVideoBaiduAd(MainActivity.this);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void showGroMoreRewardVideoAd(final String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adStopped()) {
                    return;
                }
                // This path leaves USERID alone; the id reaches the ad screen only as the "userID"
                // extra.
                Intent intent = new Intent(MainActivity.this, RewardVideoActivity.class);
                intent.putExtra("is_express", false);
                intent.putExtra("userID", userId);
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void showBaiduRewardVideoAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adStopped()) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, RewardVideoBaiDuActivity.class));
            }
        });
    }
}
