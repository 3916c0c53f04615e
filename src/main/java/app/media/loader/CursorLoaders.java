package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.jallelio.avy5.nur.bean.ImageFolder;

/**
 * The folder loader: one row per image or video with its bucket, preceded by the folder of all
 * images and videos.
 */
public class CursorLoaders {

    public static final String ALL_FOLDER_NAME = "全部图片和视频";

    public static Loader<Cursor> createLoader(Context context) {
        String[] projection = {ImageFolder.COLUMN_BUCKET_ID, ImageFolder.COLUMN_BUCKET_NAME};
        return new CursorLoader(context, MediaStore.Files.getContentUri("external"), projection,
                ImageScanner.MEDIA_SELECTION, ImageScanner.MEDIA_TYPES, MediaStore.Files.FileColumns.DATE_ADDED + " DESC") {
            @Override
            public Cursor loadInBackground() {
                MatrixCursor all = new MatrixCursor(projection);
                all.addRow(new Object[]{null, ALL_FOLDER_NAME});
                Cursor folders = super.loadInBackground();
                return folders == null ? all : new MergeCursor(new Cursor[]{all, folders});
            }
        };
    }
}
