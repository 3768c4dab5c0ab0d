/*
 * Interface for polling input; the lists are raw, so screens cast them to List<TouchEvent>.
 */
package com.game.android.framework;

import java.util.List;

/**
 * Touch and key events gathered since the last call, polled once per frame.
 */
public interface Input
{
	public List getTouchEvents();

	public List getKeyEvents();
}
