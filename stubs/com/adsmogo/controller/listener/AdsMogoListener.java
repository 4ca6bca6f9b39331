/*
 * Stand-in for the AdsMogo ad SDK: the banner's callbacks.
 */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {
	void onCloseMogoDialog();

	void onReceiveAd(ViewGroup adsMogoLayout, String adType);

	Class<? extends AdsMogoAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum customEventPlatformEnum);

	void onFailedReceiveAd();

	void onClickAd(String url);

	void onCloseAd();

	void onRequestAd(String adName);

	void onRealClickAd();
}
