// Stand-in for Play Games services: the sign-in helper's listener.
package com.google.a.a.a;

public interface c {
   /**
    * Sign-in succeeded.
    */
   void a();

   void b();
}
