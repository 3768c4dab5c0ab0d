/*
 * Empty implementation of the turn-based multiplayer interface a_2; it adds no members of its own.
 */
package com.google.android.gms.games.internal.a;

public final class ab implements com.google.android.gms.games.multiplayer.turnbased.a_2 {
}
