/*
 * Receives AdsMogo SDK callbacks for ad requests, receipt, failures, clicks and closing, and
 * writes each to the debug log under the "AdsMOGO SDK" tag. The class keeps no state, and its
 * custom-event adapter lookup returns null.
 */
package com.garberia.moonradar.utils.ad;

import android.util.Log;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.controller.listener.AdsMogoListener;

/***
 * AdsMOGO 接口文件<br>
 * implement AdsMogoListener is as follows,<br>
 * 
 */
public class MyAdsMogoListener implements AdsMogoListener {

	@Override
	public void onCloseMogoDialog() {
		Log.d("AdsMOGO SDK", "-=onCloseMogoDialog=-");
	}

	@Override
	public void onReceiveAd(ViewGroup adsMogoLayout, String adType) {
		Log.d("AdsMOGO SDK", "-=onReceiveAd=-");

	}

	@Override
	public Class<? extends AdsMogoAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum customEventPlatformEnum) {
		// Returning null supplies no adapter class for any custom event platform.
		return null;
	}

	@Override
	public void onFailedReceiveAd() {
		Log.d("AdsMOGO SDK", "-=onFailedReceiveAd=-");
	}

	@Override
	public void onClickAd(String arg0) {
		// This and onCloseAd log an empty message, so only the tag marks these events in the log.
		Log.d("AdsMOGO SDK", "");

	}

	@Override
	public void onCloseAd() {
		Log.d("AdsMOGO SDK", "");

	}

	@Override
	public void onRequestAd(String arg0) {
		Log.d("AdsMOGO SDK", "-=onRequestAd=-");
	}

	@Override
	public void onRealClickAd() {
		Log.d("AdsMOGO SDK", "-=onRealClickAd=-");
	}

}
