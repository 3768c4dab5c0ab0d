// Stand-in for Play Games services: a saved games result (no members called).
package com.google.android.gms.games.snapshot;

public interface j extends com.google.android.gms.common.api.y {
}
