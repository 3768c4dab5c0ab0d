// Stand-in for Play Games services: the result of an achievement update.
package com.google.android.gms.games.achievement;

public interface c extends com.google.android.gms.common.api.y {
}
