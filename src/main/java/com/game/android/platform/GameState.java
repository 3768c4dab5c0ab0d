/*
 * Five lifecycle states the game can be in; nothing here defines the transitions.
 */
package com.game.android.platform;

enum GameState 
{
	//-- Members -------------------------------------------------
	
	Initialized,
	Running,	
	Paused,
	Finished,
	Idle
}
