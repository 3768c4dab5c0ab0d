/*
 * Abstract f_2 subclass whose result for a Status is a new y. b(Status) delegates to a(Status),
 * and the constructor passes the client on to f_2.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.f_2;

abstract class x extends f_2 {
   x(com.google.android.gms.common.api.q apiClient) {
      super(apiClient);
   }

   public com.google.android.gms.games.snapshot.k a(Status status) {
      return new y(this, status);
   }

   @Override
   public com.google.android.gms.common.api.y b(Status status) {
      return this.a(status);
   }
}
