/*
 * Links a LoaderManager cursor load to an ImageScanner folder scan and passes the scan's results
 * to a single FolderCallback. startLoading requests loader 1, whose cursor comes from
 * CursorLoaders. The first usable cursor starts a scan of the folder built from its first row. The
 * scanner reports back through onCursorLoaded and onReset, which forward to the callback; results
 * that arrive while no callback is set are dropped. stopLoading destroys loader 1 and the current
 * scanner.
 */
package app.media.util;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.jallelio.avy5.nur.bean.ImageFolder;

import app.media.loader.CursorLoaders;
import app.media.loader.ImageScanner;


public class ImageFolderLoader implements LoaderManager.LoaderCallbacks<Cursor>, ImageScanner.LoadCallback {

    /**
     * Set once the first cursor has started a scan, and never reset here, so later onLoadFinished
     * deliveries are ignored.
     */
    public boolean loaded;
    public AppCompatActivity activity;
    public LoaderManager loaderManager;
    public ImageScanner imageScanner;

    public FolderCallback callback;


    public ImageFolderLoader(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        if (callback != null) {
            callback.onLoadReset();
        }
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Null and closed cursors are skipped, so the callback is only handed an open cursor.
        if (cursor == null) {
            return;
        }
        if (cursor.isClosed()) {
            return;
        }
        if (callback != null) {
            callback.onCursorReady(cursor);
        }
    }

    public void startLoading() {
        loaderManager = LoaderManager.getInstance(activity);
        // The id 1 must match the id that stopLoading passes to destroyLoader.
        loaderManager.initLoader(1, null, this);
    }


    public final void loadFolder(ImageFolder folder) {
        // Only one scanner is kept at a time: the previous one is destroyed before it is replaced.
        // init hands the new scanner the activity and this object as its callback before load
        // starts the scan.
        if (imageScanner != null) {
            imageScanner.destroy();
        }
        imageScanner = new ImageScanner();
        imageScanner.init(activity, this);
        imageScanner.load(folder);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return CursorLoaders.createLoader(activity);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (loaded) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data.isClosed()) {
            return;
        }

        loaded = true;
        // The scan starts with the folder built from the first row; without a row it scans all
        // images and videos.
        loadFolder(data.moveToFirst() ? ImageFolder.valueOf(data) : null);

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    public void stopLoading() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
        }
        if (imageScanner != null) {
            imageScanner.destroy();
        }
    }

    public void setCallback(FolderCallback callback) {
        this.callback = callback;
    }

    public interface FolderCallback {
        void onLoadReset();

        void onCursorReady(Cursor cursor);

    }
}
