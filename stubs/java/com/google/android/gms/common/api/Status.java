// Stand-in for Play Games services: the status of a finished call.
package com.google.android.gms.common.api;

public final class Status {
   private final int a;

   public Status(int code) {
      this.a = code;
   }

   /**
    * True for success (code 0).
    */
   public boolean e() {
      return this.a == 0;
   }
}
