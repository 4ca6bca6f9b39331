/*
 * Stand-in for the AdsMogo ad SDK: the banner's config key and list, and the static RAM cache.
 */
package com.adsmogo.controller.adsmogoconfigsource;

import java.util.HashMap;
import java.util.Locale;

public class AdsMogoConfigCenter {

	/** 内存缓存：appId + adType + countryCode → config */
	public static HashMap<String, AdsMogoConfigData> a = new HashMap<String, AdsMogoConfigData>();

	public AdsMogoConfigDataList adsMogoConfigDataList = new AdsMogoConfigDataList();
	private final String appid;

	public AdsMogoConfigCenter(String appid) {
		this.appid = appid;
	}

	public String getAppid() {
		return appid;
	}

	/** 横幅广告 */
	public int getAdType() {
		return 1;
	}

	public String getCountryCode() {
		return Locale.getDefault().getCountry();
	}
}
