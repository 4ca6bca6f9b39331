/*
 * Stand-in for the adlib ad SDK: keeps the ad's links inside the ad browser.
 */
package com.welvefen.adlib_android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewHandler extends WebViewClient {
	private final AdLayout layout;

	WebViewHandler(AdLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AdActivity.getWebView(AdLayout.getActivity(layout)).loadUrl(url);
		return true;
	}
}
