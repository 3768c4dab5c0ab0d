/*
 * Plain mutable rectangle for hit tests; GameObject and the screens build one from a centre by
 * subtracting half the size.
 */
package com.game.android.framework.math;

/**
 * A rectangle given by its lower left corner x, y plus its width and height.
 */
public class Bounds
{
	public float x, y;
	public float width, height;

	public Bounds(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
