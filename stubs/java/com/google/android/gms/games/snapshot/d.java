// Stand-in for Play Games services: a change to a saved game's metadata.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class d {
   private final Bitmap a;

   d(Bitmap coverImage) {
      this.a = coverImage;
   }

   public Bitmap a() {
      return this.a;
   }
}
