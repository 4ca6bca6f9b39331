/*
 * Lists notebook entries newest first from the NoteBook table and lets the user add, edit or
 * delete them. Adding and editing run in other screens started for a result, and any result makes
 * ListDiary query again. A long press opens a delete dialog whose id is the record id, and
 * deleteId names the row the delete button removes.
 */
package com.garberia.moonradar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.moonradar.dao.DBHelper;
import com.garberia.moonradar.utils.myactivity.MyListActivity;

public class NBook extends MyListActivity {
	private ListView listView;
    private DBHelper dbhelper;
    private Cursor cursor;
	private String keys[] = new String[]{"_id","note_title","note_content","note_date"}; //设置要查询的项
	private Integer deleteId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_list);
		setTitle("记事本");

		listView = this.getListView();
		// A zero cache colour hint makes the list's scrolling cache transparent, so the layout
		// background shows through while scrolling.
		listView.setCacheColorHint(0);		


		dbhelper = new DBHelper(this);

		ListDiary();

		Button btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				AddDiary();
			}
		});
	}

	
	public void ListDiary()
	{
		
		// Sorting by _id descending puts the most recently inserted note first.
		cursor = dbhelper.find("NoteBook",keys, "_id desc");
		if(cursor!=null)
		{
			SimpleCursorAdapter sAdapter = null;	
			// The activity manages the cursor's lifecycle; each call creates a new cursor and
			// adapter that replace the earlier ones.
			startManagingCursor(cursor);
			try {
				sAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2 ,
						cursor,new String[] {"note_title","note_date"},
						new int[] {android.R.id.text1, android.R.id.text2});
			} catch (Exception e) {
				e.printStackTrace();
			}
								
			// If adapter creation threw, sAdapter is still null and the list shows nothing.
			setListAdapter(sAdapter);	
			
			getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 对话框按记录id缓存，每次长按都要更新待删除的id
					deleteId = (int) id;
					// The record id doubles as the dialog id, so each row gets its own cached
					// dialog.
					showDialog((int)id);
					return true;
				}
				
			});
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int pos, long id) {
		super.onListItemClick(l, v, pos, id);

		// The position matches the cursor row because the adapter is bound to this same cursor.
		cursor.moveToPosition(pos);
		Intent i = new Intent(this, EditNBook.class);
		i.putExtra("_id", cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		i.putExtra("note_title", cursor.getString(cursor.getColumnIndexOrThrow("note_title")));
		i.putExtra("note_content", cursor.getString(cursor.getColumnIndexOrThrow("note_content")));

		startActivityForResult(i, 0);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Runs only the first time a given id is shown; later long presses rely on the listener
		// setting deleteId.
		deleteId = id;
		super.onCreateDialog(id);		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("操作");
		builder.setMessage("是否要删除该记录！");
		builder.setNeutralButton("删除", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dbhelper.delete("NoteBook", deleteId);
				// Queries again so the deleted row disappears from the list.
				ListDiary();
			}
		});
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		return builder.create();
	}

	public void AddDiary()
	{
		Intent intent = new Intent(this, AddNBook.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ListDiary();
	}

	@Override
	public void finish() {
		// Closed in both finish and onDestroy, so DBHelper.close may run twice for one activity.
		dbhelper.close();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		dbhelper.close();
		super.onDestroy();
	}
}
