/*
 * Loads config from local storage through q.a, using appid, the ad type as a string and the
 * country code, after checking that the config center, its data list and the activity are all
 * present. A loaded config is handed to adsMogoConfigDataList.a and stored in
 * AdsMogoConfigCenter.a under the same concatenated key that class a reads. Both outcomes then
 * call a() on field a.
 */
package com.adsmogo.controller.adsmogoconfigsource.b;

import android.app.Activity;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.adview.q;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.util.L;

/**
 * ROM从本地获取数据的一个实现类
 */
public final class b extends b_2 {

	public b(AdsMogoLayout adsMogoLayout) {
		super(adsMogoLayout);
	}

	@Override public final void a() {
		if (this.b == null) {
			L.i(
							"AdsMOGO SDK",
							"AdsMogoConfigRomSourceNormal refreshConfig adsMogoLayout is null");
			return;
		}
		if (this.b.configCenter == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigRomSourceNormal refreshConfig configCenter is null");
			return;
		}
		if (this.b.configCenter.adsMogoConfigDataList == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigRomSourceNormal refreshConfig configList is null");
			return;
		}
		// The activity comes from a reference that can yield null, so it is checked before q.a
		// uses it.
		Activity activity = this.b.activityReference.get();
		if (activity == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigRomSourceNormal refreshConfig activity is null");
			return;
		}
		String appId = this.b.configCenter.getAppid();
		int adType = this.b.configCenter.getAdType();
		String countryCode = this.b.configCenter.getCountryCode();
		AdsMogoConfigData nowConfigData = q.a(activity,
						appId, String.valueOf(adType), countryCode);
		// Everything after the load sits inside this check, so when field a is null the loaded
		// config is neither handed on nor stored.
		if (this.a != null) {
			if (nowConfigData == null) {
				L.i("AdsMOGO SDK", "rom is null");
				this.a.a();
			} else {
				L.i("AdsMOGO SDK", "rom is no null");
				this.b.configCenter.adsMogoConfigDataList
						.a(nowConfigData);
				// The key is appid, ad type and country code joined as strings, matching the
				// lookup in class a, so a later RAM read finds this config.
				AdsMogoConfigCenter.a.put(appId
						+ adType
						+ countryCode,
						nowConfigData);
				this.a.a();
			}
		}

	}

}
