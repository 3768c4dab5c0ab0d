/*
 * Touch listener that also hands the game loop its buffered touch events on request.
 */
package com.game.android.platform;

import android.view.View;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener 
{
	public List getTouchEvents();
}
