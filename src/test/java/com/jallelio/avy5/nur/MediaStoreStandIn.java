/*
 * An in-memory content provider that serves the media queries in tests. add writes a zero-filled
 * file and inserts its row into one shared table, query narrows that table to images or videos by
 * the URI asked for, and delete removes rows; insert, update and getType do nothing. The table is
 * created in onCreate, so add works only once the provider has been created.
 */
package com.jallelio.avy5.nur;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The media provider that Robolectric lacks: one in-memory table of files, queried through the
 * files, images and video collections.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Static so the static add can reach it; each onCreate replaces it, so every new provider
     * starts with an empty table.
     */
    public static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path makes SQLite open a database that lives only in memory.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " _data TEXT, date_added INTEGER, media_type INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    /** Writes a file of the given size under dir and adds it to the gallery. */
    public static File add(File dir, String name, String mime, int bytes, long dateAdded) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", mime);
        values.put("_data", file.getPath());
        values.put("date_added", dateAdded);
        // 3 marks a video and 1 anything else, the same codes the query filters below use.
        values.put("media_type", mime.startsWith("video") ? 3 : 1);
        // Files in the same directory share a bucket, since the id is the hash of the directory
        // path.
        values.put("bucket_id", String.valueOf(dir.getPath().hashCode()));
        values.put("bucket_display_name", dir.getName());
        db.insert("files", null, values);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = selection;
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            where = "media_type=1" + (selection == null ? "" : " AND (" + selection + ")");
        } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            where = "media_type=3" + (selection == null ? "" : " AND (" + selection + ")");
        }
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The URI is ignored, so the selection applies to the whole table.
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
