/*
 * Follows login from HomeActivity's top-right button into LoginActivity, which hosts
 * LoginFragment. An empty form is refused with a toast, and a wrong password keeps the screen open
 * with no one logged in. The right password with remember checked finishes the screen and logs in,
 * and home hides its button only after it is resumed again. A later LoginActivity must come
 * prefilled from the remembered login and keep it remembered after logging in once more. The
 * second test destroys the activity while the request runs, and still expects the login to be
 * stored.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sj33333.rgunion.beans.User;
import com.sj33333.rgunion.fragment.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 4: login from HomeActivity's button, with LoginFragment in LoginActivity. */
public class LoginTest extends AppTest {

    @Test
    public void loginFromHomeButtonRemembersAndHidesTheButton() {
        // The controller is kept so that home can be paused and resumed later.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        View loginButton = home.findViewById(R.id.top_menu_right);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        loginButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof LoginFragment);

        login.findViewById(R.id.submit).performClick();
        // Empty fields are refused before any request is sent, so no wait is needed here.
        assertEquals("请填写密码和用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.account)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.submit).performClick();
        // This toast follows the server's answer, so it must be waited for.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(User.checkLogin(login));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.password_remember)).setChecked(true);
        login.findViewById(R.id.submit).performClick();
        waitFor(login::isFinishing);
        // The check is made with home's context, so the stored login can be seen outside
        // LoginActivity.
        assertTrue(User.checkLogin(home));
        // The button's visibility is set on resume; without this pause and resume cycle it would
        // still read VISIBLE.
        homeController.pause().resume();
        assertEquals(View.GONE, loginButton.getVisibility());

        // The next login form is filled from the remembered login, and logging in keeps it remembered.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.account)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.password_remember)).isChecked());
        // The prefilled form must log in and finish by itself. The third screen then shows that
        // the password is still remembered.
        again.findViewById(R.id.submit).performClick();
        waitFor(again::isFinishing);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("123456", ((EditText) third.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void leavingBeforeTheAnswerStillLogsIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.account)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.submit).performClick();
        controller.destroy(); // the user leaves while the request runs
        // The destroyed activity still serves as the Context for the check, which holds once the
        // request has completed.
        waitFor(() -> User.checkLogin(login));
    }
}
