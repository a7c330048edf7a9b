package com.sj33333.rgunion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sj33333.rgunion.AppTest;
import com.sj33333.rgunion.NewsShowActivity;
import com.sj33333.rgunion.R;
import com.sj33333.rgunion.WebActivity;
import com.sj33333.rgunion.beans.College;
import com.sj33333.rgunion.beans.Contactus;
import com.sj33333.rgunion.beans.News;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.NewsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Job 20: the support fragments in a plain FragmentActivity whose intent carries the "college". */
public class FragmentsTest extends AppTest {

    private FragmentActivity activity;

    private void host(Fragment... fragments) {
        // A device's network has a type name (MyFragment reads it); Robolectric's default has none.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        College college = new College();
        college.setId("1");
        college.setName("容桂职业技术学校");
        college.setName_en("Ronggui Vocational School");
        college.setImage("/Uploads/college1.png");
        college.setIntro("<p>创办于<b>1990</b>年</p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("college", college);
        activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) transaction.add(android.R.id.content, fragment);
        transaction.commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private Intent tap(ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newsFragmentListsCategoryOneAndRowOpensItsPage() {
        NewsFragment news = new NewsFragment();
        host(news);
        assertEquals("最新消息", text(news, R.id.top_menu_title));
        ListView list = news.getView().findViewById(R.id.mListView);
        waitFor(() -> list.getCount() == 3); // header + news 12 and 13
        long threads = loadThreads();
        news.init(); // what a pull to refresh runs
        waitFor(() -> list.getCount() == 3 && loadThreads() == threads);
        assertTrue(news.mModel instanceof NewsModel);
        Intent intent = tap(list, 1);
        assertEquals(NewsShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", ((News) intent.getSerializableExtra("news")).getId());
        NewsShowActivity show = Robolectric.buildActivity(NewsShowActivity.class, intent).setup().get();
        String page = shadowOf((android.webkit.WebView) show.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Common.getHostName() + "News/show/") && page.endsWith("/id/12"));
        activity.getSupportFragmentManager().beginTransaction().remove(news).commit();
        waitFor(() -> loadThreads() == threads - 1); // the list's thread goes with it
    }

    @Test
    public void galleriesLeftBeforeTheirAnswersShowNothing() throws InterruptedException {
        CollegeImageFragment images = new CollegeImageFragment();
        CollegeCertificateFragment certificates = new CollegeCertificateFragment();
        host();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, images).add(android.R.id.content, certificates).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().remove(images).remove(certificates).commit();
        manager.executePendingTransactions();
        waitFor(() -> images.mModel != null && images.mModel.getStatus() == 1 && certificates.mModel != null && certificates.mModel.getStatus() == 1);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle(); // the answers arrive after the fragments left
        assertNull(((Gallery) images.mView.findViewById(R.id.gallery)).getAdapter());
    }

    @Test
    public void introFragmentSixRowsOpenTheirNewsPages() {
        IntroFragment intro = new IntroFragment();
        host(intro);
        assertEquals("栏目全景", text(intro, R.id.top_menu_title));
        ListView list = intro.getView().findViewById(R.id.main_list);
        assertEquals(6, list.getCount());
        for (int i = 0; i < 6; i++) {
            Intent intent = tap(list, i);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("News/show/id/" + (i + 1), intent.getStringExtra("str"));
            assertEquals(list.getItemAtPosition(i), intent.getStringExtra("title"));
        }
    }

    @Test
    public void contactusRowsAndHotlineCallsAfterConfirm() {
        Contactus contactus = new Contactus();
        contactus.setId("1");
        contactus.setArea("容桂");
        contactus.setAddress("容桂街道文化路1号");
        contactus.setTel1("0757-28300000");
        contactus.setSignup_time("每年三月报名");
        Bundle arguments = new Bundle();
        arguments.putSerializable("contactus", contactus);
        ContactusFragment fragment = new ContactusFragment();
        fragment.setArguments(arguments);
        host(fragment);
        assertEquals("容桂", text(fragment, R.id.txtArea));
        ListView list = fragment.getView().findViewById(R.id.mListView);
        assertEquals("报名地点：容桂街道文化路1号", list.getItemAtPosition(0));
        assertEquals("招生热线：0757-28300000", list.getItemAtPosition(1));
        assertEquals(Common.getHostName() + "Contactus/map/id/1",
                shadowOf((android.webkit.WebView) fragment.getView().findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertNull(tap(list, 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // only the hotline asks
        assertNull(tap(list, 1)); // asks first
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0757-28300000", call.getDataString());
    }

    @Test
    public void collegeIntroAndSpecialties() {
        CollegeIntroFragment intro = new CollegeIntroFragment();
        CollegeSpecialtyFragment specialties = new CollegeSpecialtyFragment();
        host(intro, specialties);
        assertEquals("容桂职业技术学校", text(intro, R.id.txtName));
        assertEquals("Ronggui Vocational School", text(intro, R.id.txtEName));
        assertEquals("创办于1990年", text(intro, R.id.txtIntro).trim());
        ImageView logo = intro.getView().findViewById(R.id.logo);
        waitFor(() -> logo.getDrawable() != null);

        ListView list = specialties.getView().findViewById(R.id.mListView);
        waitFor(() -> list.getCount() == 3); // header + two specialties
        Intent intent = tap(list, 1);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("机电一体化", intent.getStringExtra("title"));
        assertEquals(Common.getHostName() + "Specialty/show/id/1", intent.getStringExtra("url"));
    }

    @Test
    public void collegeImageAndCertificateGalleriesShowTheFirstImage() {
        CollegeImageFragment images = new CollegeImageFragment();
        CollegeCertificateFragment certificates = new CollegeCertificateFragment();
        host(images, certificates);
        assertEquals("容桂职业技术学校", text(certificates, R.id.txtName));
        Gallery imageGallery = images.getView().findViewById(R.id.gallery);
        Gallery certificateGallery = certificates.getView().findViewById(R.id.gallery);
        waitFor(() -> imageGallery.getAdapter() != null && certificateGallery.getAdapter() != null);
        assertEquals(2, imageGallery.getAdapter().getCount());
        assertEquals(1, certificateGallery.getAdapter().getCount());
        ImageView image = images.getView().findViewById(R.id.img);
        ImageView certificate = certificates.getView().findViewById(R.id.img);
        // college1.png is 400x300 and cert1.png 300x400: both fit in 480x800 as they are.
        waitFor(() -> image.getDrawable().getIntrinsicWidth() == 400 && certificate.getDrawable().getIntrinsicWidth() == 300);
    }
}
