/*
 * Opens MoreActivity from the home setting tile and clicks its three rows twice. Logged out, row 0
 * still opens InformationActivity, while rows 1 and 2 only show the log-in-first toast. After
 * logIn, row 1 opens PasswordChangeActivity, and row 2 logs out, finishes the screen and confirms
 * with a toast.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sj33333.rgunion.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the setting tile opens MoreActivity; its three rows. */
public class MoreActivityTest extends AppTest {

    @Test
    public void settingRowsOpenInformationAndGuardPasswordAndLogout() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.setting).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        ListView rows = more.findViewById(R.id.fragment_setting_listview);

        shadowOf(rows).performItemClick(0);
        assertEquals(InformationActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        shadowOf(rows).performItemClick(1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Proves that the refused row started no activity.
        assertNull(shadowOf(more).getNextStartedActivity());
        // Cleared because row 2 shows the same text. Without the reset, the next assert could pass
        // on row 1's leftover toast.
        ShadowToast.reset();
        shadowOf(rows).performItemClick(2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused logout leaves the screen open.
        assertFalse(more.isFinishing());

        // The login happens while the screen stays open, so the rows read the login state when
        // clicked, not when created.
        logIn("zhangsan", "123456");
        shadowOf(rows).performItemClick(1);
        assertEquals(PasswordChangeActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        shadowOf(rows).performItemClick(2);
        assertFalse(User.checkLogin(more));
        assertTrue(more.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }
}
