/*
 * Stand-in for the AdsMogo ad SDK: the configs a banner holds.
 */
package com.adsmogo.controller.adsmogoconfigsource;

import java.util.ArrayList;

public class AdsMogoConfigDataList {

	private final ArrayList<AdsMogoConfigData> list = new ArrayList<AdsMogoConfigData>();

	/** count */
	public int a() {
		return list.size();
	}

	/** first entry */
	public AdsMogoConfigData a(boolean remove) {
		return remove ? list.remove(0) : list.get(0);
	}

	/** add */
	public void a(AdsMogoConfigData configData) {
		list.add(configData);
	}

	/** add, from the service */
	public void b(AdsMogoConfigData configData) {
		list.add(configData);
	}
}
