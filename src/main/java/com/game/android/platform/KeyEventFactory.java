/*
 * Supplies blank KeyEvent objects to the Pool in KeyInput, which calls createObject when it has no
 * freed event left to reuse; onKey then overwrites the fields it uses.
 */
package com.game.android.platform;

import com.game.android.framework.KeyEvent;
import com.game.android.framework.PoolObjectFactory;

class KeyEventFactory implements PoolObjectFactory 
{
	//-- Members --------------------------------------------------- 
	final KeyInput keyInput;
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	KeyEventFactory(final KeyInput keyInput)
	{
		this.keyInput = keyInput;
	}
	
	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	
	//-- from PoolObjectFactory -----------------------------------
	@Override
	public Object createObject() 
	{
		// Returned as Object because the pool interface is untyped; the caller casts it back to
		// KeyEvent.
		return newKeyEvent();
	}
	
	public KeyEvent newKeyEvent()
	{
		return new KeyEvent();
	}
}
