/*
 * Puts the URL under the key "url" in a Bundle attached to a pooled Message, then sends that
 * message to the activity's handler.
 */
package com.game.android.platform;

import android.os.Bundle;
import android.os.Message;

class OpenUrlRunnable implements Runnable {
	final GlGameActivity activity;
	String url;

	OpenUrlRunnable(GlGameActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		Message userMsg = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		userMsg.setData(bundle);
		activity.handler.sendMessage(userMsg);
	}
}
