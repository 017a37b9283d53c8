// Stand-in for the Tencent GDT ad SDK's global settings: it only keeps what it is given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;
    private static boolean enableMediationTool;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }

    public static void setEnableMediationTool(boolean enableMediationTool) {
        GlobalSetting.enableMediationTool = enableMediationTool;
    }
}
