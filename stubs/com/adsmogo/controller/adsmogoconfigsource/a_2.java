/*
 * Stand-in for the AdsMogo ad SDK: the call to the ad service. There is no ad service here,
 * so it returns no config.
 */
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.adview.AdsMogoLayout;

public class a_2 {

	public a_2(AdsMogoLayout adsMogoLayout, String timeStamp) {
	}

	public AdsMogoConfigData a() {
		return null;
	}
}
