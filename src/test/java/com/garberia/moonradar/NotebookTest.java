/*
 * Robolectric tests of the notebook: the NBook list, the AddNBook and EditNBook form, and the
 * long-press delete dialog. Activities are built one at a time, so submit passes the finished form
 * back to NBook itself; the list is then checked for the new rows. Rows are read by asking the
 * adapter for views, which needs no layout pass. The long-press test needs real layout instead, so
 * it idles the main looper and sends touch events.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotebookTest {

	/** Submits the note form and hands NBook the result, as returning to it does. */
	private static void submit(NBook book, AddNBook form, String title) {
		((EditText) form.findViewById(R.id.txtTitle)).setText(title);
		// Save writes the row through DBHelper and finishes the form.
		Screens.click(form, R.id.btnSubmit);
		assertEquals(true, form.isFinishing());
		// The form never sets a result, so RESULT_CANCELED with no data is what NBook gets; the
		// form's own intent stands as the request.
		shadowOf(book).receiveResult(form.getIntent(), Activity.RESULT_CANCELED, null);
	}

	private static String row(ListView list, int position, int textId) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	@Test
	public void notesAreAddedEditedAndDeletedNewestFirst() throws Exception {
		NBook book = Screens.open(Screens.menu(), R.id.tvNoticBook, NBook.class);
		ListView list = book.getListView();
		submit(book, Screens.open(book, R.id.btnAdd, AddNBook.class), "第一篇");
		submit(book, Screens.open(book, R.id.btnAdd, AddNBook.class), "第二篇");
		assertEquals(2, list.getAdapter().getCount());
		// The newest note comes first, at position 0.
		assertEquals("第二篇", row(list, 0, android.R.id.text1));
		assertEquals("第一篇", row(list, 1, android.R.id.text1));
		// text2 holds the stored note_date, 19 characters long.
		assertEquals(19, row(list, 0, android.R.id.text2).length());

		ListAdapter adapter = list.getAdapter();
		// Position 1 is the older note; clicking it starts EditNBook with that note's fields.
		list.performItemClick(null, 1, adapter.getItemId(1));
		EditNBook edit = Screens.next(book, EditNBook.class);
		assertEquals("第一篇", ((TextView) edit.findViewById(R.id.txtTitle)).getText().toString());
		submit(book, edit, "第一篇（改）");
		// Still two rows, so saving an edit changes the row rather than adding one.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("第一篇（改）", row(list, 1, android.R.id.text1));

		// The long-click listener is called directly. The negative button leaves the note, and the
		// neutral button deletes it.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, list.getAdapter().getItemId(0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		Screens.press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, list.getAdapter().getCount());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, list.getAdapter().getItemId(0));
		Screens.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("第一篇（改）", row(list, 0, android.R.id.text1));
	}

	@Test
	public void longPressAsksToDeleteAndOpensNoEditor() throws Exception {
		NBook book = Screens.open(Screens.menu(), R.id.tvNoticBook, NBook.class);
		submit(book, Screens.open(book, R.id.btnAdd, AddNBook.class), "长按");
		ListView list = book.getListView();
		// Lets the list lay out its rows, so that getChildAt(0) returns a view with real bounds.
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(0);
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holds the press for twice the long-press timeout, so the long press fires before
		// ACTION_UP.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// No activity was started, so the long press did not also count as an item click.
		assertNull(shadowOf(book).getNextStartedActivity());
	}
}
