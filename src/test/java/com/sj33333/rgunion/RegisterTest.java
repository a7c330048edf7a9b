/*
 * Tests the registration fragment reached from the login screen's right header button. The tests
 * cover choosing a head portrait from the media store, submitting the form to the test server,
 * field and email validation, leaving while the request runs, and going back to the login
 * fragment. The BackStackShadowActivity shadow is installed through @Config for every test.
 * openRegister returns the controller so that a test can destroy the activity later. fill types
 * the six form fields in a fixed order.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.fragment.LoginFragment;
import com.sj33333.rgunion.fragment.RegisterFragment;
import com.sj33333.rgunion.model.Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: RegisterFragment from the login screen's 注册 button, with a head portrait from the media store. */
@Config(shadows = BackStackShadowActivity.class)
public class RegisterTest extends AppTest {

    /**
     * Builds LoginActivity, taps top_menu_right and confirms that RegisterFragment now fills
     * root_view.
     */
    private ActivityController<LoginActivity> openRegister() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.top_menu_right).performClick();
        // Fragment transactions run from the main looper, so findFragmentById would still see the
        // login fragment without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof RegisterFragment);
        return controller;
    }

    private static void fill(Activity activity, String username, String mail) {
        // The texts and ids arrays run in parallel, so texts[i] goes into field ids[i]: the
        // username into account, "pass123" into password, and so on down to mail.
        String[] texts = {username, "pass123", "容桂五金厂", "李四", "13900000000", mail};
        int[] ids = {R.id.account, R.id.password, R.id.company_name, R.id.contact, R.id.phone, R.id.mail};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    @Test
    public void registersWithHeadPortraitAndReturnsToLogin() {
        // Registers MediaStoreStandIn under the "media" authority, so that insertImage and reading
        // back the picked uri go through it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        LoginActivity login = openRegister().get();
        login.findViewById(R.id.head_portrait).performClick();
        // Tapping the head portrait starts an activity for result, and its intent is kept so the
        // result can be delivered against it.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        String pickedUri = MediaStore.Images.Media.insertImage(login.getContentResolver(), picked, "picked", "");
        // Delivers RESULT_OK with the inserted image's uri, as if the user had picked it.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(pickedUri)));
        Bitmap head = (Bitmap) ((ImageView) login.findViewById(R.id.head_portrait_image)).getTag();
        // The picked image is 300 by 200, and the bitmap kept as the view's tag is 128 wide, so
        // the portrait is scaled before it is kept.
        assertEquals(128, head.getWidth());

        // The nanoTime suffix keeps the username new, so the server never answers that the name is
        // taken.
        String username = "reg" + System.nanoTime();
        fill(login, username, username + "@example.com");
        login.findViewById(R.id.submit).performClick();
        // Registration answers asynchronously, so the test waits for the success toast and then
        // expects the login fragment back in root_view.
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof LoginFragment);

        // Logging in through Model with the new name and password shows that the account exists. A
        // head_img path under /Uploads/member/ shows that the portrait was uploaded with it.
        Model model = new Model(login, true);
        model.select(new PostData().add("m", "Member").add("a", "login").add("username", username).add("password", "pass123"));
        assertEquals(1, model.getStatus());
        assertTrue(model.getList().get(0).get("head_img").toString().startsWith("/Uploads/member/"));
    }

    @Test
    public void leavingBeforeTheAnswerDropsItAndTheTemporaryImage() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        ActivityController<LoginActivity> controller = openRegister();
        LoginActivity login = controller.get();
        login.findViewById(R.id.head_portrait).performClick();
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        String picked = MediaStore.Images.Media.insertImage(login.getContentResolver(), Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "picked", "");
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
        String username = "reg" + System.nanoTime();
        fill(login, username, username + "@example.com");
        login.findViewById(R.id.submit).performClick();
        // The progress dialog for the running request is taken before the activity is destroyed,
        // so the wait below can see it close.
        Dialog progress = ShadowDialog.getLatestDialog();
        controller.destroy(); // the user leaves while the request runs
        // The answer finds no form to report to, and the temporary copy of the head portrait goes.
        waitFor(() -> !progress.isShowing() && login.getCacheDir().list((dir, name) -> name.startsWith("media-")).length == 1);
    }

    @Test
    public void registerChecksFieldsEmailAndTakenNameThenBackPopsToLogin() {
        LoginActivity login = openRegister().get();
        // An empty mail field gives the required-fields toast before any request is made.
        fill(login, "zhangsan", "");
        login.findViewById(R.id.submit).performClick();
        assertEquals("以上全部为必填信息", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mail)).setText("zhangsan@example");
        // A mail address with no dot after the "@" is refused with the email toast.
        login.findViewById(R.id.submit).performClick();
        assertEquals("请填写正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mail)).setText("zhangsan2@example.com");
        // The name zhangsan already exists on the server, so the answer is the name-taken toast
        // and the form stays open.
        login.findViewById(R.id.submit).performClick();
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof RegisterFragment);

        // The left header button on the register screen pops back to the login fragment without
        // finishing LoginActivity.
        login.findViewById(R.id.top_menu_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.root_view) instanceof LoginFragment);
        assertFalse(login.isFinishing());
    }
}
