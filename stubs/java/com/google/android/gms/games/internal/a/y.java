// Stand-in for Play Games services: the result of opening a saved game.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;

final class y implements com.google.android.gms.games.snapshot.k {
   private final Status a;
   private final Snapshot b;

   y(x call, Status status) {
      this(call, status, null);
   }

   y(x call, Status status, Snapshot snapshot) {
      this.a = status;
      this.b = snapshot;
   }

   @Override
   public Status b() {
      return this.a;
   }

   @Override
   public Snapshot c() {
      return this.b;
   }
}
