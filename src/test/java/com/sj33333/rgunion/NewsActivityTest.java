/*
 * Opens the news column from the home tile and checks its paging. It shows five rows at first, two
 * more once the list is scrolled to its last row, and the first five again after a pull-down
 * refresh. The small screen qualifier makes page 1 overflow, so more loads only on that scroll. A
 * row click must then start NewsShowActivity with that row's News, and its WebView must load the
 * detail URL. rowIds skips header row 0, and ids builds the expected id list.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.sj33333.rgunion.beans.News;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 2: the home tile's news column; and job 3's page for a row. */
@Config(qualifiers = "w320dp-h360dp") // page 1 overflows: more comes only when scrolled to the end
public class NewsActivityTest extends AppTest {

    @Test
    public void latestNewsPagesRefreshesAndOpensRowPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.latest_news).performClick();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = news.findViewById(R.id.mListView);
        // 1 + 5: the header plus the five rows of page 1.
        waitFor(() -> list.getCount() == 1 + 5); // row 0 is the header
        assertEquals(ids(1, 5), rowIds(list));

        // Selecting the last position scrolls to the end, which is what asks for page 2.
        list.setSelection(list.getCount() - 1); // the user scrolls to the end
        // Page 2 adds ids 6 and 7, for seven rows in all.
        waitFor(() -> list.getCount() == 1 + 7);
        assertEquals(ids(1, 7), rowIds(list));

        // Sampled before the pull. The wait below also needs the thread count back at this value,
        // so the list is not read while a loader is still running.
        long threads = loadThreads();
        pull(list);
        waitFor(() -> list.getCount() == 1 + 5 && loadThreads() == threads); // the refresh's thread replaces the first
        assertEquals(ids(1, 5), rowIds(list));

        // Position 3 is the third data row, whose id is 3.
        shadowOf(list).performItemClick(3);
        Intent row = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsShowActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("3", ((News) row.getSerializableExtra("news")).getId());
        NewsShowActivity show = Robolectric.buildActivity(NewsShowActivity.class, row).setup().get();
        WebView web = show.findViewById(R.id.mWebView);
        assertEquals("http://localhost:" + server.port() + "/News/messagedetail/ukey/YOUR_UKEY_HERE/id/3",
                shadowOf(web).getLastLoadedUrl());
    }

    /** A finger drags the list down (back to its top, then past the header's height) and lets go. */
    private static void pull(ListView list) {
        // Down at y 10, then moves in steps of 20 from 30 to 1010 (50 moves), then up at 1010. The
        // pull is far deeper than the header.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1010; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1010, 0));
    }

    private static List<String> rowIds(ListView list) {
        List<String> ids = new ArrayList<>();
        // Starts at 1 to skip the header row.
        for (int i = 1; i < list.getCount(); i++) {
            ids.add(((Map<?, ?>) list.getItemAtPosition(i)).get("id").toString());
        }
        return ids;
    }

    private static List<String> ids(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            ids.add(String.valueOf(i));
        }
        return ids;
    }
}
