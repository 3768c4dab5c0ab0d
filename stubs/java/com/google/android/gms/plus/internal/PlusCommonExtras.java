// Stand-in for Play Games services: Plus session extras (compile-only).
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
