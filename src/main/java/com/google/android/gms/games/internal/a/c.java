/*
 * Abstract f_2 subclass that keeps an id given to its constructor and passes the client on to f_2.
 * For a Status its result is a new d, and b(Status) simply delegates to a(Status).
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.f_2;

abstract class c extends f_2 {
   private final String a;

   public c(String id, com.google.android.gms.common.api.q apiClient) {
      super(apiClient);
      this.a = id;
   }

   public com.google.android.gms.games.achievement.c a(Status status) {
      return new d(this, status);
   }

   @Override
   public com.google.android.gms.common.api.y b(Status status) {
      return a(status);
   }
}
