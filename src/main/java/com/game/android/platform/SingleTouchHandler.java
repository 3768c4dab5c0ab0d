/*
 * Single-pointer touch input for older platforms. Each MotionEvent becomes one pooled TouchEvent
 * with coordinates scaled by scaleX and scaleY, queued in a pending list under the instance
 * monitor. getTouchEvents returns the previous batch to the pool and then swaps the pending list
 * in for the game loop.
 */
package com.game.android.platform;

import android.view.MotionEvent;
import android.view.View;

import com.game.android.framework.Pool;
import com.game.android.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleTouchHandler implements TouchHandler 
{
	boolean pointerDown;
	int pointerX, pointerY;
	Pool touchEventPool;
	List touchEvents = new ArrayList();
	List pendingTouchEvents = new ArrayList();
	float scaleX;
	float scaleY;
	
	public SingleTouchHandler(View view, float scaleX, float scaleY) 
	{
		SingleTouchEventFactory factory = new SingleTouchEventFactory(this);
		touchEventPool = new Pool(factory, 100);
		view.setOnTouchListener(this);
		
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		synchronized(this) 
		{
			TouchEvent touchEvent = (TouchEvent)touchEventPool.newObject();
			switch(event.getAction()) 
			{
				case MotionEvent.ACTION_DOWN:
					// Type codes match MultiTouchHandler: 0 down, 1 up or cancel, 2 move.
					touchEvent.type = 0;
					pointerDown = true;
					break;
					
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					touchEvent.type = 1;
					pointerDown = false;
					break;
					
				case MotionEvent.ACTION_MOVE:
					touchEvent.type = 2;
					pointerDown = true;
					break;				
			}
			
			// The chained assignment also updates the last known position; for example, scaleY
			// 0.75 maps a raw y of 100.9 to 75.
			touchEvent.x = pointerX = (int)(event.getX() * scaleX);
			touchEvent.y = pointerY = (int)(event.getY() * scaleY);
			pendingTouchEvents.add(touchEvent);

			return true;
		}
	}

	@Override
	public List getTouchEvents() 
	{
		synchronized(this) 
		{
			int len = touchEvents.size();
			for( int i = 0; i < len; i++ )
				touchEventPool.free(touchEvents.get(i));
			
			touchEvents.clear();
			touchEvents.addAll(pendingTouchEvents);
			pendingTouchEvents.clear();
			return touchEvents;
		}
	}
}
