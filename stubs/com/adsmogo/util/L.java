/*
 * Stand-in for the AdsMogo ad SDK: its log.
 */
package com.adsmogo.util;

import android.util.Log;

public class L {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
