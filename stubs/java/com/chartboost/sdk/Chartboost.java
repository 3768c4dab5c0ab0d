// Stand-in for Chartboost interstitials: caching succeeds at once in memory, showing puts the cached one on screen.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    static final Set<String> cached = new HashSet<String>();
    static String onScreen;
    static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cached.clear();
        onScreen = null;
    }

    // Settings and lifecycle calls have nothing to change here: there is no server and no log.
    public static void setLoggingLevel(CBLogging.Level level) {}
    public static void setAutoCacheAds(boolean autoCache) {}
    public static void setShouldRequestInterstitialsInFirstSession(boolean request) {}
    public static void setActivityCallbacks(boolean callbacks) {}

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {}
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}

    /**
     * Caches at once and calls no delegate callback; the SDK loads over the network and reports
     * didCacheInterstitial later.
     */
    public static void cacheInterstitial(String location) {
        cached.add(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /**
     * An uncached location shows nothing here; the SDK would fetch one first.
     */
    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            onScreen = location;
            if (delegate != null) delegate.didDisplayInterstitial(location);
        }
    }

    public static boolean onBackPressed() {
        if (onScreen == null) return false;
        onScreen = null;
        return true;
    }
}
