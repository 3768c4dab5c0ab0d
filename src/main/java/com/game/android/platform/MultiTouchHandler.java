/*
 * Turns multi-pointer MotionEvents into pooled TouchEvents whose coordinates are scaled by scaleX
 * and scaleY, and tracks state for up to ten pointer slots. onTouch runs on the UI thread and
 * appends to a pending list. getTouchEvents, polled by the game loop, recycles the previous batch
 * and returns the pending one. The instance monitor guards both lists. Type codes are 0 for down,
 * 1 for up or cancel and 2 for move.
 */
package com.game.android.platform;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.View;

import com.game.android.framework.Pool;
import com.game.android.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

@TargetApi(5)
public class MultiTouchHandler implements TouchHandler 
{
	/**
	 * Parallel arrays indexed by pointer index within the current event, not by pointer id; slots
	 * at or past the pointer count are reset to up with id -1 on every event.
	 */
	boolean[] pointerDown = new boolean[10];
	int[] pointerX = new int[10];
	int[] pointerY = new int[10];
	int[] pointerId = new int[10];
	Pool touchEventPool;
	List touchEvents = new ArrayList();
	List pendingTouchEvents = new ArrayList();
	float scaleX;
	float scaleY;
	
	public MultiTouchHandler(View view, float scaleX, float scaleY) 
	{
		MultiTouchEventFactory factory = new MultiTouchEventFactory(this);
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
			// Masked action plus the index it refers to. For example, a second finger landing
			// gives ACTION_POINTER_DOWN with index 1, so only slot 1 emits an event, while a move
			// emits one event for every active slot.
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			int pointerCount = event.getPointerCount();
			TouchEvent touchEvent;
		
			for(int i = 0; i < 10; i++) 
			{
				if(i >= pointerCount) 
				{
					pointerDown[i] = false;
					pointerId[i] = -1;
					continue;
				}
					
				int pointerId = event.getPointerId(i);
				if(event.getAction() != MotionEvent.ACTION_MOVE && i != pointerIndex) {
					// for up/down/cancel events only the pointer the action refers to is processed
					continue;
				}
				
				switch(action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:						
					touchEvent = (TouchEvent)touchEventPool.newObject();
					touchEvent.type = 0;
					touchEvent.pointer = pointerId;
					// Raw pixels times the scale, truncated toward zero; with scaleX 0.5 a touch
					// at x 801 is stored as 400.
					touchEvent.x = pointerX[i] = (int)(event.getX(i) * scaleX);
					touchEvent.y = pointerY[i] = (int)(event.getY(i) * scaleY);
					pointerDown[i] = true;
					this.pointerId[i] = pointerId; 
					pendingTouchEvents.add(touchEvent);						
					break;
					
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_POINTER_UP:
					touchEvent = (TouchEvent)touchEventPool.newObject();
					touchEvent.type = 1;
					touchEvent.pointer = pointerId;
					touchEvent.x = pointerX[i] = (int)(event.getX(i) * scaleX);
					touchEvent.y = pointerY[i] = (int)(event.getY(i) * scaleY);
					pointerDown[i] = false;
					this.pointerId[i] = -1; 
					pendingTouchEvents.add(touchEvent);						
					break;
					
				case MotionEvent.ACTION_MOVE:
			        touchEvent = (TouchEvent)touchEventPool.newObject();
			        touchEvent.type = 2;
			    	touchEvent.pointer = pointerId;
			        touchEvent.x = pointerX[i] = (int)(event.getX(i) * scaleX);
			        touchEvent.y = pointerY[i] = (int)(event.getY(i) * scaleY);
			        pointerDown[i] = true;
					this.pointerId[i] = pointerId; 
			        pendingTouchEvents.add(touchEvent);
				}
			}

			return true;
		}
	}

	@Override
	public List getTouchEvents() 
	{
		synchronized(this) {
			// Freed events are reused by later onTouch calls, so the list returned by the previous
			// call is invalid once this runs.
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
