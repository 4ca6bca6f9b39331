/*
 * Builds a vertical full-screen view that loads a given URL in a WebView: a container with a
 * horizontal progress bar at the top, the WebView filling the remaining height, and a bottom
 * toolbar with back, forward and close buttons plus a clickable image. The constructor creates the
 * WebView and navigation buttons and stores them, with the button bitmaps, on the AdActivity, so
 * later steps read them back from there. Click listeners are given this layout and can reach the
 * activity through getActivity. Asset names come from the strings table by index. The WebView's
 * settings and clients are all set before loadUrl runs as the last step.
 */
package com.welvefen.adlib_android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

class AdLayout extends LinearLayout {
	/**
	 * Added first, so the progress bar sits above the WebView and toolbar in this vertical layout.
	 */
	RelativeLayout adContainer = null;
	ProgressBar progressBar = null;
	Handler handler = new MessageHandler(this);

	private ImageView imageView;

	/**
	 * Receives the WebView, navigation buttons and their bitmaps during construction.
	 */
	final AdActivity activity;

	public AdLayout(AdActivity activity, Context context,
			final String clickUrl) {
		super(context);
		// Read once here; a nonzero value makes the back and forward buttons below show their
		// disabled bitmaps even when the WebView can navigate.
		int branchFlag = ControlFlags.branchFlag;

		this.activity = activity;

		// set up some values
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);

		// container for the progress bar
		adContainer = new RelativeLayout(context);
		addView(adContainer);

		// Progress bar
		try {
			progressBar = new ProgressBar(context);
			ViewHelper.setViewAttribute(progressBar, strings[3], false);
			progressBar.setIndeterminate(false);
			progressBar
					.setProgressDrawable(getResources()
							.getDrawable(
									android.R.drawable.progress_horizontal));
			progressBar
					.setIndeterminateDrawable(getResources()
							.getDrawable(
									android.R.drawable.progress_indeterminate_horizontal));
			progressBar.setMinimumHeight(5);
			// Height is 5 dp scaled by density and truncated, e.g. density 1.5 gives 7.5, so 7
			// pixels.
			RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, (int) (5 * AdActivity
							.getDensity(activity)));
			progressBar.setLayoutParams(progressLayoutParams);
			progressBar.setMax(100);
			progressBar.setProgress(0);
			adContainer.addView(progressBar);

