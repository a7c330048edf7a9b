/*
 * Drives HomeActivity under Robolectric and checks what it shows: the title, the six tiles, and
 * the ad pager, whose adapter arrives only after a server answer. The second test loads the ads
 * once while online. It then clears the active network and starts a new HomeActivity, which must
 * still show the same three ads from what the first load kept. Both tests use the inherited
 * waitFor to poll until a condition holds.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sj33333.rgunion.pageindicator.AdViewPager;

/** Job 1, and the README's start command: the launcher against the server stand-in. */
public class HomeActivityTest extends AppTest {

    @Test
    public void homeShowsTitleTilesAndAdCaptions() {
        // setup() runs create, start and resume, so the views are attached and laid out; isShown
        // below depends on that.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.top_menu_title);
        assertEquals("容桂工会", title.getText().toString());
        System.out.println("Home: " + title.getText());
        int[] tiles = {R.id.latest_news, R.id.union_spirit, R.id.anecdote, R.id.work_communication, R.id.union_video, R.id.setting};
        for (int tile : tiles) {
            View view = home.findViewById(tile);
            assertTrue(view.isShown());
        }
        final AdViewPager pager = home.findViewById(R.id.viewpager);
        // The adapter is set only when the ad request answers, so getCount in the loop must not be
        // read before this.
        waitFor(() -> pager.getAdapter() != null);
        TextView caption = home.findViewById(R.id.fragment_home_text1);
        System.out.println("Ad captions:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            // A page's caption may fill in after the page change, so each page waits for text
            // first. The assert after the loop checks the last page's caption.
            waitFor(() -> caption.getText().length() > 0);
            System.out.println("  " + caption.getText());
        }
        assertEquals("工会会员服务月", caption.getText().toString());
    }

    @Test
    public void offlineStartShowsTheAdsKeptFromTheLastLoad() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final AdViewPager loaded = first.findViewById(R.id.viewpager);
        waitFor(() -> loaded.getAdapter() != null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next activity sees no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains posted main-thread work so the offline activity has bound its kept ads before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        AdViewPager pager = offline.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
