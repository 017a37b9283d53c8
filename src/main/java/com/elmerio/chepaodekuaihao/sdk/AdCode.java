package com.elmerio.chepaodekuaihao.sdk;

/**
 * The ad networks' ids. The publisher's account ids are not part of this project: each id here is
 * a placeholder.
 */
public class AdCode {
    public static final String tengappid = "gdt_app_id";
    public static final String kuaiappid = "ks_app_id";
    public static final String baidu_appid = "baidu_app_id";
    public static final String baidu_Splashid = "baidu_splash_id";
    public static final String baidu_videoid = "baidu_reward_video_id";
    public static final String topon_appid = "topon_app_id";
    public static final String topon_appkey = "topon_app_key";
    public static final String topon_videoid = "topon_reward_video_id";
    public static final String videoid = "gromore_reward_video_id";

    /** 激励视频事件类型 */
    public static final String RewardVideoAd = "RewardVideoAd";
}
