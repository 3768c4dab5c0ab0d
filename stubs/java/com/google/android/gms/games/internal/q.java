// Stand-in for Play Games services: the games logger.
package com.google.android.gms.games.internal;

import android.util.Log;

public final class q {
   public static void a(String tag, String message) {
      Log.e(tag, message);
   }
}
