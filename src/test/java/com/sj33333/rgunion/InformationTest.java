/*
 * Walks the information screen reached from MoreActivity's first row. Each of its six rows must
 * start the expected activity with the expected extra and a title equal to the row's text. The
 * tests then follow the leadership row, and the law row down through a nested category, a leaf
 * list and the detail page's URL. tap clicks a row and returns the intent Robolectric recorded,
 * and start checks that intent's target and builds the activity from it, so each step feeds the
 * next. waitRows polls because rows arrive after a server call.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sj33333.rgunion.common.Common;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the information window's six rows, the leadership list and the nested law categories. */
public class InformationTest extends AppTest {

    /** Taps a row of the activity's list and returns the intent it starts. */
    private static Intent tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // A null view is passed; the position and the id are both the row index.
        list.performItemClick(null, position, position);
        // Reading the recorded intent consumes it, so each tap returns its own. If the click
        // started nothing, this is null and the next start call fails.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checking the target here makes a wrong row fail at once, rather than building some other
        // screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static InformationActivity information() {
        return start(InformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class));
    }

    /** Waits for the list's rows (header row 0 included) and returns the row at position. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> waitRows(Activity activity, int count, int position) {
        ListView list = activity.findViewById(R.id.mListView);
        // The count includes header row 0, so a count of 3 means two data rows.
        waitFor(() -> list.getCount() == count);
        return (Map<String, Object>) list.getItemAtPosition(position);
    }

    @Test
    public void moreFirstRowOpensInformationWhoseSixRowsOpenTheirPages() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        InformationActivity info = start(InformationActivity.class, tap(more, R.id.fragment_setting_listview, 0));
        String host = Common.getHostName();
        Object[][] rows = {
                {WebActivity.class, "url", host + "Feedback/index/device_id/" + Common.getOpenUDID(info)},
                {LeadershipActivity.class, "cat_id", "4"},
                {GuidelinesCatActivity.class, "parent_id", "37"},
                {WebActivity.class, "url", host + "Trademark/index/trade_type/0"},
                {WebActivity.class, "url", host + "Trademark/index/trade_type/1"},
                {WebActivity.class, "url", host + "Brand/index"}};
        ListView list = info.findViewById(R.id.fragment_setting_listview);
        // The list's six rows line up in order with the six entries of rows.
        assertEquals(6, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            Intent opened = tap(info, R.id.fragment_setting_listview, i);
            assertEquals(((Class<?>) rows[i][0]).getName(), opened.getComponent().getClassName());
            assertEquals(rows[i][2], opened.getStringExtra((String) rows[i][1]));
            // Each screen is titled by its row.
            String title = rows[i][0] == WebActivity.class ? "title" : "cat_name";
            // Here the list item is the row's text itself, so it is compared directly with the
            // extra.
            assertEquals(list.getItemAtPosition(i), opened.getStringExtra(title));
        }
    }

    @Test
    public void leadershipListsCategoryFour() {
        LeadershipActivity leaders = start(LeadershipActivity.class, tap(information(), R.id.fragment_setting_listview, 1));
        assertEquals("组织架构", leaders.topMenu.topMenuTitle.getText().toString());
        assertEquals("工会主席", waitRows(leaders, 3, 1).get("title"));
        assertEquals("工会组织架构图", waitRows(leaders, 3, 2).get("title"));
    }

    @Test
    public void lawCategoriesNestThenListThenOpenDetailPage() {
        GuidelinesCatActivity laws = start(GuidelinesCatActivity.class, tap(information(), R.id.fragment_setting_listview, 2));
        assertEquals("劳动法规", waitRows(laws, 3, 1).get("cat_name"));
        // Row 1 of the top categories is its first data row. Tapping it opens another
        // GuidelinesCatActivity with that row's id as parent and its name as title.
        GuidelinesCatActivity nested = start(GuidelinesCatActivity.class, tap(laws, R.id.mListView, 1)); // child 1
        assertEquals("38", nested.getIntent().getStringExtra("parent_id"));
        assertEquals("劳动法规", nested.topMenu.topMenuTitle.getText().toString());
        assertEquals("劳动合同", waitRows(nested, 3, 1).get("cat_name"));
        // The nested list's row 1 is a leaf category, so it opens GuidelinesActivity with a cat_id
        // instead of another category level.
        GuidelinesActivity guidelines = start(GuidelinesActivity.class, tap(nested, R.id.mListView, 1)); // leaf
        assertEquals("40", guidelines.getIntent().getStringExtra("cat_id"));
        assertEquals("劳动合同法全文", waitRows(guidelines, 2, 1).get("title"));
        NewsShowActivity show = start(NewsShowActivity.class, tap(guidelines, R.id.mListView, 1));
        String page = shadowOf(show.webView).getLastLoadedUrl();
        // Only the start and end of the URL are fixed, leaving its middle free; the page URL is
        // the failure message.
        assertTrue(page, page.startsWith(Common.getHostName() + "News/show/") && page.endsWith("/id/17"));
    }
}
