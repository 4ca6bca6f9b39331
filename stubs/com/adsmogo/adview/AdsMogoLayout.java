/*
 * Stand-in for the AdsMogo ad SDK, which no registry serves: no ad service is reached.
 * Once attached to its window the banner runs the config sources RAM (b.a) -> ROM (b.b) ->
 * service (b.c); when none has a config the last step tells the listener onFailedReceiveAd.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.controller.listener.AdsMogoListener;

import java.lang.ref.WeakReference;

public class AdsMogoLayout extends LinearLayout {

	public AdsMogoConfigCenter configCenter;
	public WeakReference<Activity> activityReference;
	private AdsMogoListener listener;
	private boolean cleared;

	private final Runnable refreshConfig = new Runnable() {
		public void run() {
			b_2 ram = new com.adsmogo.controller.adsmogoconfigsource.b.a(AdsMogoLayout.this);
			b_2 rom = new com.adsmogo.controller.adsmogoconfigsource.b.b(AdsMogoLayout.this);
			b_2 service = new com.adsmogo.controller.adsmogoconfigsource.b.c(AdsMogoLayout.this);
			ram.a = rom;
			rom.a = service;
			service.a = new b_2(AdsMogoLayout.this) {
				@Override public void a() {
					if (!cleared && listener != null) {
						listener.onFailedReceiveAd();
					}
				}
			};
			ram.a();
		}
	};

	public AdsMogoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		activityReference = new WeakReference<Activity>((Activity) context);
		configCenter = new AdsMogoConfigCenter(context.getPackageName());
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(refreshConfig);
	}

	public void clearThread() {
		cleared = true;
		removeCallbacks(refreshConfig);
	}
}
