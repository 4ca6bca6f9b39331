/*
 * Stand-in for the AdsMogo ad SDK: one banner config.
 */
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.model.obj.Extra;

public class AdsMogoConfigData {

	private Extra extra;

	public Extra getExtra() {
		return extra;
	}
}
