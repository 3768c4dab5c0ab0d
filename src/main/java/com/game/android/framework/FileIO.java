/*
 * Interface that opens a named asset for reading; Texture closes each stream it gets.
 */
package com.game.android.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO
{
	public InputStream readAsset(String file) throws IOException;
}
