/*
 * Tests the work exchange features against the test server. These are the login gate on the home
 * tile, the thread list, the thread detail page with its inline reply, the separate reply screen,
 * new posts with and without an image, and which image copies the posting screen deletes.
 * serverThreads asks the server directly and serves as the ground truth for titles and comment
 * counts. commentCount picks one thread from it, so a test can compare counts before and after a
 * reply. openList goes from the home tile to a loaded list, and exists and answer support the
 * attachment test.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-10: work exchange list, thread detail with inline reply, reply screen, new post. */
public class WorkCommunicationTest extends AppTest {

    /** The server's threads, newest first, as the list asks for them. */
    private static List<Map<String, Object>> serverThreads() {
        // The list is read straight after select returns, so it holds the server's answer to this
        // request.
        Model model = new Model(RuntimeEnvironment.getApplication(), true);
        // listRows 1000 brings every thread back in one page, so commentCount finds older threads
        // too.
        model.select(new PostData().add("m", "Workcommunicate").add("a", "index").add("listRows", "1000"));
        return model.getList();
    }

    private static int commentCount(String id) {
        for (Map<String, Object> thread : serverThreads()) {
            // Ids are compared as strings, so the match holds whether the parsed id is a number or
            // a string.
            if (thread.get("id").toString().equals(id)) {
                return Integer.parseInt(thread.get("comment_count").toString());
            }
        }
        // A missing thread fails the test instead of counting as zero comments.
        throw new AssertionError("no thread " + id);
    }

