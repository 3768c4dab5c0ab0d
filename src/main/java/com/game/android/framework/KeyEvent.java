/*
 * Plain mutable holder for one key press or release, with its code and character.
 */
package com.game.android.framework;

/**
 * type is 0 for down and 1 for up.
 */
public class KeyEvent
{
	public int type;
	public int keyCode;
	public char keyChar;
}
