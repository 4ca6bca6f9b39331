/*
 * Robolectric tests of the calendar screen and its adapter. Most tests reach ActivityMain as a
 * user would: menu, then PersonalInfo filled with start 2026-11-20 and cycle 28, then save. They
 * check the month title, where day 1 falls in the grid, month changes through the date picker and
 * the next and previous buttons, and the colours for period and ovulation days. One test calls
 * CalendarAdapter.getNextDate directly under three default time zones.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.TextView;

import com.garberia.moonradar.adapter.CalendarAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Every test runs on a 320x480dp screen unless its own Config overrides this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
public class CalendarTest {

	/** The grid cell that shows the given day of the month. */
	private static TextView cell(GridView grid, int day) {
		// Only cells that are child views of the grid are searched; blank leading cells hold "",
		// so a day number matches at most one cell.
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView view = (TextView) grid.getChildAt(i);
			if (view.getText().toString().equals(String.valueOf(day))) {
				return view;
			}
		}
		throw new AssertionError("no cell for day " + day);
	}

	private static int colour(GridView grid, int day) {
		// The cast requires the cell background to be a plain ColorDrawable.
		return ((ColorDrawable) cell(grid, day).getBackground()).getColor();
	}

	@Test
	public void calendarShowsMonthsAndColoursTheComputedDays() throws Exception {
		PersonalInfo info = Screens.open(Screens.menu(), R.id.tvPInfo, PersonalInfo.class);
		PersonalInfoTest.fill(info);
		ActivityMain main = Screens.open(info, R.id.btnSave, ActivityMain.class);
		GridView grid = (GridView) main.findViewById(R.id.gvCalendar);

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so one is added: November gives 11月.
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
				Screens.text(main, R.id.tvDate));
		now.set(Calendar.DATE, 1);
		// DAY_OF_WEEK is 1 for Sunday, so the week starts on Sunday: a month starting on Tuesday
		// puts day 1 in cell 2.
		int firstCell = now.get(Calendar.DAY_OF_WEEK) - 1;
		assertEquals("1", ((TextView) grid.getChildAt(firstCell)).getText().toString());
		if (firstCell > 0) {
			// Cells before the 1st show an empty string.
			assertEquals("", ((TextView) grid.getChildAt(firstCell - 1)).getText().toString());
		}

		Screens.click(main, R.id.tvDate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are 0-based: 11 is December.
		date.updateDate(2026, 11, 1);
		Screens.press(date, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2026年12月", Screens.text(main, R.id.tvDate));
		// 2026-12-01 is a Tuesday: the third cell
		assertEquals("1", ((TextView) grid.getChildAt(2)).getText().toString());

		// start 2026-11-20, cycle 28: the next period starts on 2026-12-18
		Screens.click(main, R.id.rbMenstruation);
		// 18 through 22 red, with 17 and 23 white, means the period spans five days.
		for (int day = 18; day <= 22; day++) {
			assertEquals(Color.RED, colour(grid, day));
		}
		assertEquals(Color.WHITE, colour(grid, 17));
		assertEquals(Color.WHITE, colour(grid, 23));

		// ovulation: 18 - 14 = the 4th; the red days are cleared first
		Screens.click(main, R.id.rbOvulate);
		// With luteal phase 14 from the form, ovulation is the next start minus 14 days.
		assertEquals(Color.YELLOW, colour(grid, 4));
		assertEquals(Color.WHITE, colour(grid, 18));

		// Moving forward from December rolls the year over to January 2027.
		Screens.click(main, R.id.btnNext);
		assertEquals("2027年1月", Screens.text(main, R.id.tvDate));
		Screens.click(main, R.id.btnUp);
		assertEquals("2026年12月", Screens.text(main, R.id.tvDate));
		Screens.click(main, R.id.btnUp);
		assertEquals("2026年11月", Screens.text(main, R.id.tvDate));
	}

	@Test
	public void nextPeriodIsTheStartPlusWholeCyclesInEveryZone() {
		// The default zone is global JVM state, so it is saved here and restored in finally.
		TimeZone zone = TimeZone.getDefault();
		try {
			for (String id : new String[] { "UTC", "Asia/Shanghai", "America/New_York" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				CalendarAdapter adapter = new CalendarAdapter(RuntimeEnvironment.getApplication(), 320, 480);
				// across a month and a year
				assertEquals(id, 18, adapter.getNextDate("2026-11-20", "2026-12-1", 28));
				// 2026-12-20 plus 28 days is 2027-01-17, so the day returned is 17. Likewise
				// 2026-10-20 plus 56 days is 2026-12-15.
				assertEquals(id, 17, adapter.getNextDate("2026-12-20", "2027-1-1", 28));
				// two cycles on, across the end of summer time
				assertEquals(id, 15, adapter.getNextDate("2026-10-20", "2026-12-1", 28));
				// months before the start: the start itself, then a cycle before it
				assertEquals(id, 20, adapter.getNextDate("2026-11-20", "2026-11-1", 28));
				// 2026-11-20 minus 28 days is 2026-10-23.
				assertEquals(id, 23, adapter.getNextDate("2026-11-20", "2026-10-1", 28));
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void daysShowOnOtherScreenWidths() throws Exception {
		PersonalInfo info = Screens.open(Screens.menu(), R.id.tvPInfo, PersonalInfo.class);
		PersonalInfoTest.fill(info);
		ActivityMain main = Screens.open(info, R.id.btnSave, ActivityMain.class);
		assertTrue(cell((GridView) main.findViewById(R.id.gvCalendar), 1).getTextSize() > 0);
	}

	@Test
	public void adapterForAOneBasedMonthShowsThatMonth() {
		// This constructor takes a 1-based month and stores it 0-based: 12 becomes 11 in the month
		// field.
		CalendarAdapter december = new CalendarAdapter(RuntimeEnvironment.getApplication(), 2026, 12, 1);
		assertEquals(11, december.month);
		// 2026-12-01 is a Tuesday: the third cell; the 31st is the 33rd
		TextView first = (TextView) december.getView(2, null, null);
		assertEquals("1", first.getText().toString());
		assertTrue(first.getTextSize() > 0);
		// Position 32 is offset 2 plus day 31 minus 1.
		assertEquals("31", ((TextView) december.getView(32, null, null)).getText().toString());
	}
}
