// Stand-in for Play Games services: a connection-failed listener (compile-only).
package com.google.android.gms.common.api;

public interface t {
}
