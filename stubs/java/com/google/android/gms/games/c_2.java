// Stand-in for Play Games services: the static entry points of the games API.
package com.google.android.gms.games;

import com.google.android.gms.common.api.q;
import com.google.android.gms.games.internal.a.a_2;
import com.google.android.gms.games.internal.a.i;
import com.google.android.gms.games.internal.a.p;

public final class c_2 {
   public static final com.google.android.gms.games.achievement.b g = new a_2();
   public static final com.google.android.gms.games.c.a_2 j = new i();
   public static final com.google.android.gms.games.snapshot.h s = new p();

   public static com.google.android.gms.games.internal.c_2 a(q apiClient) {
      return a(apiClient, true);
   }

   /**
    * Returns the games client of a connected apiClient; otherwise throws if required, else null.
    */
   public static com.google.android.gms.games.internal.c_2 a(q apiClient, boolean required) {
      if(apiClient.isConnected()) {
         return apiClient.a();
      } else if(required) {
         throw new IllegalStateException("GoogleApiClient is not connected");
      }

      return null;
   }
}
