/*
 * Test helpers that walk the app from the launcher activity through real clicks. open is click
 * followed by next. next takes the next intent that the source activity started, checks its target
 * class and builds a fully set up activity from it. Each intent can be taken only once, so every
 * click that starts an activity should be followed by exactly one next. click and press idle the
 * main looper, so that dialogs and posted work run before the test asserts.
 */
package com.garberia.moonradar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app from its launcher activity, as a person would. */
final class Screens {

	static Activity launcher() throws Exception {
		// The manifest's launcher entry decides which activity starts, so the tests follow the
		// manifest.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garberia.moonradar");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(cls, launch).setup().get();
	}

	/** Clicks the view and opens the activity that the click started. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
		click(from, viewId);
		return next(from, cls);
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Removes the intent from the activity's queue of started intents, so a later call sees
		// the next one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static ListFirst menu() throws Exception {
		// The menu is the launcher's IbtnEnter target.
		return open(launcher(), R.id.IbtnEnter, ListFirst.class);
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	static void click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a dialog's button and lets the dialog's handler run. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
