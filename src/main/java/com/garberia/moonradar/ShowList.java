/*
 * Lists the health-tip rows from the bundled database by title and opens a tapped tip in ShowTips.
 * onCreate builds the DBHelper, which copies the database into place if it is missing. ShowLists
 * then binds a query cursor to the list, and that cursor stays in tbcursor so a click can read the
 * whole row.
 */
package com.garberia.moonradar;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.moonradar.dao.DBHelper;
import com.garberia.moonradar.dao.SetData;
import com.garberia.moonradar.utils.myactivity.MyListActivity;

public class ShowList extends MyListActivity {

	private DBHelper dbhelper;
	private ListView listView;
	/**
	 * _id must be queried because the cursor adapter requires it, and CONTENT is fetched only for
	 * the click handler.
	 */
	private String[] keys = new String[] { SetData.ID, SetData.TITLE,
			SetData.CONTENT, SetData.CODE };
	private Cursor tbcursor;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listtips);
		dbhelper = new DBHelper(this);
		listView = getListView();
		ShowLists();
	}

	public void ShowLists() {
		tbcursor = dbhelper.find(SetData.TABLE_NAME, keys);
		startManagingCursor(tbcursor);
		SimpleCursorAdapter sAdapter = null;
		try {
			sAdapter = new SimpleCursorAdapter(this, R.layout.list, tbcursor,
					new String[] { SetData.TITLE }, new int[] { R.id.test });
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.setCacheColorHint(0);
		setListAdapter(sAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// List positions map one-to-one onto cursor rows, so moving here selects the tapped tip.
		tbcursor.moveToPosition(position);
		Intent intent = new Intent(this, ShowTips.class);
		intent.putExtra(SetData.TITLE, tbcursor.getString(tbcursor
				.getColumnIndexOrThrow(SetData.TITLE)));
		intent.putExtra(SetData.CONTENT, tbcursor.getString(tbcursor
				.getColumnIndexOrThrow(SetData.CONTENT)));
		startActivityForResult(intent, 0);
	}

	public void finish() {
		dbhelper.close();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		dbhelper.close();
		super.onDestroy();
	}
}
