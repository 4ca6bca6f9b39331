/*
 * Shows one health tip passed in the launching intent: the title becomes the activity title and
 * the content fills a text view. An ad banner sits below it, and its worker thread is cleared on
 * destroy.
 */
package com.garberia.moonradar;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.adsmogo.adview.AdsMogoLayout;
import com.garberia.moonradar.dao.SetData;
import com.garberia.moonradar.utils.ad.MyAdsMogoListener;
import com.garberia.moonradar.utils.myactivity.MyActivity;

public class ShowTips extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips);
		TextView textView = (TextView) findViewById(R.id.txtContent);
		Bundle bundle = this.getIntent().getExtras();
		String content = "";
		String title = "";
		if (bundle != null) {
			// Carriage returns are dropped by splitting on them and re-joining the pieces, and two
			// full-width spaces are prepended as a paragraph indent.
			String cont[] = bundle.getString(SetData.CONTENT).split("\r");
			content = "　　";
			for (int i = 0; i < cont.length; i++) {
				content += cont[i];
			}
			title = bundle.getString(SetData.TITLE);
			setTitle(title);
			textView.setTextColor(Color.WHITE);
			textView.setText(content);
		} else {
			textView.setText("没有内容！");
		}
		adsMogoLayout = (AdsMogoLayout) findViewById(R.id.adsMogoView);
		adsMogoLayout.setAdsMogoListener(new MyAdsMogoListener());
	}

	private AdsMogoLayout adsMogoLayout;

	@Override
	protected void onDestroy() {
		if (adsMogoLayout != null) {
			adsMogoLayout.clearThread();
		}
		super.onDestroy();
	}
}
