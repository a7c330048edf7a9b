package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sj33333.rgunion.beans.News;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: the Xinhua intro list (category 4); issue 4: a row's image comes from the server. */
public class XinhuaIntroActivityTest extends AppTest {

    @Test
    public void listShowsServerImagesAndRowOpensItsPage() {
        XinhuaIntroActivity intro = Robolectric.buildActivity(XinhuaIntroActivity.class).setup().get();
        ListView list = intro.findViewById(R.id.mListView);
        waitFor(() -> list.getCount() == 1 + 2 && list.getChildCount() == 1 + 2);
        assertEquals("工会主席", ((Map<?, ?>) list.getItemAtPosition(1)).get("title"));
        // /Uploads/news.png is 200x150; the adapter asks for it within 128x128.
        ImageView image = list.getChildAt(1).findViewById(R.id.adapter_img);
        waitFor(() -> bitmap(image.getDrawable()) != null && bitmap(image.getDrawable()).getWidth() == 128);
        assertEquals(96, bitmap(image.getDrawable()).getHeight());

        Intent row = openRow(2);
        assertEquals("15", ((News) row.getSerializableExtra("news")).getId());
        NewsShowActivity show = Robolectric.buildActivity(NewsShowActivity.class, row).setup().get();
        WebView web = show.findViewById(R.id.mWebView);
        assertEquals("http://localhost:" + server.port() + "/News/show/ukey/YOUR_UKEY_HERE/id/15", shadowOf(web).getLastLoadedUrl());
    }

    /** Starts the list and taps the row at that position (row 0 is the header); the intent it starts. */
    static Intent openRow(int position) {
        XinhuaIntroActivity intro = Robolectric.buildActivity(XinhuaIntroActivity.class).setup().get();
        ListView list = intro.findViewById(R.id.mListView);
        waitFor(() -> list.getCount() > position);
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(intro).getNextStartedActivity();
        assertEquals(NewsShowActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Bitmap bitmap(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
