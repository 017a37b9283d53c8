// Stand-in for the Pangle ad SDK's rewarded video type.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
