/*
 * Drives NewsShowActivity's attachment mailing. The top-right button opens an email dialog. A
 * malformed address gets a refusal alert and the dialog stays open; a valid one gets a sent alert,
 * and the dialog closes. The address is then stored in shared preferences and filled in the next
 * time. The second test starts the activity with only a newsId extra and expects the web view to
 * load the show page for that id. send returns the alert that appears after the click, not one
 * already showing.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sj33333.rgunion.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: the news page's attachment sent by email, and a start by newsId (as a push gives it). */
public class NewsShowActivityTest extends AppTest {

    @Test
    public void attachmentGoesByEmailAndTheAddressIsKept() throws InterruptedException {
        // News 15 (category 4) has an attachment.
        NewsShowActivity show = Robolectric.buildActivity(NewsShowActivity.class, XinhuaIntroActivityTest.openRow(2)).setup().get();
        View download = show.findViewById(R.id.top_menu_right);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        AlertDialog emailDialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText email = emailDialog.findViewById(R.id.email);
        // Empty the first time, since no address has been stored yet.
        assertEquals("", email.getText().toString());

        email.setText("not-an-address");
        AlertDialog refusal = send(emailDialog);
        assertEquals("邮箱地址不正确", shadowOf(refusal).getMessage().toString());
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !refusal.isShowing());
        // Closing the refusal leaves the email dialog open for another try.
        assertTrue(emailDialog.isShowing()); // refused: the user may try again

        // Sleeping just past the two-second guard keeps the second send click from being ignored.
        Thread.sleep(2100); // the send button ignores a second click within two seconds
        email.setText("li@example.com");
        AlertDialog sent = send(emailDialog);
        assertEquals("附件已发送到 li@example.com", shadowOf(sent).getMessage().toString());
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Acknowledging the sent alert also closes the email dialog.
        waitFor(() -> !emailDialog.isShowing());

        download.performClick();
        EditText next = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.email);
        assertEquals("li@example.com", next.getText().toString());
        // The prefill comes from this receiveEmail entry in the app's shared preferences file.
        assertEquals("li@example.com", RuntimeEnvironment.getApplication()
                .getSharedPreferences(Common.getSharedPreferencesFile(), Context.MODE_PRIVATE).getString("receiveEmail", null));
    }

    @Test
    public void newsIdAloneLoadsThePage() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewsShowActivity.class).putExtra("newsId", "12");
        NewsShowActivity show = Robolectric.buildActivity(NewsShowActivity.class, push).setup().get();
        WebView web = show.findViewById(R.id.mWebView);
        // The page loads only after the activity has handled the id, so the URL is null until
        // then.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://localhost:" + server.port() + "/News/show/ukey/YOUR_UKEY_HERE/id/12", shadowOf(web).getLastLoadedUrl());
    }

    /** Clicks the dialog's send button; the alert with the server's answer. */
    private static AlertDialog send(AlertDialog emailDialog) {
        // The email dialog itself is the latest alert at this point. Remembering it lets the wait
        // spot the answer as a new dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        emailDialog.findViewById(R.id.btnSend).performClick();
        // Compared by reference: a different dialog object means the answer has arrived.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
