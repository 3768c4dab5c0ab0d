/*
 * Keeps a stack of freed objects and hands them out again before asking the factory for new ones.
 */
package com.game.android.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses freed objects, so input events are not allocated every frame. At most maxSize freed
 * objects are kept.
 */
public class Pool
{
	final List freeObjects;
	final PoolObjectFactory factory;
	final int maxSize;

	public Pool(PoolObjectFactory factory, int maxSize)
	{
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList(maxSize);
	}

	public Object newObject()
	{
		if (freeObjects.isEmpty())
			return factory.createObject();
		// Takes the most recently freed object first, so reuse is last in, first out.
		return freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(Object object)
	{
		// Once maxSize objects are held, any further freed object is dropped and left to the
		// garbage collector.
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}
