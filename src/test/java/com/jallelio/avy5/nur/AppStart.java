/*
 * Starts MainActivity under Robolectric with native graphics and prints the four tab labels. It
 * then lays the window out at 1080x1920 and writes a PNG of it to target/screens/main.png. The
 * test makes no assertions; it fails only if a step throws.
 */
package com.jallelio.avy5.nur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app (mvn -q test -Dtest=AppStart): MyApplication from the manifest, then
 * MainActivity; prints the four tab texts and writes target/screens/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (int id : new int[]{R.id.tvTabAlbum, R.id.tvTabDelete, R.id.tvTabExplore, R.id.tvTabMore}) {
            System.out.println("tab: " + ((TextView) activity.findViewById(id)).getText());
        }
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs fix the decor at 1080x1920, matching the bitmap below so that the drawing
        // fills it exactly.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels into the
        // bitmap.
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // Creates target/screens if it is missing, before the stream opens the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
