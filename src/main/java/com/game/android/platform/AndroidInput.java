/*
 * Collects device input behind the framework Input interface: it creates an accelerometer
 * listener, key input on the view and a touch handler, and forwards event list requests to the key
 * and touch parts.
 */
package com.game.android.platform;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.game.android.framework.Input;

import java.util.List;

public class AndroidInput implements Input
{	
	AccelerometerListener sensor;
	KeyInput keyInput;
	TouchHandler touchInput;
	
	public AndroidInput(Context context, View view, float scaleX, float scaleY) 
	{
		sensor = new AccelerometerListener(context);
		keyInput = new KeyInput(view);
		
		// API level below 5 gets the single-touch handler; MultiTouchHandler targets API 5.
		if(Integer.parseInt(Build.VERSION.SDK) < 5)
			touchInput = new SingleTouchHandler(view, scaleX, scaleY);
		else
			touchInput = new MultiTouchHandler(view, scaleX, scaleY);
	}

	@Override
	public List getKeyEvents() 
	{
		return keyInput.getKeyEvents();
	}

	@Override
	public List getTouchEvents() 
	{
		return touchInput.getTouchEvents();
	}
}
