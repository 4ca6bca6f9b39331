/*
 * Stand-in for the AdsMogo ad SDK: base of the config sources.
 */
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.adview.AdsMogoLayout;

public abstract class b_2 {

	/** next source */
	public b_2 a;
	protected AdsMogoLayout b;

	public b_2(AdsMogoLayout adsMogoLayout) {
		this.b = adsMogoLayout;
	}

	/** refresh the config */
	public abstract void a();
}
