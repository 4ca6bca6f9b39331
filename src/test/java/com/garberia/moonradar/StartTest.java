/*
 * Robolectric tests of the cover screen and the menu. The launcher must be First; its enter button
 * opens ListFirst, and its about button opens WebAbout, whose WebView loads info.htm from the
 * assets. A menu entry's touch handler swaps the entry's background between two drawables while it
 * is pressed.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void coverOpensMenuAndAboutPage() throws Exception {
		Activity first = Screens.launcher();
		assertTrue(first instanceof First);
		// First stays open, so the about button can be clicked next; each open takes its own
		// intent.
		Screens.open(first, R.id.IbtnEnter, ListFirst.class);

		WebAbout about = Screens.open(first, R.id.IbtnAbout, WebAbout.class);
		WebView webView = (WebView) about.findViewById(R.id.wbabout);
		assertEquals("file:///android_asset/info.htm", shadowOf(webView).getLastLoadedUrl());
		InputStream page = about.getAssets().open("info.htm");
		// read() returns -1 on an empty file, so this checks that the page has content.
		assertTrue(page.read() > 0);
		page.close();
	}

	@Test
	public void menuEntrySwapsBackgroundWhilePressed() throws Exception {
		ListFirst menu = Screens.menu();
		View tips = menu.findViewById(R.id.tvTips);
		// onTouch is called directly with synthetic events: down sets tvbg, and up restores shape.
		menu.onTouch(tips, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.tvbg, shadowOf(tips.getBackground()).getCreatedFromResId());
		menu.onTouch(tips, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(R.drawable.shape, shadowOf(tips.getBackground()).getCreatedFromResId());
	}
}
