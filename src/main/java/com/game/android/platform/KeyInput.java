/*
 * Buffers key presses from a View for a game loop that polls. onKey runs on the UI thread and
 * appends pooled events to a pending list. getKeyEvents, called once per frame, recycles the
 * previous frame's events and hands out the pending ones. The instance monitor guards both lists
 * because the two sides run on different threads.
 */
package com.game.android.platform;

import android.view.View;

import com.game.android.framework.KeyEvent;
import com.game.android.framework.Pool;

import java.util.ArrayList;
import java.util.List;

public class KeyInput implements View.OnKeyListener 
{
	//-- Members --------------------------------------------------
	boolean[] keyPressed = new boolean[128];
	Pool keyEventPool;
	List keyEvents = new ArrayList();
	List pendingKeyEvents = new ArrayList();

	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	public KeyInput(View view)
	{
		KeyEventFactory factory = new KeyEventFactory(this);
		keyEventPool = new Pool(factory, 100);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	//-------------------------------------------------------------
	//-- Public ---------------------------------------------------
	//-------------------------------------------------------------
	public List getKeyEvents()
	{
		// Events returned by the previous call go back to the pool here, so a caller must not keep
		// that list or its events past its next call.
		synchronized (this)
		{
			int len = keyEvents.size();
			for (int i = 0; i < len; i++)
				keyEventPool.free(keyEvents.get(i));
			keyEvents.clear();

			keyEvents.addAll(pendingKeyEvents);
			pendingKeyEvents.clear();
			return keyEvents;
		}
	}

	//-- from View.OnKeyListener --------------------------------
	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event)
	{
		// Batched repeat events are ignored and left unconsumed for other handlers.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;

		synchronized (this)
		{
			KeyEvent keyEvent = (KeyEvent) keyEventPool.newObject();
			keyEvent.keyCode = keyCode;
			keyEvent.keyChar = (char) event.getUnicodeChar();
			if (event.getAction() == android.view.KeyEvent.ACTION_DOWN)
			{
				keyEvent.type = 0;
				// keyPressed is indexed by key code; only codes 1 to 126 are recorded, but other
				// codes still produce a queued event.
				if (keyCode > 0 && keyCode < 127)
					keyPressed[keyCode] = true;
			}
			if (event.getAction() == android.view.KeyEvent.ACTION_UP)
			{
				keyEvent.type = 1;
				if (keyCode > 0 && keyCode < 127)
					keyPressed[keyCode] = false;
			}
			pendingKeyEvents.add(keyEvent);
		}

		// Returning false leaves the key unconsumed, so the view and activity still receive it.
		return false;
	}
}
