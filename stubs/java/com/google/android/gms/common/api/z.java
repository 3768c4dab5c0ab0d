// Stand-in for Play Games services: the callback that receives a call's result.
package com.google.android.gms.common.api;

public interface z {
   void a(y result);
}
