/*
 * Fetches config through a_2, passing the timestamp from the Extra of the config returned by
 * adsMogoConfigDataList.a(false) when the list reports a positive count. On a non-null result it
 * stores the config in AdsMogoConfigCenter.a under the appid + ad type + country code key and
 * passes it to adsMogoConfigDataList.b. On a null result it calls a() on field a only if the list
 * reports no held config.
 */
package com.adsmogo.controller.adsmogoconfigsource.b;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;
import com.adsmogo.controller.adsmogoconfigsource.a_2;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.util.L;

public final class c extends b_2  {

	public c(AdsMogoLayout adsMogoLayout) {
		super(adsMogoLayout);
	}

	@Override public final void a() {
		// 从SERVICE读取配置信息
		if (this.b == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigServiceSource refreshConfig adsMogoLayout is null");
			return;
		}

		if (this.b.configCenter == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigServiceSource refreshConfig configCenter is null");
			return;
		}

		if (this.b.configCenter.adsMogoConfigDataList == null) {
			L
					.i(
							"AdsMOGO SDK",
							"AdsMogoConfigServiceSource refreshConfig configList is null");
			return;
		}

		// Stays empty when the list holds nothing or the held config has no Extra, and is passed
		// to a_2 as it is.
		String timeStamp = "";
		if (this.b.configCenter.adsMogoConfigDataList
				.a() > 0) {
			AdsMogoConfigData configData = this.b.configCenter.adsMogoConfigDataList
					.a(false);
			Extra extra = configData.getExtra();
			if (extra != null) {
				timeStamp = extra.timestamp;
			}
		}
		L.i("AdsMOGO SDK", "Config timeStamp is :" + timeStamp);
		a_2 serviceSource = new a_2(this.b,
						timeStamp);
		// The returned value alone chooses between caching it and falling back.
		AdsMogoConfigData configData = serviceSource.a();

		if (configData != null) {
			L
					.i("AdsMOGO SDK",
							"AdsMogoConfigCallService configData is not null");
			String appId = this.b.configCenter.getAppid();
			int adType = this.b.configCenter.getAdType();
			String countryCode = this.b.configCenter
					.getCountryCode();
			AdsMogoConfigCenter.a.put(
					appId + adType
							+ countryCode, configData);

			this.b.configCenter.adsMogoConfigDataList
					.b(configData);
		} else {
			L
					.i("AdsMOGO SDK",
							"AdsMogoConfigCallService configData is null");
			// With a count above zero a config is already held, so a null fetch leaves it in place
			// and field a is not called.
			if (this.b.configCenter.adsMogoConfigDataList
					.a() <= 0) {
				this.a.a();
			}
		}
	}

}
