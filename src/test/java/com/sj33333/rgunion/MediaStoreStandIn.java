/*
 * A ContentProvider that keeps each inserted image as a file named media-<id>.jpg in the cache
 * dir. insert hands out increasing ids and registers stream suppliers with Robolectric's resolver
 * for the new uri, so writing and reading that uri go to the file. query reports a row only once
 * the file exists, and delete removes the file. update changes nothing and always answers 1.
 */
package com.sj33333.rgunion;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import org.robolectric.Shadows;

/**
 * Stands in for the host's media provider (authority "media"): images kept as files in the cache
 * dir; a row's columns are _id, _data (the file path), _display_name, title, as the app reads them.
 * Streams go through Robolectric's resolver (its ParcelFileDescriptor can't close on Java 17).
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Ids count up from 1 for each provider instance and are never reused, even after a delete.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(Uri uri) {
        // parseId reads the uri's last segment, which must be numeric; for example, a uri ending
        // in /7 maps to media-7.jpg.
        return new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri) + ".jpg");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, nextId++);
        File file = file(item);
        // The FileOutputStream is opened only when the resolver calls the supplier, so insert by
        // itself creates no file.
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                // A supplier cannot throw checked exceptions, so a file that cannot be opened is
                // reported unchecked.
                throw new UncheckedIOException(e);
            }
        });
        Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "_display_name", "title"});
        // Until something has been written there is no file, so the cursor stays empty.
        if (file(uri).exists()) {
            // The display name and the title are both the file name, and _data is the file's path.
            cursor.addRow(new Object[] {ContentUris.parseId(uri), file(uri).getPath(), file(uri).getName(), file(uri).getName()});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Answers 0 when there was no file to remove.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
