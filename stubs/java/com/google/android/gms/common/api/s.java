// Stand-in for Play Games services: connection callbacks (compile-only).
package com.google.android.gms.common.api;

public interface s {
}
