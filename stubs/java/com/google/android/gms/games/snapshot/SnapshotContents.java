// Stand-in for Play Games services: the contents of an opened saved game.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
   /**
    * Replaces the contents; they are stored on commit.
    */
   boolean a(byte[] data);

   byte[] d() throws IOException;
}
