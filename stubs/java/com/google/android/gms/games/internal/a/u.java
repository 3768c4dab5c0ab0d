// Stand-in for Play Games services: the result of a saved game commit.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

final class u implements com.google.android.gms.games.snapshot.i {
   private final Status a;

   u(t call, Status status) {
      this.a = status;
   }

   @Override
   public Status b() {
      return this.a;
   }
}
