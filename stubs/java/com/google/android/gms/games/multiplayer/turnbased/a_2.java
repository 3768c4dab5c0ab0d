// Stand-in for Play Games services: the turn-based multiplayer API (no members called).
package com.google.android.gms.games.multiplayer.turnbased;

public interface a_2 {
}
