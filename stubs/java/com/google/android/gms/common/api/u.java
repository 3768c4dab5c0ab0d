// Stand-in for Play Games services: the pending result of a call, already finished in memory.
package com.google.android.gms.common.api;

public final class u<R extends y> {
   private final R a;

   u(R result) {
      this.a = result;
   }

   public R a() {
      return this.a;
   }

   /**
    * Delivers the result to the callback right away, on the calling thread.
    */
   public void setResultCallback(z callback) {
      callback.a(this.a);
   }
}