    private static WorkCommunicationActivity openList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.work_communication).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkCommunicationActivity.class.getName(), intent.getComponent().getClassName());
        WorkCommunicationActivity list = Robolectric.buildActivity(WorkCommunicationActivity.class, intent).setup().get();
        ListView listView = list.findViewById(R.id.mListView);
        // Position 0 is a header, so a count above 1 means at least one thread has loaded.
        waitFor(() -> listView.getAdapter().getCount() > 1);
        return list;
    }

    @Test
    public void tileNeedsLoginThenListRowOpensThreadAndInlineReplyReloads() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.work_communication).performClick();
        // Without a login, the tile shows "请先登录" and opens nothing.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        logIn("zhangsan", "123456");
        WorkCommunicationActivity list = openList();
        ListView listView = list.findViewById(R.id.mListView);
        Map<String, Object> newest = serverThreads().get(0);
        // Row 1 is the first thread after the header and must match the server's newest thread.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals(newest.get("title"), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(newest.get("comment_count"), ((TextView) row.findViewById(R.id.count_reply)).getText().toString());

        listView.performItemClick(row, 1, listView.getItemIdAtPosition(1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        String id = newest.get("id").toString();
        // The thread id is passed as an int extra named "id", and 0 comes back only if it is
        // missing.
        assertEquals(Integer.parseInt(id), intent.getIntExtra("id", 0));
        WorkCommunicationDetailActivity detail = Robolectric.buildActivity(WorkCommunicationDetailActivity.class, intent).setup().get();
        WebView webView = detail.findViewById(R.id.web_view);
        // The detail url carries the ukey, id 1 and the thread id as wc_id.
        assertEquals(Common.getHostName() + "Workcommunicate/detail/ukey/YOUR_UKEY/id/1/wc_id/" + id, shadowOf(webView).getLastLoadedUrl());

        // The count is taken before the reply so that an increase of exactly one can be checked.
        int before = commentCount(id);
        // Sending with an empty reply field gives "内容不能为空" and posts nothing.
        detail.findViewById(R.id.reply_send_btn).performClick();
        waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        EditText reply = detail.findViewById(R.id.et_reply);
        reply.setText("我也想知道");
        detail.findViewById(R.id.reply_send_btn).performClick();
        waitFor(() -> "回帖成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reply reloads the web view once and clears the input.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals("", reply.getText().toString());
        assertEquals(before + 1, commentCount(id));
    }

    @Test
    public void replyScreenPostsForLoggedInMemberOnly() {
        // The reply screen is opened directly for thread 2 while no one is logged in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkCommunicationCommentActivity.class).putExtra("id", 2);
        WorkCommunicationCommentActivity comment = Robolectric.buildActivity(WorkCommunicationCommentActivity.class, intent).setup().get();
        View send = comment.findViewById(R.id.top_menu_right);
        send.performClick();
        // Sending with empty content shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.content)).setText("周六见");
        send.performClick();
        // With content but no login, the screen shows "请先登录" and stays open.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());

        logIn("zhangsan", "123456");
        int before = commentCount("2");
        send.performClick();
        // After logging in, the same send finishes the screen. The toast mentions review, yet the
        // thread's count still rises by one.
        waitFor(comment::isFinishing);
        assertEquals("回帖成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, commentCount("2"));
    }

    @Test
    public void newPostsWithAndWithoutImageAppearInTheList() {
        // The media provider is needed for the image pick in the second post.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        logIn("zhangsan", "123456");
        WorkCommunicationActivity list = openList();
        list.findViewById(R.id.top_menu_right).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkCommunicationSendActivity.class.getName(), intent.getComponent().getClassName());

        // The nanoTime suffixes make both titles unique, so the reopened list can be matched
        // against them.
        String plain = "无图帖" + System.nanoTime();
        WorkCommunicationSendActivity send = Robolectric.buildActivity(WorkCommunicationSendActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.content)).setText("内容");
        // Content without a title gives the "请填写标题和内容" toast.
        send.findViewById(R.id.top_menu_right).performClick();
        waitFor(() -> "请填写标题和内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) send.findViewById(R.id.title)).setText(plain);
        send.findViewById(R.id.top_menu_right).performClick();
        waitFor(send::isFinishing);

        String pictured = "有图帖" + System.nanoTime();
        // A second posting screen is built from the same intent for the post with an image.
        send = Robolectric.buildActivity(WorkCommunicationSendActivity.class, intent).setup().get();
        send.findViewById(R.id.photo).performClick();
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(send.getContentResolver(), bitmap, "picked", ""));
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Picking an image makes the attach view visible.
        assertEquals(View.VISIBLE, send.findViewById(R.id.attach).getVisibility());
        ((EditText) send.findViewById(R.id.title)).setText(pictured);
        ((EditText) send.findViewById(R.id.content)).setText("见图");
        send.findViewById(R.id.top_menu_right).performClick();
        waitFor(send::isFinishing);
        assertEquals("发帖成功！", ShadowToast.getTextOfLatestToast());

        WorkCommunicationActivity reopened = openList();
        ListView listView = reopened.findViewById(R.id.mListView);
        // Positions 1 and 2 hold the two newest threads, so the pictured post, sent second, comes
        // first. Its image path is under /Uploads/wc/, while the plain post's image is empty.
        Map<String, Object> first = (Map<String, Object>) listView.getItemAtPosition(1);
        Map<String, Object> second = (Map<String, Object>) listView.getItemAtPosition(2);
        assertEquals(pictured, first.get("title"));
        assertTrue(first.get("image").toString().startsWith("/Uploads/wc/"));
        assertEquals(plain, second.get("title"));
        assertEquals("", second.get("image"));
    }

    private static boolean exists(Uri uri) {
        // A uri exists when the query returns at least one row, and the try-with-resources closes
        // the cursor in every case.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /** Taps the button and answers the screen it starts. */
    private static void answer(WorkCommunicationSendActivity send, int button, int resultCode, Intent data) {
        send.findViewById(button).performClick();
        // The result is delivered against the very intent that the tap started.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, resultCode, data);
    }

    @Test
    public void attachmentsDeleteOnlyTheScreensOwnImages() throws IOException {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // External storage is reported as mounted before the camera button is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ActivityController<WorkCommunicationSendActivity> controller = Robolectric.buildActivity(WorkCommunicationSendActivity.class).setup();
        WorkCommunicationSendActivity send = controller.get();
        View image = send.findViewById(R.id.image);

        // The camera writes into the entry it was given; that full-size entry goes once its copy is attached.
        send.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(send).getNextStartedActivityForResult().intent;
        // EXTRA_OUTPUT holds the media entry that the screen asks the camera to write into.
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 1000 by 800 JPEG at quality 90 is written into that entry, standing for the camera's
        // shot.
        try (OutputStream out = resolver.openOutputStream(shot)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries null data, because the shot was written to the EXTRA_OUTPUT
        // entry instead.
        shadowOf(send).receiveResult(capture, Activity.RESULT_OK, null);
        // The image view's tag holds the uri of the copy that is attached.
        Uri copy = (Uri) image.getTag();
        assertTrue(exists(copy));
        assertFalse(exists(shot));

        // A cancelled capture leaves the attached copy, which removing the image deletes.
        answer(send, R.id.camera, Activity.RESULT_CANCELED, null);
        // Removing the image deletes the copy that was attached.
        send.findViewById(R.id.image_del).performClick();
        assertFalse(exists(copy));

        // A second pick replaces the first copy.
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(resolver, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "picked", ""));
        // Picking twice gives two copies, and the first must be deleted once the second is
        // attached.
        answer(send, R.id.photo, Activity.RESULT_OK, new Intent().setData(picked));
        copy = (Uri) image.getTag();
        answer(send, R.id.photo, Activity.RESULT_OK, new Intent().setData(picked));
        assertFalse(exists(copy));
        copy = (Uri) image.getTag();

        // Leaving the screen deletes its copy, not the picked image.
        controller.destroy();
        // The picked original survives the destroy, and only the screen's own copy is gone.
        assertTrue(exists(picked));
        assertFalse(exists(copy));
    }
}
