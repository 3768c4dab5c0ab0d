// Stand-in for Play Games services: a connected API (compile-only).
package com.google.android.gms.common.api;

public interface k {
}
