/*
 * Tests the version check that HomeActivity makes when it starts, against a server that offers
 * version 2. With the app's own version code older, an alert offers the update, and its positive
 * button opens the download url in a view intent. With the version code raised to 5, the check
 * completes and no alert appears.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sj33333.rgunion.model.Model;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the update check at start, against the server's version 2. */
public class UpdateCheckTest extends AppTest {

    @Test
    public void olderAppIsOfferedTheUpdateWhoseButtonOpensDownurls() {
        // The check answers asynchronously, so the test waits for the alert instead of reading it
        // straight after setup.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本有更新", shadowOf(dialog).getTitle().toString());
        assertEquals("发现新版本 2.0：修正若干问题，欢迎更新。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download url points at the local test server's port.
        assertEquals("http://localhost:" + server.port() + "/download/rgunion-2.apk", view.getDataString());
    }

    @Test
    public void newerAppGetsNoDialog() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name);
        // The installed versionCode is raised above the server's 2 before HomeActivity is built,
        // so the check sees the newer version.
        info.versionCode = 5;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The check has answered when its model holds the server's refusal; then the answer is handled.
        Field field = HomeActivity.class.getDeclaredField("checkUpdateModel");
        field.setAccessible(true);
        waitFor(() -> {
            try {
                Model model = (Model) field.get(home);
                return model != null && "已是最新版本".equals(model.getInfo());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The pause and the wait that returns at once leave room for the answer to be handled, so
        // an alert shown late would still be caught by the assertion.
        Thread.sleep(200);
        waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
