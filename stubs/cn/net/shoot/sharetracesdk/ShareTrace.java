// Stand-in for the ShareTrace install attribution SDK. The share page hands the install's
// parameters to the app through the clipboard: the trace answers later on the main thread with the
// clipboard's plain text, or with an error when it holds no text.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    private static Application application;

    public static void init(Application application) {
        ShareTrace.application = application;
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ClipData clip = ((ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
            if (text == null) {
                listener.onError(-1, "no install parameters on the clipboard");
                return;
            }
            AppData appData = new AppData();
            appData.paramsData = text.toString();
            listener.onInstall(appData);
        });
    }
}
