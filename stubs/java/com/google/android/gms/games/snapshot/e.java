// Stand-in for Play Games services: the builder of a saved game metadata change.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class e {
   private Bitmap a;

   /**
    * Sets only a cover image, unlike the real change builder, which also takes a description and
    * played time.
    */
   public e a(Bitmap coverImage) {
      this.a = coverImage;
      return this;
   }

   public d a() {
      return new d(this.a);
   }
}
