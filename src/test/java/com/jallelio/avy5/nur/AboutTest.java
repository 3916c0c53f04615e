/*
 * Robolectric checks of the about screen. With the PrivacyPolicy config set to v2, the first test
 * expects the version and name texts, no dialog on open, a visible tag, one update toast, the four
 * info pages with their pageValue extras, and the tag hidden after the policy is stored and the
 * screen resumes. The second test expects the update dialog to be closable and reopenable for a
 * normal update. For a forced update it must be non-cancelable and still showing after the update
 * tap.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about page's texts, update check, pages and privacy red dot. */
public class AboutTest extends AppTestBase {

    @Test
    public void aboutShowsVersionChecksUpdateAndOpensPages() {
        // No PrivacyPolicy value is stored yet after the preference clear in AppTestBase, so the
        // tag is expected to be visible on open.
        BFYConfig.setOtherParamForTest("PrivacyPolicy", "v2");
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = controller.get();
        ShadowActivity shadow = shadowOf(about);
        assertEquals("版本 1.0 / 1.0.0", about.tvVersion.getText().toString());
        assertEquals("轻颜相册", about.tvAppName.getText().toString());
        assertNull(latestDialog());
        assertEquals(View.VISIBLE, about.viewTag.getVisibility());

        // The first check must show the toast. After ShadowToast.reset, a second check must show
        // none.
        about.findViewById(R.id.flUpdate).performClick();
        idle();
        assertEquals("已是最新版本", latestToast());
        ShadowToast.reset();
        about.findViewById(R.id.flUpdate).performClick();
        idle();
        assertNull(latestToast());

        // The three arrays are parallel. Index i pairs a row id with its expected page class and
        // pageValue, and -1 stands for no extra because it is the default passed to getIntExtra.
        int[] ids = {R.id.flCallUs, R.id.flPrecautions, R.id.flTermsOfUse, R.id.flPrivacyPolicy};
        Class<?>[] pages = {CallUsActivity.class, PrecautionsActivity.class, NetWebActivity.class, NetWebActivity.class};
        int[] pageValues = {-1, -1, 1, 2};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            idle();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            assertEquals(pageValues[i], next.getIntExtra("pageValue", -1));
        }
        // Opening the privacy page stores the config's version, and the resume below then hides
        // the tag.
        assertEquals("v2", SPUtils.getInstance().getString("PrivacyPolicy"));
        controller.pause().resume();
        assertEquals(View.GONE, about.viewTag.getVisibility());
        // This config value is not reset in AppTestBase.closeGates, so the test clears it itself.
        BFYConfig.setOtherParamForTest("PrivacyPolicy", null);
    }

    @Test
    public void updateDialogClosableUnlessForced() {
        BFYMethod.setUpdateTypeForTest(ShowUpdateType.ShowUpdateTypeUpdate);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Dialog dialog = latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivDismiss).getVisibility());
        click(dialog, R.id.tvUpdate);
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        // The clock moves two seconds ahead before the next update tap, which must produce a new
        // showing dialog, not the dismissed one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.findViewById(R.id.flUpdate).performClick();
        idle();
        assertTrue(latestDialog() != dialog && latestDialog().isShowing());

        BFYMethod.setUpdateTypeForTest(ShowUpdateType.ShowUpdateTypeForceUpdate);
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        dialog = latestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ivDismiss).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // Back is pressed on the forced dialog; the assertion at the end shows it still open even
        // after the update tap.
        dialog.onBackPressed();
        click(dialog, R.id.tvUpdate);
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());
    }
}
