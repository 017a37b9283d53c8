// Stand-in for the Fox ad SDK's entry point: init only keeps what it is given.
package com.lechuan.midunovel.view;

import android.app.Application;

public class FoxSDK {
    private static Application application;

    public static void init(Application application) {
        FoxSDK.application = application;
    }
}
