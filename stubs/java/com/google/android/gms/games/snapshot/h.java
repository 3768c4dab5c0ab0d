// Stand-in for Play Games services: the saved games API.
package com.google.android.gms.games.snapshot;

import android.os.Bundle;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

public interface h {
   SnapshotMetadata a(Bundle bundle);

   u<k> a(q apiClient, String name, boolean createIfMissing);

   u<i> a(q apiClient, Snapshot snapshot, d change);
}
