/*
 * Registers a new member through Member/register, logs in as that member, and drives
 * PasswordChangeActivity. Submit checks the fields in order (current, new, confirmation, then that
 * the two new ones match), showing a toast for the first that fails. Only then does it ask the
 * server, which refuses a wrong current password and keeps the screen open. With the right one,
 * the screen finishes. loginStatus, a direct Member login through Model, then shows the new
 * password works (status 1) and the old one does not (status 0).
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.common.SimplePost;
import com.sj33333.rgunion.model.Model;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 13: change password, on a member of its own so zhangsan keeps 123456. */
public class PasswordChangeTest extends AppTest {

    /**
     * Logs in without any screen and returns Model's status: 1 for success and 0 for a refusal, as
     * asserted below.
     */
    private static int loginStatus(String username, String password) {
        Model model = new Model(RuntimeEnvironment.getApplication(), true);
        model.select(new PostData().add("m", "Member").add("a", "login").add("username", username).add("password", password));
        return model.getStatus();
    }

    @Test
    public void checksInOrderRefusesWrongOldPasswordThenNewOneLogsIn() throws IOException {
        // nanoTime makes the name unique, so a later run never collides with an earlier
        // registration.
        String username = "pw" + System.nanoTime();
        // The answer is not read; if registration failed, the logIn below fails too.
        SimplePost.post(Common.getHostName() + "Member/register", new PostData().add("username", username)
                .add("password", "old111").add("email", username + "@example.com").getMap(), new ArrayList<>());
        logIn(username, "old111");
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        EditText current = screen.findViewById(R.id.current_password);
        EditText fresh = screen.findViewById(R.id.new_password);
        EditText again = screen.findViewById(R.id.new_password2);

        // Each submit fills one more field, so each toast names the first check that still fails.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        current.setText("wrong1");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fresh.setText("new222");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        again.setText("new333");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("新密码两次输出不一样", ShadowToast.getTextOfLatestToast());
        again.setText("new222");
        screen.findViewById(R.id.submit).performClick();
        // This refusal comes from the server after the local checks pass, so it must be waited
        // for.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        current.setText("old111");
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loginStatus(username, "new222"));
        assertEquals(0, loginStatus(username, "old111"));
    }
}
