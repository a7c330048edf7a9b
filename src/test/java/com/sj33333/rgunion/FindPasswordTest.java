/*
 * Walks the find-password screen from the login activity through a malformed address, an unknown
 * one, a known one, and a destroy while a request runs. BackStackShadowActivity lets the success
 * case pop back to LoginFragment.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.sj33333.rgunion.fragment.FindPasswordFragment;
import com.sj33333.rgunion.fragment.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6: FindPasswordFragment from the login screen's "password_forget". */
@Config(shadows = BackStackShadowActivity.class)
public class FindPasswordTest extends AppTest {

    @Test
    public void findPasswordChecksEmailAndGoesBackOnSuccess() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.password_forget).performClick();
        // Idling runs the pending fragment transaction before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof FindPasswordFragment);
        EditText mail = login.findViewById(R.id.mail);

        mail.setText("zhangsan.example.com");
        login.findViewById(R.id.submit).performClick();
        // Asserted right after the click with no waitFor, so this check must show its toast before
        // any request.
        assertEquals("请填写正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        mail.setText("nobody@example.com");
        login.findViewById(R.id.submit).performClick();
        // The server's answer arrives through a worker thread, so waitFor runs the looper until
        // its toast shows; the screen stays the same.
        waitFor(() -> "该邮箱未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof FindPasswordFragment);

        mail.setText("zhangsan@example.com");
        login.findViewById(R.id.submit).performClick();
        waitFor(() -> "邮件发送成功，请及时查看邮件".equals(ShadowToast.getTextOfLatestToast()));
        // One more idle runs the back-stack pop that follows success.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof LoginFragment);

        // Leaving while a request runs: its answer has no form to report to.
        login.findViewById(R.id.password_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.mail)).setText("zhangsan@example.com");
        login.findViewById(R.id.submit).performClick();
        // The progress dialog shown by submit is kept, so the test can see it close after the
        // activity is destroyed.
        Dialog progress = ShadowDialog.getLatestDialog();
        controller.destroy();
        waitFor(() -> !progress.isShowing());
    }
}
