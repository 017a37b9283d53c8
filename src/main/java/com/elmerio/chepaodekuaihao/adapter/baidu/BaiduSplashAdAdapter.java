/*
 * Requests a full-screen splash ad from the Baidu mobile ads SDK into a caller-supplied container.
 * The SDK's lifecycle callbacks are turned into ADEvent notifications for the listener set through
 * setADListener. setADListener must be called before fetchSplashAD, because the close and failure
 * callbacks call mADListener without a null check. The load, present, click and cache-success
 * callbacks are only logged.
 */
package com.elmerio.chepaodekuaihao.adapter.baidu;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.elmerio.chepaodekuaihao.sdk.AdCode;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

public class BaiduSplashAdAdapter {
    private static final String TAG = "RSplashActivity";
    private Context _context;
    private boolean canJumpImmediately = false;
    private FrameLayout mSplashContainer;
    private TextView mSplashHolder;
    /**
     * Keeping the ad object in a field leaves it referenced after fetchSplashAD returns, while the
     * SDK drives it.
     */
    private SplashAd splashAd;

    private ADListener mADListener;

    public void setADListener(ADListener ADListener) {
        this.mADListener = ADListener;
    }


    public void fetchSplashAD(Context context, FrameLayout adContainer) {

        _context = context;

        /**
         * 开屏事件监听
         **/

        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onLpClosed() {
                Log.i(TAG, "lp页面关闭");
                // Closing the landing page, dismissal, load failure and cache failure all send the
                // same ADEvent(2), so the listener cannot tell which of them ended the splash.
                mADListener.onADEvent(new ADEvent(2));
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                // 通知关闭开屏页
                mADListener.onADEvent(new ADEvent(2));
            }

            @Override
            public void onADLoaded() {
                Log.i(TAG, "onADLoaded");
            }

            @Override
            public void onAdFailed(String arg0) {
                // Appending "" turns a null message into the text "null" before logging.
                Log.i(TAG, arg0 + "");
                mADListener.onADEvent(new ADEvent(2));
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i(TAG, "onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                Log.i(TAG, "onAdCacheFailed");
                mADListener.onADEvent(new ADEvent(2));
            }
        };


        /**
         * RequestParameters 广告请求参数
         * 需要传递container，必须保证能显示开屏的区域存在应用页面中
         **/
        RequestParameters.Builder requestParameterBuilder = new RequestParameters.Builder();

        /** 设置开屏广告请求超时时间（毫秒） */
        requestParameterBuilder.addExtra("timeout", "4200");

        /** 设置是否显示下载相关信息 */
        requestParameterBuilder.addExtra("displayDownloadInfo", "true");

        /** 设置使用样式为dialog */
        requestParameterBuilder.addExtra("use_dialog_frame", "true");

        // The request asks for a 1080 x 1920 creative regardless of the container's actual size.
        requestParameterBuilder.setWidth(1080).setHeight(1920);
        RequestParameters requestParameter = requestParameterBuilder.build();

        // 加载并展示开屏广告
        splashAd = new SplashAd(context, AdCode.baidu_Splashid, requestParameter, listener);
        splashAd.setBidFloor(100);
        // Loading and display happen in one call, so there is no separate show step after
        // onADLoaded; the outcome reaches the caller only through the listener above.
        splashAd.loadAndShow(adContainer);


    }


}
