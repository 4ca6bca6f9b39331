/*
 * Stand-in for the adlib ad SDK: the forward button of the ad browser.
 */
package com.welvefen.adlib_android;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	private final AdLayout layout;

	ForwardClickListener(AdLayout layout) {
		this.layout = layout;
	}

	public void onClick(View v) {
		AdActivity.getWebView(AdLayout.getActivity(layout)).goForward();
	}
}
