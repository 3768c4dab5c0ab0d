// Stand-in for Play Games services: the result of a call.
package com.google.android.gms.common.api;

public interface y {
   Status b();
}
