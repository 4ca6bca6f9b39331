/*
 * Stand-in for the adlib ad SDK: sets a boolean attribute of a view by its setter's name.
 */
package com.welvefen.adlib_android;

import android.view.View;

class ViewHelper {
	static void setViewAttribute(View view, String setter, boolean value) {
		try {
			view.getClass().getMethod(setter, boolean.class).invoke(view, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
