/*
 * Wraps the app's shared preferences behind one switch shared by every instance. Reads obey the
 * switch; writes made through getEditor do not.
 */
package com.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. While the store is disabled, reads give the defaults.
 */
public class PrefsStore
{
	/**
	 * Static and false by default, so every store returns the defaults until setEnabled(true)
	 * runs.
	 */
	private static boolean enabled;
	private final SharedPreferences preferences;

	public PrefsStore(Context context)
	{
		// The name is the package name plus "_preferences", the same file Android uses for default
		// shared preferences.
		preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	public static void setEnabled(boolean enabled)
	{
		PrefsStore.enabled = enabled;
	}

	public String getString(String key, String defaultValue)
	{
		return enabled ? preferences.getString(key, defaultValue) : defaultValue;
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return enabled ? preferences.getBoolean(key, defaultValue) : defaultValue;
	}

	public long getLong(String key, long defaultValue)
	{
		return enabled ? preferences.getLong(key, defaultValue) : defaultValue;
	}

	public SharedPreferences.Editor getEditor()
	{
		// Not gated by enabled: values written while reads are disabled are still saved.
		return preferences.edit();
	}
}
