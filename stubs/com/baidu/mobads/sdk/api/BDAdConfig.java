// Stand-in for the Baidu ad SDK's BDAdConfig: it only keeps the settings it is given.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private final Context context;
    private final Builder settings;
    private boolean initialised;

    private BDAdConfig(Context context, Builder settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Only marks the config as initialised and starts nothing, unlike the Baidu SDK, whose init
     * sets the ad SDK up with these settings.
     */
    public void init() {
        initialised = true;
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private String wxAppid;
        private BDDialogParams dialogParams;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
