/* Stand-in for the maker's SDK config (BFYConfig): keeps the init arguments; the server-side
   config is not reached, so every key answers its default and the more-apps pictures stay empty
   unless a test sets them. */
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BFYConfig {
    private static final Map<String, String> otherParams = new HashMap<>();
    private static final List<String> moreAppPics = new ArrayList<>();
    private static String appName = "", packageName = "", appId = "", appSecret = "", versionName = "", versionCode = "", channel = "";
    private static Application application;

    public static void init(String name, String pkg, String id, String secret, String verName, String verCode, String chan, Application app) {
        appName = name;
        packageName = pkg;
        appId = id;
        appSecret = secret;
        versionName = verName;
        versionCode = verCode;
        channel = chan;
        application = app;
    }

    public static String getAdServer() {
        return "";
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = otherParams.get(key);
        return value != null ? value : defaultValue;
    }

    /** Test only (the app never calls it): makes {@code key} answer {@code value}; null restores the default. */
    public static void setOtherParamForTest(String key, String value) {
        if (value == null) otherParams.remove(key);
        else otherParams.put(key, value);
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }

    /** One list for the process: only a test fills it (the app never adds to it). */
    public static List<String> getMoreAppPics() {
        return moreAppPics;
    }
}
