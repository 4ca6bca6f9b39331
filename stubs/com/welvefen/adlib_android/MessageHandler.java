/*
 * Stand-in for the adlib ad SDK: shows the page's loading progress sent to the layout.
 */
package com.welvefen.adlib_android;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	private final AdLayout layout;

	MessageHandler(AdLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		layout.progressBar.setProgress(msg.arg1);
	}
}
