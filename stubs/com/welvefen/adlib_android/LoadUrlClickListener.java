/*
 * Stand-in for the adlib ad SDK: loads the ad's URL in the ad browser again.
 */
package com.welvefen.adlib_android;

import android.view.View;

class LoadUrlClickListener implements View.OnClickListener {
	private final AdLayout layout;
	private final String url;

	LoadUrlClickListener(AdLayout layout, String url) {
		this.layout = layout;
		this.url = url;
	}

	public void onClick(View v) {
		AdActivity.getWebView(AdLayout.getActivity(layout)).loadUrl(url);
	}
}
