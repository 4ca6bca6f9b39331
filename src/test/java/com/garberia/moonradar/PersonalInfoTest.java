/*
 * Robolectric tests of the PersonalInfo form and the menu's password gate. They check the prompt
 * when nothing is stored, that saving stores a single row and starts ActivityMain with the values,
 * and that saving again updates that row. They also check the toast for each empty field and the
 * gate's wrong password, right password and reset. fill and storedRows are shared with other
 * tests; the database lasts for the whole test method, across the activities it opens.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;

import com.garberia.moonradar.dao.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

	/** Fills the form through its dialogs: start 2026-11-20, cycle 28, luteal 14. */
	static void fill(PersonalInfo info) {
		Screens.click(info, R.id.etPre_menst);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 10 is November, since DatePickerDialog months are 0-based.
		date.updateDate(2026, 10, 20);
		Screens.press(date, DialogInterface.BUTTON_POSITIVE);
		Screens.click(info, R.id.etMCycles);
		// Item 7 of the cycle list yields 28. The assertions after fill then expect 14 in the
		// luteal field, which is never picked here.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
	}

	static int storedRows(android.content.Context context) {
		DBHelper dbHelper = new DBHelper(context);
		// Counts rows of the PersonalInfo table, so the tests can see whether a save stored or
		// updated one.
		Cursor cursor = dbHelper.find("PersonalInfo", new String[] { "_id" });
		int count = cursor.getCount();
		dbHelper.close();
		return count;
	}

	@Test
	public void noInfoPromptLeadsToFormWhichStoresAndOpensCalendar() throws Exception {
		ListFirst menu = Screens.menu();
		Screens.click(menu, R.id.tvMenstrustor);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// With no stored info, tapping the calendar entry shows a prompt titled noInfo; its
		// positive button opens the form.
		assertEquals(menu.getString(R.string.noInfo), shadowOf(prompt).getTitle().toString());
		Screens.press(prompt, DialogInterface.BUTTON_POSITIVE);
		PersonalInfo info = Screens.next(menu, PersonalInfo.class);

		fill(info);
		assertEquals("2026-11-20", Screens.text(info, R.id.etPre_menst));
		assertEquals("28", Screens.text(info, R.id.etMCycles));
		assertEquals("14", Screens.text(info, R.id.etLAlphase));
		Screens.click(info, R.id.btnSave);
		ActivityMain calendar = Screens.next(info, ActivityMain.class);
		// The calendar receives the start as a string extra and the cycle as an int extra.
		assertEquals("2026-11-20", calendar.getIntent().getStringExtra("pre_menst"));
		assertEquals(28, calendar.getIntent().getIntExtra("menst_cycles", 0));
		assertEquals(1, storedRows(menu));

		// opened again from the menu it shows the stored values; saving again updates the row
		PersonalInfo again = Screens.open(menu, R.id.tvPInfo, PersonalInfo.class);
		assertEquals("2026-11-20", Screens.text(again, R.id.etPre_menst));
		assertEquals("28", Screens.text(again, R.id.etMCycles));
		Screens.click(again, R.id.etLAlphase);
		// Item 2 of the luteal list yields 12, as the reopened form shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Screens.click(again, R.id.btnSave);
		// Still one row, so the second save updated the stored row.
		assertEquals(1, storedRows(menu));
		PersonalInfo shown = Screens.open(menu, R.id.tvPInfo, PersonalInfo.class);
		assertEquals("12", Screens.text(shown, R.id.etLAlphase));
	}

	@Test
	public void saveChecksEachFieldAndStoresNothingWhileOneIsEmpty() throws Exception {
		PersonalInfo info = Screens.open(Screens.menu(), R.id.tvPInfo, PersonalInfo.class);
		((EditText) info.findViewById(R.id.etPre_menst)).setText("");
		Screens.click(info, R.id.btnSave);
		assertEquals(info.getString(R.string.nopre_menst), ShadowToast.getTextOfLatestToast());

		// fill restores the start and the cycle before the next field is emptied, so each check
		// sees only one empty field.
		fill(info);
		((EditText) info.findViewById(R.id.etMCycles)).setText("");
		Screens.click(info, R.id.btnSave);
		assertEquals(info.getString(R.string.nomenst_cycles), ShadowToast.getTextOfLatestToast());

		fill(info);
		((EditText) info.findViewById(R.id.etLAlphase)).setText("");
		Screens.click(info, R.id.btnSave);
		assertEquals(info.getString(R.string.notlutealphase), ShadowToast.getTextOfLatestToast());
		// No save got through, so no calendar was started and no row was stored.
		assertNull(shadowOf(info).getNextStartedActivity());
		assertEquals(0, storedRows(info));
		Screens.click(info, R.id.btnCancel);
		assertTrue(info.isFinishing());
	}

	@Test
	public void passwordGateOpensOnTheRightPasswordAndResetDeletesTheInfo() throws Exception {
		ListFirst menu = Screens.menu();
		PersonalInfo info = Screens.open(menu, R.id.tvPInfo, PersonalInfo.class);
		fill(info);
		// Checking cbStart and entering 1234 stores a password, which the menu then asks for.
		Screens.click(info, R.id.cbStart);
		((EditText) info.findViewById(R.id.etPwd)).setText("1234");
		Screens.click(info, R.id.btnSave);
		Screens.next(info, ActivityMain.class);

		Screens.click(menu, R.id.tvMenstrustor);
		AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.pwdtitle), shadowOf(gate).getTitle().toString());
		// The gate dialog has its own etPwd field in its layout.
		EditText pwd = (EditText) gate.findViewById(R.id.etPwd);
		pwd.setText("4321");
		Screens.press(gate, DialogInterface.BUTTON_POSITIVE);
		// A wrong password shows pwderror and opens nothing.
		assertEquals(menu.getString(R.string.pwderror), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// gate is reused: after tvPInfo is clicked, pressing its positive button with 1234 opens
		// PersonalInfo.
		Screens.click(menu, R.id.tvPInfo);
		pwd.setText("1234");
		Screens.press(gate, DialogInterface.BUTTON_POSITIVE);
		PersonalInfo opened = Screens.next(menu, PersonalInfo.class);
		assertEquals("2026-11-20", Screens.text(opened, R.id.etPre_menst));
		// The stored password is shown back in the form.
		assertEquals("1234", Screens.text(opened, R.id.etPwd));

		Screens.click(menu, R.id.tvMenstrustor);
		// The neutral button is reset: it deletes the stored info and opens an empty form.
		Screens.press(gate, DialogInterface.BUTTON_NEUTRAL);
		PersonalInfo empty = Screens.next(menu, PersonalInfo.class);
		assertEquals("", Screens.text(empty, R.id.etMCycles));
		assertEquals(0, storedRows(menu));
	}
}
