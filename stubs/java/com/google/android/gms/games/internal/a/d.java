// Stand-in for Play Games services: the result of an achievement call.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

final class d implements com.google.android.gms.games.achievement.c {
   private final Status a;

   d(c call, Status status) {
      this.a = status;
   }

   @Override
   public Status b() {
      return this.a;
   }
}
