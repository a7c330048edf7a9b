/*
 * Tests WebActivity as driven by its intent extras. A "url" extra is loaded as given, while a
 * "str" extra is appended to the host name with the ukey. The back/reload/forward bar is shown
 * only when showViewController is true, and the web view pauses and resumes with the screen. tel:
 * links start a dial intent, and other links load in place. The header back button walks page
 * history before finishing. open builds each screen with one page extra, the fixed title "网页" and
 * the controller flag.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sj33333.rgunion.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Job 15: WebActivity loads its url or str page, dials tel: links, steps back through history. */
public class WebActivityTest extends AppTest {

    /**
     * extra names the page source, either "url" or "str", and controller sets showViewController.
     */
    private static WebActivity open(String extra, String value, boolean controller) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(extra, value).putExtra("title", "网页").putExtra("showViewController", controller);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsUrlElseStrFallback() {
        String page = Common.getHostName() + "News/show/id/1";
        WebActivity web = open("url", page, false);
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("网页", ((TextView) web.findViewById(R.id.top_menu_title)).getText().toString());
        View controller = web.findViewById(R.id.webViewController);
        // A hidden bar is INVISIBLE with a height of zero, so it takes no room from the page.
        assertEquals(View.INVISIBLE, controller.getVisibility());
        assertEquals(0, controller.getLayoutParams().height);

        web = open("str", "News/show/id/3", false);
        // The str value "News/show/id/3" becomes the host name plus
        // "News/show/id/3/ukey/YOUR_UKEY".
        assertEquals(Common.getHostName() + "News/show/id/3/ukey/YOUR_UKEY", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void pageResumesWithTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", Common.getHostName() + "Brand/index");
        // The screen is paused straight after setup, and the web view's pause and resume flags are
        // checked after each step.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup().pause();
        assertTrue(shadowOf(controller.get().webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(controller.get().webView).wasOnResumeCalled());
    }

    @Test
    public void telLinkDialsAndHeaderBackStepsThroughHistoryBeforeClosing() {
        WebActivity web = open("url", Common.getHostName() + "Contactus/map/id/1", false);
        ShadowWebView shadow = shadowOf(web.webView);
        WebViewClient client = shadow.getWebViewClient();
        // For a tel: link the client returns true and starts ACTION_DIAL with the same uri, and
        // the page does not navigate.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tel:075728300000"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075728300000", dial.getDataString());
        String link = Common.getHostName() + "News/show/id/2";
        // An ordinary link also returns true and is loaded into the same web view, which the last
        // loaded url shows.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());

        // With history, the header back button calls goBack once and leaves the screen open.
        shadow.setCanGoBack(true);
        web.topMenu.topMenuLeft.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Without history, the same button finishes the activity.
        shadow.setCanGoBack(false);
        web.topMenu.topMenuLeft.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void controllerButtonsDriveBackReloadForward() {
        WebActivity web = open("url", Common.getHostName() + "News/show/id/1", true);
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(View.VISIBLE, web.findViewById(R.id.webViewController).getVisibility());
        // Two history entries make back and forward possible, and each button is checked through
        // its own invocation counter.
        shadow.pushEntryToHistory(Common.getHostName() + "News/show/id/1");
        shadow.pushEntryToHistory(Common.getHostName() + "News/show/id/2");
        web.findViewById(R.id.btnBack).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        web.findViewById(R.id.btnForward).performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        web.findViewById(R.id.btnReload).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }
}
