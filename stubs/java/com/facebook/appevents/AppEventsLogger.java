// Stand-in for Facebook app events: there is no server to log activation to.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {}
    public static void deactivateApp(Context context) {}
}
