/*
 * Stand-in for the AdsMogo ad SDK: the config copy stored on the device. Nothing is stored here.
 */
package com.adsmogo.adview;

import android.app.Activity;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;

public final class q {

	public static AdsMogoConfigData a(Activity activity, String appId, String adType,
			String countryCode) {
		return null;
	}
}
