/* Stand-in for the ad SDK's helpers (BFYAdUtil): values kept in the "bfy_ad" SharedPreferences
   file, and today's date as "yyyy-MM-dd". */
package com.bfy.adlibrary.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BFYAdUtil {
    public static final String PREFS_NAME = "bfy_ad";

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
