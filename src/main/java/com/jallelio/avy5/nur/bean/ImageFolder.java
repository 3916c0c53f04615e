package com.jallelio.avy5.nur.bean;

import android.database.Cursor;

/**
 * A gallery folder (a MediaStore bucket) read from the folder loader's cursor. A null id stands
 * for the folder of all images and videos.
 */
public class ImageFolder {
    /**
     * CursorLoaders builds its cursor with these names, so valueOf can read its row.
     */
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_NAME = "bucket_display_name";

    public String id;
    public String name;

    public ImageFolder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The cursor must have both columns. A null bucket id gives the all-media folder.
     */
    public static ImageFolder valueOf(Cursor cursor) {
        return new ImageFolder(cursor.getString(cursor.getColumnIndex(COLUMN_BUCKET_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_BUCKET_NAME)));
    }
}
