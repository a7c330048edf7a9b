/*
 * Starts PhotoShowActivity with a server-relative photo path and waits until the image view has a
 * drawable. It then checks that the picture kept its 400-pixel width and that the progress bar was
 * hidden once loading ended.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 18: PhotoShowActivity shows the "photo" from the server and hides its progress bar. */
public class PhotoShowTest extends AppTest {

    @Test
    public void photoLoadsFromServerAndHidesProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShowActivity.class)
                .putExtra("photo", "/Uploads/college1.png");
        PhotoShowActivity photo = Robolectric.buildActivity(PhotoShowActivity.class, intent).setup().get();
        ImageView picture = photo.findViewById(R.id.imgPicture);
        // The image loads in the background, so the drawable stays null until the load completes.
        waitFor(() -> picture.getDrawable() != null);
        assertEquals(400, picture.getDrawable().getIntrinsicWidth()); // 400x300 fits in 480x800
        assertEquals(View.GONE, ((ProgressBar) photo.findViewById(R.id.mProgressBar)).getVisibility());
    }
}
