/*
 * Loads images by url, starting a new thread per request, and caches the decoded bitmaps in memory
 * keyed by the url string as given. loadDrawable answers from the cache at once; otherwise a
 * thread fetches and decodes the image, then posts to the main looper to store the bitmap and call
 * back. Callers tag their views with the url and compare it in the callback, since a recycled view
 * may want another image by then.
 */
package com.sj33333.rgunion.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sj33333.rgunion.common.Common;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images on a worker thread and keeps them by url. The callback runs on the main thread and
 * gets null when the load fails.
 */
public class AsyncImageLoader {

    public interface ImageCallback {
        void imageLoaded(Drawable imageDrawable, String imageUrl);
    }

    // Read and written on the main thread only.
    private Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
    /**
     * Bound to the main looper whichever thread made the loader, so cache writes and callbacks run
     * on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the cached image (after giving it to the callback too), else null and loads it.
     */
    public Drawable loadDrawable(final Context context, final String imageUrl, final ImageCallback imageCallback) {
        Bitmap cached = imageCache.get(imageUrl);
        if (cached != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), cached);
            imageCallback.imageLoaded(drawable, imageUrl);
            return drawable;
        }
        // Each miss starts its own thread. Only a decoded bitmap is cached, so a url that failed
        // is fetched again on the next request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(imageUrl);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageCache.put(imageUrl, bitmap);
                        }
                        imageCallback.imageLoaded(bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap), imageUrl);
                    }
                });
            }
        }).start();
        return null;
    }

    private static Bitmap loadBitmap(String imageUrl) {
        String url = imageUrl;
        // A path without a scheme is on the server.
        if (url.indexOf("://") < 0) {
            // For example, "upload/a.jpg" and "/upload/a.jpg" both become the host plus
            // "upload/a.jpg", because getHostName always ends in '/'.
            url = Common.getHostName() + (url.startsWith("/") ? url.substring(1) : url);
        }
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream gives null for data it cannot decode, which the callback receives just
            // like a failed fetch.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.d("rgunion", "image not loaded: " + url);
            return null;
        }
    }
}
