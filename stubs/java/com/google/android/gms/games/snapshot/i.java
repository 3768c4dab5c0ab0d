// Stand-in for Play Games services: the result of a saved game commit.
package com.google.android.gms.games.snapshot;

public interface i extends com.google.android.gms.common.api.y {
}
