/*
 * Cover screen: IbtnEnter starts ListFirst and IbtnAbout starts WebAbout. Neither handler finishes
 * this activity, so the cover stays under the screen it opened.
 */
package com.garberia.moonradar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.moonradar.utils.myactivity.MyActivity;

/**
 * 封面：进入菜单或查看关于页面
 */
public class First extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);

		findViewById(R.id.IbtnEnter).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(First.this, ListFirst.class));
			}
		});

		findViewById(R.id.IbtnAbout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(First.this, WebAbout.class));
			}
		});
	}
}