			imageView = new ImageView(context);
			// The image's tap handler gets this layout and the same clickUrl that the WebView
			// loads at the end.
			imageView.setOnClickListener(new LoadUrlClickListener(this,
					clickUrl));
			InputStream inputStream = getResources().getAssets()
					.open(strings[5]);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// Image size is the bitmap size times density, e.g. a 40×20 bitmap at density 2.0
			// becomes 80×40.
			int width = (int) (bitmap.getWidth() * AdActivity
					.getDensity(activity));
			int height = (int) (bitmap.getHeight() * AdActivity
					.getDensity(activity));
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					width, height);
			imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			imageView.setLayoutParams(imageParams);

		} catch (IOException e) {
			// An IOException is only printed; construction continues with whatever was set before
			// the failing asset.
			e.printStackTrace();
		}

		// webview
		AdActivity.setWebView(activity, new WebView(context));

		// Every later step reaches the WebView through getWebView, so it must be stored on the
		// activity before any of these calls.
		AdActivity.getWebView(activity).getSettings().setJavaScriptEnabled(true);
		AdActivity.getWebView(activity).getSettings()
				.setAllowFileAccess(false);
		AdActivity.getWebView(activity).getSettings()
				.setBuiltInZoomControls(true);
		AdActivity.getWebView(activity).getSettings()
				.setPluginsEnabled(true);
		AdActivity.getWebView(activity).getSettings()
				.setSupportZoom(true);

		// Added second, so it sits between the progress container and the toolbar.
		addView(AdActivity.getWebView(activity));

		// bottom toolbar holding the back, forward and close buttons and the image view
		LinearLayout toolbarLayout = new LinearLayout(context);

		// Get the toolbar background bitmap
		Bitmap toolbarBitmap = null;
		try {
			InputStream stream = getResources().getAssets().open(strings[4]);
			toolbarBitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// set the layout
		int toolbarHeight = (int) (toolbarBitmap.getHeight() * AdActivity
				.getDensity(activity));
		// Toolbar height comes from its background bitmap's height times density; the four cells
		// below use this same height.
		LinearLayout.LayoutParams toolbarLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, toolbarHeight);
		toolbarLayout.setGravity(Gravity.BOTTOM);
		toolbarLayout.setLayoutParams(toolbarLayoutParams);

		// set the background
		toolbarLayout.setBackgroundDrawable(new BitmapDrawable(toolbarBitmap));

		// add Layouts
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, toolbarHeight, 1);
		
		RelativeLayout backLayout = new RelativeLayout(context);
		backLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		RelativeLayout forwardLayout = new RelativeLayout(context);
		forwardLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		RelativeLayout closeLayout = new RelativeLayout(context);
		closeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		RelativeLayout imageViewLayout = new RelativeLayout(context);
		imageViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// All four cells share one params object with WRAP_CONTENT width and weight 1, so the
		// toolbar's width is split evenly among back, forward, close and image cells.
		backLayout.setLayoutParams(layoutParams);
		forwardLayout.setLayoutParams(layoutParams);
		closeLayout.setLayoutParams(layoutParams);
		imageViewLayout.setLayoutParams(layoutParams);

		// 后退
		activity.backButton = new Button(context);
		// Both buttons are created before the asset loading, so the activity's button fields are
		// set even if that loading fails.
		activity.forwardButton = new Button(context);

		try {
			// load the back button bitmaps
			InputStream backStream = getResources().getAssets().open(
					strings[0]);
			activity.backEnabledBitmap = BitmapFactory
					.decodeStream(backStream);
			backStream.close();
			backStream = getResources().getAssets().open(strings[6]);
			activity.backDisabledBitmap = BitmapFactory
					.decodeStream(backStream);
			backStream.close();
			// Only the enabled bitmap sets the button size, e.g. 32×32 at density 1.5 gives 48×48;
			// the disabled bitmap is just kept on the activity.
			int backWidth = (int) (activity.backEnabledBitmap.getWidth() * AdActivity
					.getDensity(activity));
			int backHeight = (int) (activity.backEnabledBitmap.getHeight() * AdActivity
					.getDensity(activity));
			LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
					backWidth, backHeight);
			activity.backButton.setLayoutParams(backParams);

			// load the forward button bitmaps
			InputStream forwardStream = getResources().getAssets().open(
					strings[2]);
			activity.forwardEnabledBitmap = BitmapFactory
					.decodeStream(forwardStream);
			forwardStream.close();
			forwardStream = getResources().getAssets().open(strings[1]);
			activity.forwardDisabledBitmap = BitmapFactory
					.decodeStream(forwardStream);
			forwardStream.close();
			int forwardWidth = (int) (activity.forwardEnabledBitmap
					.getWidth() * AdActivity.getDensity(activity));
			int forwardHeight = (int) (activity.forwardEnabledBitmap
					.getHeight() * AdActivity.getDensity(activity));
			LinearLayout.LayoutParams forwardParams = new LinearLayout.LayoutParams(
					forwardWidth, forwardHeight);
			activity.forwardButton.setLayoutParams(forwardParams);

			// setup back button
			if (AdActivity.getWebView(activity).canGoBack()) {
				activity.backButton.setBackgroundDrawable(new BitmapDrawable(
						activity.backEnabledBitmap));
				// The enabled look stays only when the WebView has back history and branchFlag is
				// 0; otherwise the disabled bitmap replaces it.
				if (branchFlag != 0) {
					activity.backButton
							.setBackgroundDrawable(new BitmapDrawable(
									activity.backDisabledBitmap));
				}
			} else {
				activity.backButton
						.setBackgroundDrawable(new BitmapDrawable(
								activity.backDisabledBitmap));
			}

			// onClick for back
			activity.backButton.setOnClickListener(new BackClickListener(this));

			// setup forward button
			if (AdActivity.getWebView(activity).canGoForward()) {
				activity.forwardButton
						.setBackgroundDrawable(new BitmapDrawable(
								activity.forwardEnabledBitmap));
				// Same rule as the back button: branchFlag nonzero forces the disabled bitmap.
				if (branchFlag != 0) {
					activity.forwardButton
							.setBackgroundDrawable(new BitmapDrawable(
									activity.forwardDisabledBitmap));
				}
			} else {
				activity.forwardButton
						.setBackgroundDrawable(new BitmapDrawable(
								activity.forwardDisabledBitmap));
			}

			// onClick for forward
			activity.forwardButton.setOnClickListener(new ForwardClickListener(
					this));

			// setup close button
			Button closeButton = new Button(context);
			// The close button is local; unlike back and forward, it is not stored on the
			// activity.
			closeButton.setOnClickListener(new CloseClickListener(this));

			InputStream closeStream = getResources().getAssets().open(
					strings[7]);
			Bitmap closeBit = BitmapFactory
					.decodeStream(closeStream);
			closeStream.close();
			int closeWidth = (int) (closeBit.getWidth() * AdActivity
					.getDensity(activity));
			int closeHeight = (int) (closeBit.getHeight() * AdActivity
					.getDensity(activity));
			LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
					closeWidth, closeHeight);
			closeButton.setLayoutParams(closeParams);
			closeButton.setBackgroundDrawable(new BitmapDrawable(closeBit));

			// add back, forward, close buttons
			backLayout.addView(activity.backButton);
			forwardLayout.addView(activity.forwardButton);
			closeLayout.addView(closeButton);
			imageViewLayout.addView(imageView);
			// Add order fixes the left-to-right order: back, forward, close, image. The toolbar is
			// attached only if every asset in this block loaded; after an IOException it is never
			// added.
			toolbarLayout.addView(backLayout);
			toolbarLayout.addView(forwardLayout);
			toolbarLayout.addView(closeLayout);
			toolbarLayout.addView(imageViewLayout);

			// add all the views to the main screen
			addView(toolbarLayout);

		} catch (IOException e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// With weight 1 and WRAP_CONTENT height, the WebView takes the vertical space left after
		// the progress container and the toolbar.
		webViewParams.weight = 1;
		AdActivity.getWebView(activity).setLayoutParams(webViewParams);

		AdActivity.getWebView(activity).getSettings().setJavaScriptEnabled(true);
		// Focus is requested, and both clients are attached before loadUrl, so they are in place
		// for the first page load.
		AdActivity.getWebView(activity).requestFocus();

		// set the chrome client
		AdActivity.getWebView(activity).setWebChromeClient(new WebChromeHandler(this));

		// setup the client
		AdActivity.getWebView(activity).setWebViewClient(new WebViewHandler(this));

		// now, load the specified url
		AdActivity.getWebView(activity).loadUrl(clickUrl);
	}

	/**
	 * Static accessor through which code holding only this layout reaches its activity.
	 */
	static AdActivity getActivity(AdLayout layout) {
		return layout.activity;
	}

	/**
	 * Indexed by the constructor: 0 and 6 are the back enabled and disabled bitmaps, 2 and 1 the
	 * forward ones, 7 close, 4 toolbar background, 5 the image asset, and 3 is passed to
	 * ViewHelper. Each entry is built once, at class load, by toChars then decrypt.
	 */
	private static final String[] strings = {decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars("")), decrypt(toChars("")),
			decrypt(toChars(""))};

	// XOR-decodes an obfuscated string with a repeating five-value key
	private static String decrypt(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			// The key cycles with position, e.g. index 7 gives 7 % 5 = 2, so key 94; index 5 wraps
			// back to 71.
			switch (i % 5) {
				case 0:
					key = 71;
					break;
				case 1:
					key = 104;
					break;
				case 2:
					key = 94;
					break;
				case 3:
					key = 90;
					break;
				default:
					key = 117;
					break;
			}
			// The array is changed in place; XOR with the same key again would give back the input
			// char.
			chars[i] = (char) (key ^ c);
		}
		// intern returns the pooled instance, so equal results share one String object.
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		// toCharArray gives a new array, which decrypt then overwrites; input of two or more chars
		// passes through unchanged.
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			// For a one-char input, that char is XORed with 0x75 here before decrypt applies its
			// own key for index 0.
			chars[0] ^= 0x75;
		}
		return chars;
	}

}
