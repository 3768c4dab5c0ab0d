// Stand-in for Play Games services: the call that commits a saved game.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.c_2;
import com.google.android.gms.games.snapshot.Snapshot;

final class s extends t {
   private final Snapshot a;
   private final com.google.android.gms.games.snapshot.d b;

   s(p snapshots, com.google.android.gms.common.api.q apiClient, Snapshot snapshot, com.google.android.gms.games.snapshot.d change) {
      super(apiClient);
      this.a = snapshot;
      this.b = change;
   }

   @Override
   public com.google.android.gms.common.api.y a(c_2 client) {
      client.a(this.a, this.b);
      return this.a(new Status(0));
   }
}
