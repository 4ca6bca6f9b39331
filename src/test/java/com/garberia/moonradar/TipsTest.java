/*
 * Robolectric tests of the tips list, ShowList, and the tip page, ShowTips. The list holds four
 * tips, and each opens a page whose title and text belong to that tip. The page text keeps its
 * newlines and full-width indents but contains no carriage returns. A second test builds a tip
 * page and reads the log that the ad banner writes while it looks for a config. The log shows that
 * the banner tried the RAM, ROM and service sources, all empty, and told its listener that no ad
 * was received.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	/**
	 * Collects the messages logged under the ad SDK's tag, in the order they were logged.
	 */
	private static List<String> adLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMOGO SDK")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void tipsListOpensEachTipWithItsOwnText() throws Exception {
		ShowList tips = Screens.open(Screens.menu(), R.id.tvTips, ShowList.class);
		ListView list = tips.getListView();
		assertEquals(4, list.getAdapter().getCount());

		list.performItemClick(null, 0, list.getAdapter().getItemId(0));
		ShowTips first = Screens.next(tips, ShowTips.class);
		assertEquals("经期注意保暖", first.getTitle().toString());
		String text = Screens.text(first, R.id.txtContent);
		// The text opens with two full-width spaces as the paragraph indent.
		assertTrue(text.startsWith("　　经期身体抵抗力较弱"));
		assertTrue(text.contains("\n可以喝些温热的红糖姜水"));
		// Carriage returns are removed from the text, while its newlines remain.
		assertFalse(text.contains("\r"));

		list.performItemClick(null, 3, list.getAdapter().getItemId(3));
		ShowTips last = Screens.next(tips, ShowTips.class);
		assertEquals("适量运动", last.getTitle().toString());
		assertTrue(Screens.text(last, R.id.txtContent).contains("散步"));
	}

	@Test
	public void tipPageBannerRunsTheConfigChainToFailure() throws Exception {
		ShowList tips = Screens.open(Screens.menu(), R.id.tvTips, ShowList.class);
		// Position 0 is clicked with item id 1; the intent this starts is built into a page by
		// hand.
		tips.getListView().performItemClick(null, 0, 1);
		Intent intent = shadowOf(tips).getNextStartedActivity();
		// setup attaches the page's window, which posts the banner's config chain; by the time the
		// log is read below, the chain has run.
		ActivityController<ShowTips> page = Robolectric.buildActivity(ShowTips.class, intent).setup();
		List<String> log = adLog();
		assertTrue(log.contains("ram is null"));
		assertTrue(log.contains("rom is null"));
		assertTrue(log.contains("AdsMogoConfigCallService configData is null"));
		assertTrue(log.contains("-=onFailedReceiveAd=-"));

		// The page is destroyed so that the banner is cleared before the test ends.
		page.pause().stop().destroy();
	}
}
