/*
 * Stand-in for the adlib ad SDK: the close button of the ad browser.
 */
package com.welvefen.adlib_android;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	private final AdLayout layout;

	CloseClickListener(AdLayout layout) {
		this.layout = layout;
	}

	public void onClick(View v) {
		AdLayout.getActivity(layout).finish();
	}
}
