/*
 * Base for the Robolectric tests. Before each test it clears preferences with privacy marked as
 * agreed, empties the PhotoInfo, PersonalAlbum and SquarePhoto tables, and registers a provider
 * class under the "media" authority. After each test it drains the main looper and resets the ad,
 * pay, review, update, window-type and more-apps hooks, so no test sees another's settings. The
 * static helpers run the looper, fetch the latest dialog and toast, and click views in dialogs.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPUtils;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.PhotoInfo;
import com.jallelio.avy5.nur.bean.SquarePhoto;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: a clean store and preferences, the stand-ins' gates closed, the media provider
 * registered, privacy already agreed (its own test clears that).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public Context context;

    @Before
    public void setUpApp() {
        context = RuntimeEnvironment.getApplication();
        // The true argument commits both writes at once, so they are in place before any activity
        // reads preferences.
        SPUtils.getInstance().clear(true);
        SPUtils.getInstance().put("isAgreePrivacy", true, true);
        // Each class is emptied in its own transaction on the default Realm instance.
        for (Class<?> cls : new Class<?>[]{PhotoInfo.class, PersonalAlbum.class, SquarePhoto.class}) {
            Realm.getDefaultInstance().executeTransaction(r -> r.where(cls).findAll().deleteAllFromRealm());
        }
        // Anything resolving the "media" authority during the test reaches this provider class.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    @After
    public void closeGates() {
        // ButterKnife re-enables taps in a posted task; run it so the next test can tap.
        idle();
        BFYAdMethod.setDeliverAdsForTest(false);
        PayUtil.setPaidForTest(false);
        BFYMethod.setShowAdStateForTest(true);
        BFYMethod.setReviewStateForTest(false);
        BFYMethod.setUpdateTypeForTest(Enum.ShowUpdateType.ShowUpdateTypeNone);
        BFYMethod.setActiveWindowTypeForTest(Enum.ShowActiveWindowType.ShowActiveWindowTypeNone);
        BFYConfig.getMoreAppPics().clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click runs whatever the click posted, so the caller sees its effect.
     */
    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    public static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** utilcodex shows its own toast view, so the text is read from it. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been recorded since the last reset.
        if (toast == null) return null;
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        // Falls back to the shadow's recorded text when the toast has no view or no message view.
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
