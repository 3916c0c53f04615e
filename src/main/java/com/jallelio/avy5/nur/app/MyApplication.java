/*
 * Sets up process-wide state when the application starts. attachBaseContext installs MultiDex
 * first. onCreate then publishes this object through the static instance, initializes the utility
 * library, gives Realm a default configuration, and initializes the BFY config, crash reporting,
 * the analytics pre-init and ads. It finishes by registering the cache directories with
 * CacheManager and starting SquareService.
 */
package com.jallelio.avy5.nur.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.Utils;
import app.media.util.AppUtils;
import app.media.util.CacheManager;
import com.jallelio.avy5.nur.service.SquareService;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {
    /**
     * Null until onCreate assigns it, so getInstance returns null if called before then.
     */
    public static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by every
        // initialization step that follows.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // With both switches set, main-thread code can write to and query the default Realm
        // without Realm rejecting the call.
        configBuilder.allowWritesOnUiThread(true);
        configBuilder.allowQueriesOnUiThread(true);
        Realm.setDefaultConfiguration(configBuilder.build());

        BFYConfig.init(com.blankj.utilcode.util.AppUtils.getAppName(),com.blankj.utilcode.util.AppUtils.getAppPackageName(),"YOUR_BFY_APP_ID","YOUR_BFY_APP_SECRET", com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                com.blankj.utilcode.util.AppUtils.getAppVersionCode()+"","xiaomi",this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "xiaomi");
        // Ad app id is com.blankj.utilcode.util.AppUtils.getAppName() with "_android" appended, the same value passed first to
        // BFYConfig.init.
        BFYAdMethod.initAd(this, com.blankj.utilcode.util.AppUtils.getAppName() + "_android", true, AppUtils.getAdIdsJson(), false);
        // The app's cache directories are what cleaning the cache deletes.
        CacheManager.getInstance().getEntries().add(getCacheDir().getPath());
        // getExternalCacheDir returns null when shared storage is unavailable, and then only the
        // internal cache directory is registered.
        if (getExternalCacheDir() != null) {
            CacheManager.getInstance().getEntries().add(getExternalCacheDir().getPath());
        }
        // Started last, so Realm's default configuration and the cache entries are already in
        // place when the service starts.
        startService(new Intent(this, SquareService.class));

    }
}
