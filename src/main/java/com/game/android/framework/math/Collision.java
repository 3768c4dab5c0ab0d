/*
 * Holds the one hit test the screens use: a point against a rectangle.
 */
package com.game.android.framework.math;

public class Collision
{
	/**
	 * Edges count as inside.
	 */
	public static boolean pointInBounds(Bounds bounds, Vector2 point)
	{
		return bounds.x <= point.x && bounds.x + bounds.width >= point.x
				&& bounds.y <= point.y && bounds.y + bounds.height >= point.y;
	}
}
