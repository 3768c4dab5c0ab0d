/*
 * Opens game files from the packaged assets through the context's AssetManager, and records the
 * external storage directory path, ending in a separator, when it is constructed.
 */
package com.game.android.platform;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.game.android.framework.FileIO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO 
{	
	Context context;
	AssetManager assets;
	String externalStoragePath;
	
	public AndroidFileIO(Context context) 
	{
		this.context = context;
		this.assets = context.getAssets();
		this.externalStoragePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator;
	}
	
	@Override
	public InputStream readAsset(String file) throws IOException
	{
		// The caller owns the returned stream and must close it; a missing asset throws
		// IOException.
		return assets.open(file);
	}
}
