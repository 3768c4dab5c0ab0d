/*
 * Abstract f_2 subclass whose result for a Status is a new w. b(Status) delegates to a(Status),
 * and the protected constructor passes null to f_2 instead of taking a client.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.f_2;

abstract class v extends f_2 {
   public com.google.android.gms.games.snapshot.j a(Status status) {
      return new w(this, status);
   }

   @Override
   public com.google.android.gms.common.api.y b(Status status) {
      return this.a(status);
   }

   protected v() {
      super(null);
   }
}
