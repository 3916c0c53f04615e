/*
 * Covers the privacy dialogs MainActivity shows on a first start. start() removes the stored
 * "isAgreePrivacy" flag before building the activity, so every test begins at the notice. The
 * tests act on the newest dialog from latestDialog and click views by id. The dialogs are told
 * apart by the views they hold: tvContent marks the notice, tvAllow the storage-permission tip,
 * and neither marks the dialog shown after a refusal.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy dialogs at first start. */
public class PrivacyConsentTest extends AppTestBase {

    private MainActivity start() {
        // Without this removal a flag stored by an earlier run would skip the notice, and
        // latestDialog would not return it.
        SPUtils.getInstance().remove("isAgreePrivacy", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Agreeing is stored and the start goes on to the storage permission tip.
    @Test
    public void agreeGoesOn() {
        start();
        Dialog notice = latestDialog();
        assertNull(notice.findViewById(R.id.tvAllow));
        click(notice, R.id.tvKnow);
        assertFalse(notice.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("isAgreePrivacy"));
        assertNotNull(latestDialog().findViewById(R.id.tvAllow));
    }

    // The links open the terms (1) and privacy (2) pages; refusing twice closes, agreeing on the second dialog returns.
    @Test
    public void linksAndRefuse() {
        MainActivity activity = start();
        Dialog notice = latestDialog();
        TextView content = notice.findViewById(R.id.tvContent);
        // The notice text must hold exactly two ClickableSpans, terms first and privacy second.
        // The loop maps span index page-1 to pageValue page, so span 0 must open page 1 and span 1
        // page 2.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int page = 1; page <= 2; page++) {
            links[page - 1].onClick(content);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NetWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page, intent.getIntExtra("pageValue", 0));
        }
        click(notice, R.id.tvRefuse);
        // Refusing once does not close anything. It shows a second dialog without tvContent, and
        // tvKnow there brings the notice back.
        Dialog stay = latestDialog();
        assertNull(stay.findViewById(R.id.tvContent));
        click(stay, R.id.tvKnow);
        assertNotNull(latestDialog().findViewById(R.id.tvContent));
        // Refusing the notice again leaves the activity running; only refusing on the dialog that
        // follows finishes it, and the agreement flag stays false.
        click(latestDialog(), R.id.tvRefuse);
        assertFalse(activity.isFinishing());
        click(latestDialog(), R.id.tvRefuse);
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isAgreePrivacy"));
    }
}
