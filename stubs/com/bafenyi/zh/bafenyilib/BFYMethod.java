/* Stand-in for the maker's SDK entry points (BFYMethod): ads on, review state off, no update and
   no start-up window; share, score, update and pages open plain local intents. Only a test's own
   call changes these answers. */
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {
    private static boolean showAdState = true;
    private static boolean reviewState = false;
    private static ShowUpdateType updateType = ShowUpdateType.ShowUpdateTypeNone;
    private static ShowActiveWindowType activeWindowType = ShowActiveWindowType.ShowActiveWindowTypeNone;

    public interface ShowActiveWindowCallback {
        void onResult(ShowActiveWindowType type);
    }

    public interface UpdateTypeCallback {
        void onResult(ShowUpdateType type);
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static boolean isReviewState() {
        return reviewState;
    }

    /** Test only (the app never calls it). */
    public static void setShowAdStateForTest(boolean show) {
        showAdState = show;
    }

    /** Test only (the app never calls it). */
    public static void setReviewStateForTest(boolean review) {
        reviewState = review;
    }

    /** Test only (the app never calls it): the answer of getUpdateType. */
    public static void setUpdateTypeForTest(ShowUpdateType type) {
        updateType = type;
    }

    /** Test only (the app never calls it): the answer of showScoreOrShare. */
    public static void setActiveWindowTypeForTest(ShowActiveWindowType type) {
        activeWindowType = type;
    }

    /** Answers ShowActiveWindowTypeNone (no score or share window is due) unless a test set another. */
    public static void showScoreOrShare(Activity activity, Object unused, ShowActiveWindowCallback callback) {
        callback.onResult(activeWindowType);
    }

    public static void getUpdateType(boolean isHome, boolean manual, UpdateTypeCallback callback) {
        callback.onResult(updateType);
    }

    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        start(context, Intent.createChooser(send, null));
    }

    public static void score(Context context) {
        start(context, marketIntent(context));
    }

    public static void updateApk(Context context) {
        start(context, marketIntent(context));
    }

    public static String getRelyVersion(Object relyVersion) {
        return String.valueOf(relyVersion);
    }

    public static void openUrl(Activity activity, UrlType urlType) {
        String url = urlType == UrlType.UrlTypeFeedBack ? "https://feedback.example/" : "https://moreapp.example/";
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    public static void setShowMoreApp(View view) {
    }

    private static Intent marketIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
