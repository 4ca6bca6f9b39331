/*
 * Stand-in for the adlib ad SDK: the back button of the ad browser.
 */
package com.welvefen.adlib_android;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	private final AdLayout layout;

	BackClickListener(AdLayout layout) {
		this.layout = layout;
	}

	public void onClick(View v) {
		AdActivity.getWebView(AdLayout.getActivity(layout)).goBack();
	}
}
