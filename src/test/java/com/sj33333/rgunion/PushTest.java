/*
 * Checks how the app reacts to push broadcasts sent with the action string under which the
 * receiver is registered. A client id message should log the device in on the test server. Payload
 * messages sent before HomeActivity starts should open nothing until it is up, and then open only
 * the valid ones. The broadcast helper idles the main looper so the receiver has run before it
 * returns. homeUpThenOpened drains the application's queue of started activities, first before
 * HomeActivity is built and then after, and keys what it finds by target class. The tests use the
 * inherited server and waitFor.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sj33333.rgunion.common.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 16 and 17: push broadcasts to GexinSdkMsgReceiver as the manifest registers it. */
public class PushTest extends AppTest {

    /**
     * All broadcasts are sent on this one application, and every started activity is read back
     * from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(Intent extras) {
        app.sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_APP_ID").putExtras(extras));
        // Broadcast delivery is posted to the main looper, so without this idle the receiver would
        // not have run yet when the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void payload(String text) {
        // Action 10001 marks a payload message, and the JSON text travels as bytes under the
        // "payload" extra.
        broadcast(new Intent().putExtra("action", 10001).putExtra("payload", text.getBytes()));
    }

    /** Starts HomeActivity, which lets the waiting payloads through, and collects what they open by class name. */
    private Map<String, Intent> homeUpThenOpened(int count) throws InterruptedException {
        // The pause gives queued payloads time to act, so an activity opened too early is caught
        // by the next assertion.
        Thread.sleep(200);
        assertNull("nothing opens before the app is up", shadowOf(app).getNextStartedActivity());
        Robolectric.buildActivity(HomeActivity.class).setup();
        List<Intent> opened = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent from the queue, so polling collects
        // every opened screen exactly once and stops at count.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) opened.add(next);
            return opened.size() == count;
        });
        // A second pause followed by an empty queue shows that no further screen opens late, for
        // example from a bad payload.
        Thread.sleep(300);
        assertNull(shadowOf(app).getNextStartedActivity());
        Map<String, Intent> byClass = new HashMap<>();
        // Two intents for the same class would leave only the last one here, so each test expects
        // distinct target screens.
        for (Intent intent : opened) byClass.put(intent.getComponent().getClassName(), intent);
        return byClass;
    }

    @Test
    public void clientIdLogsTheDeviceInOnTheServer() {
        // The nanoTime suffix keeps the client id unique, so a device left on the server by an
        // earlier run is never matched.
        String cid = "cid-" + System.nanoTime();
        // Action 10002 carries the client id under "clientid".
        broadcast(new Intent().putExtra("action", 10002).putExtra("clientid", cid));
        // A one-element array lets the lambda store the match, because a local captured by a
        // lambda must be effectively final.
        Map<String, String>[] device = new Map[1];
        waitFor(() -> {
            for (Map<String, String> d : server.devices()) if (cid.equals(d.get("devicetoken"))) device[0] = d;
            return device[0] != null;
        });
        assertEquals(Common.getOpenUDID(app), device[0].get("device_id"));
        assertEquals("YOUR_APP_KEY", device[0].get("appkey"));
    }

    @Test
    public void payloadsOpenNewsAndCommentOnceHomeIsUpAndBadOnesNothing() throws InterruptedException {
        String udid = Common.getOpenUDID(app); // made once, as on the client id login (not made safely on two threads at once)
        payload("{\"m\":\"News\",\"id\":\"12\"}");
        payload("{\"m\":\"Comment\",\"id\":\"1\"}");
        // Neither this payload nor the next one, which lacks "m", may open a screen:
        // homeUpThenOpened(2) waits for two screens and then asserts that no third follows.
        payload("not json");
        payload("{\"id\":\"3\"}");
        Map<String, Intent> opened = homeUpThenOpened(2);
        Intent news = opened.get(NewsShowActivity.class.getName());
        assertEquals("12", news.getStringExtra("newsId"));
        assertEquals("News", news.getStringExtra("module"));
        Intent comment = opened.get(WebActivity.class.getName());
        // The comment page url is the host name plus the module path, the ukey, the device id and
        // the pushed id, which is "1" here.
        assertEquals(Common.getHostName() + "Comment/index/ukey/YOUR_UKEY/device_id/" + udid + "/id/1",
                comment.getStringExtra("url"));
        assertEquals("网友评论", comment.getStringExtra("title"));
    }

    @Test
    public void pushedFeedbackOpensMyFeedbackPage() throws InterruptedException {
        payload("{\"m\":\"Feedback\"}");
        Intent intent = homeUpThenOpened(1).get(FeedbackActivity.class.getName());
        assertNotNull(intent);
        // The pushed intent is built into a real FeedbackActivity to check the page it loads and
        // the title it shows by default.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals(Common.getHostName() + "Feedback/index/type/myfb/device_id/" + Common.getOpenUDID(app),
                shadowOf(feedback.webView).getLastLoadedUrl());
        assertEquals("我的反馈", feedback.topMenu.topMenuTitle.getText().toString());
        // A "title" extra replaces the default "我的反馈" heading.
        intent.putExtra("title", "反馈回复");
        feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("反馈回复", feedback.topMenu.topMenuTitle.getText().toString());
    }
}
