/*
 * Stand-in for the adlib ad SDK: passes the page's loading progress to the layout's handler.
 */
package com.welvefen.adlib_android;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeHandler extends WebChromeClient {
	private final AdLayout layout;

	WebChromeHandler(AdLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		layout.handler.obtainMessage(0, newProgress, 0).sendToTarget();
	}
}
