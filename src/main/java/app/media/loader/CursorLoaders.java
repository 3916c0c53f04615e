package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.jallelio.avy5.nur.bean.ImageFolder;

/**
 * The folder loader. Its one row is the folder of all images and videos, the only folder the app
 * reads; ImageScanner then queries that folder's files.
 */
public class CursorLoaders {

    /**
     * Display name of the single row this loader returns.
     */
    public static final String ALL_FOLDER_NAME = "全部图片和视频";

    public static Loader<Cursor> createLoader(Context context) {
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // Nothing is queried here, so the cursor always has exactly one row.
                MatrixCursor all = new MatrixCursor(new String[]{ImageFolder.COLUMN_BUCKET_ID, ImageFolder.COLUMN_BUCKET_NAME});
                // A null bucket id marks the folder of everything, so ImageScanner adds no bucket
                // filter.
                all.addRow(new Object[]{null, ALL_FOLDER_NAME});
                return all;
            }
        };
    }
}
