/*
 * Implements the snapshot interface. a(Bundle) reads snapshot metadata stored as a parcelable
 * under a fixed key. The commit and open methods each wrap their arguments in a new s or r, hand
 * it to apiClient.b and return what that call returns.
 */
package com.google.android.gms.games.internal.a;

import android.os.Bundle;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class p implements com.google.android.gms.games.snapshot.h {
   @Override
   public SnapshotMetadata a(Bundle bundle) {
      // Returns null when the bundle is null or lacks the key; getParcelable is only reached when
      // the key is present.
      return bundle != null && bundle.containsKey("com.google.android.gms.games.SNAPSHOT_METADATA")?(SnapshotMetadata)bundle.getParcelable("com.google.android.gms.games.SNAPSHOT_METADATA"):null;
   }

   @Override
   public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, Snapshot snapshot, com.google.android.gms.games.snapshot.d change) {
      return apiClient.b(new s(this, apiClient, snapshot, change));
   }

   @Override
   public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, String snapshotName, boolean createIfMissing) {
      // Opening without a policy passes -1 as conflictPolicy to the five-argument overload.
      return this.a(apiClient, snapshotName, createIfMissing, -1);
   }

   public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, String snapshotName, boolean createIfMissing, int conflictPolicy) {
      return apiClient.b(new r(this, apiClient, snapshotName, createIfMissing, conflictPolicy));
   }
}
