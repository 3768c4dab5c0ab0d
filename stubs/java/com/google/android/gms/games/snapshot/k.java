// Stand-in for Play Games services: the result of opening a saved game.
package com.google.android.gms.games.snapshot;

public interface k extends com.google.android.gms.common.api.y {
   /**
    * The opened saved game; null on failure.
    */
   Snapshot c();
}
