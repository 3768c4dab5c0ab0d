/*
 * Plain mutable holder for one touch, with its pointer id and its position in the view.
 */
package com.game.android.framework;

/**
 * type is 0 for down, 1 for up and 2 for drag; x and y are view pixels.
 */
public class TouchEvent
{
	public int type;
	public int x, y;
	public int pointer;
}
