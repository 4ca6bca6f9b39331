/*
 * Shows the bundled about page, info.htm from the app assets, in a WebView with JavaScript turned
 * on; any exception from loading is only printed.
 */
package com.garberia.moonradar;

import android.os.Bundle;
import android.webkit.WebView;

import com.garberia.moonradar.utils.myactivity.MyActivity;

public class WebAbout extends MyActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webabout);
		webView = (WebView) findViewById(R.id.wbabout);
		webView.getSettings().setJavaScriptEnabled(true);
		localHtml();
	}

	private void localHtml() {
		try {
			webView.loadUrl("file:///android_asset/info.htm");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
