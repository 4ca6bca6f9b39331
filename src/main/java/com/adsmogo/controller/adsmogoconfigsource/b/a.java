/*
 * Looks up an already loaded config in the static AdsMogoConfigCenter.a map, keyed by appid, ad
 * type and country code. On a miss it calls a() on field a when that field is set. On a hit it
 * passes the config to adsMogoConfigDataList.a and calls nothing further.
 */
package com.adsmogo.controller.adsmogoconfigsource.b;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.util.L;

/**
 * RAM从内存内读取的一个实现类。
 */
public final class a extends b_2 {

	public a(AdsMogoLayout adsMogoLayout) {
		super(adsMogoLayout);
	}

	@Override public final void a() {
		if (this.b == null) {
			return;
		}
		if (this.b.configCenter == null) {
			return;
		}
		AdsMogoConfigData configData = null;
		// The key is plain string concatenation, so appid "abc", ad type 1 and country "CN" give
		// "abc1CN". The size check skips the lookup on an empty map and leaves configData null.
		if (AdsMogoConfigCenter.a.size() > 0) {
			String appId = this.b.configCenter.getAppid();
			int adType = this.b.configCenter.getAdType();
			String countryCode = this.b.configCenter.getCountryCode();
			configData = AdsMogoConfigCenter.a.get(appId
					+ adType + countryCode);
		}
		if (configData == null) {
			L.i("AdsMOGO SDK", "ram is null");
			if (this.a != null) {
				this.a.a();
			}
		} else {
			L.i("AdsMOGO SDK", "ram is no null");
			if (this.b.configCenter.adsMogoConfigDataList != null) {
				this.b.configCenter.adsMogoConfigDataList.a(configData);
			}
		}
	}
}
