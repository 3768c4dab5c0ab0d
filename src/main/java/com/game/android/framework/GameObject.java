/*
 * Pairs a centre point with a rectangle around it: centre (100, 200) with size 40 x 60 gives
 * bounds from (80, 170) to (120, 230).
 */
package com.game.android.framework;

import com.game.android.framework.math.Bounds;
import com.game.android.framework.math.Vector2;

/**
 * An object at a centre position, with bounds of the given size around it.
 */
public class GameObject
{
	public final Vector2 position;
	public final Bounds bounds;

	public GameObject(float x, float y, float width, float height)
	{
		this.position = new Vector2(x, y);
		this.bounds = new Bounds(x - width / 2, y - height / 2, width, height);
	}
}
