// Stand-in for Play Games services: the call that opens a saved game.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.c_2;
import com.google.android.gms.games.snapshot.Snapshot;

final class r extends x {
   /**
    * Status code of the failure result when the saved game is missing and not created.
    */
   private static final int SNAPSHOT_NOT_FOUND = 4000;
   private final String a;
   private final boolean b;

   r(p snapshots, com.google.android.gms.common.api.q apiClient, String snapshotName, boolean createIfMissing, int conflictPolicy) {
      super(apiClient);
      this.a = snapshotName;
      this.b = createIfMissing;
   }

   @Override
   public com.google.android.gms.common.api.y a(c_2 client) {
      Snapshot snapshot = client.a(this.a, this.b);
      return snapshot == null?this.a(new Status(SNAPSHOT_NOT_FOUND)):new y(this, new Status(0), snapshot);
   }
}
