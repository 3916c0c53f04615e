/*
 * Runs a single MediaStore query for image and video rows through a LoaderManager, newest
 * DATE_ADDED first, and passes results and resets to a LoadCallback. init must come before load,
 * because load uses the loaderManager that init sets. load stores the folder that onCreateLoader
 * reads. initLoader reuses an existing loader with the same id, so calling load again with another
 * folder does not rebuild the query until destroy has run. After destroy the callback is null, and
 * late results are ignored.
 */
package app.media.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.jallelio.avy5.nur.bean.ImageFolder;

/**
 * Loads the images and videos of one folder, newest first, and hands the cursor to its callback.
 */
public class ImageScanner implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Fixed id for this scanner's loader in the activity's LoaderManager; a second scanner in the
     * same activity would share it.
     */
    public static final int LOADER_ID = 2;
    /**
     * Two placeholders, filled from MEDIA_TYPES in order: image first, then video.
     */
    public static final String MEDIA_SELECTION = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)";
    public static final String[] MEDIA_TYPES = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
    public static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED};

    public AppCompatActivity activity;
    public LoaderManager loaderManager;
    public LoadCallback callback;
    public ImageFolder folder;

    public void init(AppCompatActivity activity, LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.loaderManager = LoaderManager.getInstance(activity);
    }

    public void load(ImageFolder folder) {
        this.folder = folder;
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    public void destroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        callback = null;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        String selection = MEDIA_SELECTION;
        String[] selectionArgs = MEDIA_TYPES;
        // A null folder, or a folder with a null id, leaves the query without a bucket filter.
        // Otherwise the bucket id becomes a third argument; for example, id "123" gives the args
        // {image type, video type, "123"}.
        if (folder != null && folder.id != null) {
            selection += " AND " + ImageFolder.COLUMN_BUCKET_ID + "=?";
            selectionArgs = new String[]{MEDIA_TYPES[0], MEDIA_TYPES[1], folder.id};
        }
        // The external files URI returns every kind of file, which is why the media-type filter is
        // always applied.
        return new CursorLoader(activity, MediaStore.Files.getContentUri("external"), PROJECTION,
                selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null callback means destroy has already run, so the cursor is not passed on.
        if (callback != null) {
            callback.onCursorLoaded(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (callback != null) {
            callback.onReset();
        }
    }

    public interface LoadCallback {
        void onCursorLoaded(Cursor cursor);

        void onReset();
    }
}
