/*
 * Follows the union_video tile from HomeActivity to VideoActivity and on to VideoWebViewActivity.
 * Each screen is built from the intent the previous one started. The test checks the list loaded
 * from the server, the row title, the play url passed on, the web view resuming after a pause, and
 * the back button closing the player.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sj33333.rgunion.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 11: the union_video tile lists the server's videos; a row plays in VideoWebViewActivity. */
public class VideoTest extends AppTest {

    @Test
    public void videoTileListsVideosAndRowPlaysItsUrl() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.union_video).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("工会视频", videos.topMenu.topMenuTitle.getText().toString());
        ListView list = videos.findViewById(R.id.mListView);
        // The count is three, a header plus two videos, so every video row sits one position after
        // its index in the server's list.
        waitFor(() -> list.getCount() == 3); // header + two videos
        // Position 2 is the second video.
        TextView title = list.getAdapter().getView(2, null, list).findViewById(R.id.title);
        assertEquals("职工技能大赛集锦", title.getText().toString());
        // Position 1 is the first video, which is why its title and id are expected below.
        list.performItemClick(null, 1, 0); // row 1 is the first video
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("工会宣传片", play.getStringExtra("title"));
        // The play url is the host name plus "Video/play/id/" plus the video's id.
        String url = Common.getHostName() + "Video/play/id/1";
        assertEquals(url, play.getStringExtra("url"));

        // The player is paused and resumed so the check below can see that the web view was
        // resumed as well.
        VideoWebViewActivity player = Robolectric.buildActivity(VideoWebViewActivity.class, play).setup().pause().resume().get();
        assertEquals(url, shadowOf(player.webView).getLastLoadedUrl());
        assertTrue(shadowOf(player.webView).wasOnResumeCalled()); // the video goes on after a pause
        assertEquals("工会宣传片", player.topMenu.topMenuTitle.getText().toString());
        // Page history is made available here, yet the back button must still finish the player,
        // unlike WebActivity, which steps back first.
        shadowOf(player.webView).setCanGoBack(true);
        player.topMenu.topMenuLeft.performClick(); // closes even with page history
        assertTrue(player.isFinishing());
    }
}
