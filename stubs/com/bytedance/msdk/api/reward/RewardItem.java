// Stand-in for the GroMore ad SDK's reward item.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
