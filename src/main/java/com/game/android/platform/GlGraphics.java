/*
 * Pairs the GL10 handle with the GLSurfaceView it renders into. The view is fixed at construction,
 * the GL handle is set later by package code through setGl, and the size is read live from the
 * view on each call.
 */
package com.game.android.platform;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public class GlGraphics 
{
	//-- Members --------------------------------------------------
	GL10 gl;
	GLSurfaceView view;
	
	//-------------------------------------------------------------
	//-- Construction ---------------------------------------------
	//-------------------------------------------------------------
	GlGraphics(GLSurfaceView view)
	{
		this.view = view;
	}

	//-------------------------------------------------------------
	//-- Properties -----------------------------------------------
	//-------------------------------------------------------------
	public GL10 getGl() 
	{
		// Null until setGl has been called.
		return gl;
	}
	
	void setGl(GL10 gl) 
	{
		this.gl = gl;
	}

	public int getWidth() 
	{
		return view.getWidth();
	}

	public int getHeight() 
	{
		return view.getHeight();
	}
}
