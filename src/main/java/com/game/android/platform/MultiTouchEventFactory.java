/*
 * Supplies new TouchEvent objects to MultiTouchHandler's event Pool, which calls createObject only
 * when no freed event is left to reuse; the handler sets type, pointer and coordinates before
 * queuing each one.
 */
package com.game.android.platform;

import com.game.android.framework.PoolObjectFactory;
import com.game.android.framework.TouchEvent;

class MultiTouchEventFactory implements PoolObjectFactory
{
	//-- Members --------------------------------------------------- 
	final MultiTouchHandler touchInput;
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	MultiTouchEventFactory(final MultiTouchHandler touchInput)
	{
		this.touchInput = touchInput;
	}
	
	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from PoolObjectFactory------------------------------------
	@Override
	public Object createObject() 
	{
		// Typed as Object for the untyped pool interface.
		return newTouchEvent();
	}
	
	public TouchEvent newTouchEvent()
	{
		return new TouchEvent();
	}
}
