// Stand-in for Play Games services: an opened saved game.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
   SnapshotContents b();
}
