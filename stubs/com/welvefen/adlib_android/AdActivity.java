/*
 * Stand-in for the adlib ad SDK, which no registry serves: the in-app browser activity for a
 * clicked ad. It builds the first commit's AdLayout for the URL in its intent and shows it.
 */
package com.welvefen.adlib_android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

public class AdActivity extends Activity {

	public static final String URL = "url";

	Button backButton;
	Button forwardButton;
	Bitmap backEnabledBitmap;
	Bitmap backDisabledBitmap;
	Bitmap forwardEnabledBitmap;
	Bitmap forwardDisabledBitmap;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new AdLayout(this, this, getIntent().getStringExtra(URL)));
	}

	static float getDensity(AdActivity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	static WebView getWebView(AdActivity activity) {
		return activity.webView;
	}

	static void setWebView(AdActivity activity, WebView webView) {
		activity.webView = webView;
	}
}
