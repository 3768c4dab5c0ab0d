// Stand-in for Play Games services: a saved games result.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

final class w implements com.google.android.gms.games.snapshot.j {
   private final Status a;

   w(v call, Status status) {
      this.a = status;
   }

   @Override
   public Status b() {
      return this.a;
   }
}
