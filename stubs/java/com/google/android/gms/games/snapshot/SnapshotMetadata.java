// Stand-in for Play Games services: the metadata of a saved game.
package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

public interface SnapshotMetadata extends Parcelable {
   String getUniqueName();
}
