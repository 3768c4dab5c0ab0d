/*
 * Interface that Pool calls for a fresh object whenever none is waiting.
 */
package com.game.android.framework;

public interface PoolObjectFactory
{
	public Object createObject();
}
