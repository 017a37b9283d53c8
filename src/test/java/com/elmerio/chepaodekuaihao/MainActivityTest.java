/*
 * Checks app start: install parameters read from the clipboard set MainApplication.inviteId, the
 * OAID is filled, the page loads with this activity as its "android" interface, and the splash
 * shows then hides, or hides at once when it fails.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The install trace in these tests answers with the clipboard's plain text.
     */
    private static void clipboard(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("install", text));
    }

    @Test
    public void startFillsIdsLoadsThePageAndShowsThenHidesTheSplash() {
        // With "id=42" the part after the equals sign becomes inviteId "42".
        clipboard("id=42");
        MainActivity activity = AppRun.start();
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        AppRun.idleFor(1000);

        assertEquals("42", MainApplication.inviteId);
        assertFalse(MainApplication.oaid.isEmpty());
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        assertSame(activity, page.getJavascriptInterface("android"));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The splash ad's view sits in the container as its one child.
        assertEquals(1, splash.getChildCount());

        // By 6 s the splash has ended and its listener has hidden the container.
        AppRun.idleFor(5000);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void installParametersWithoutEqualsLeaveInviteId() {
        MainApplication.inviteId = "7";
        clipboard("abc");
        // Runs any trace answer already posted to the main looper; text without "=" leaves
        // inviteId as it was.
        AppRun.idleFor(0);
        assertEquals("7", MainApplication.inviteId);
    }

    @Test
    public void splashIsHiddenWhenItFailsWithNoNetwork() {
        AppRun.networkOff();
        MainActivity activity = AppRun.start();
        AppRun.idleFor(1000);
        // A failed splash load also hides the container, so the page is not left covered.
        assertEquals(View.GONE, activity.findViewById(R.id.splash_container).getVisibility());
    }
}
