/*
 * Shows the note form used both to write a new note and to change one. With no intent extras, id
 * stays null; with any extras, the form is prefilled with note_title and note_content and id takes
 * _id. Save collects title, content and the current time, then hands them with id to
 * DBHelper.InsertOrUpdate on table NoteBook, closes the helper and finishes. Cancel finishes
 * without writing anything.
 */
package com.garberia.moonradar;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.moonradar.dao.DBHelper;
import com.garberia.moonradar.utils.myactivity.MyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新建记事；带着 _id、note_title、note_content 打开时修改该条记事
 */
public class AddNBook extends MyActivity {

	private EditText txtTitle, txtContent;//标题      内容
	/**
	 * Stays null only when the intent carries no extras; Bundle.getInt gives 0 when extras exist
	 * but lack _id.
	 */
	private Integer id = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_edit);
		txtTitle = (EditText) findViewById(R.id.txtTitle);
		txtContent = (EditText) findViewById(R.id.txtContent);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			id = bundle.getInt("_id");
			txtTitle.setText(bundle.getString("note_title"));
			txtContent.setText(bundle.getString("note_content"));
		}

		//保存按钮
		Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ContentValues values = new ContentValues();
				// Only the title is trimmed; the content is stored exactly as typed.
				values.put("note_title", txtTitle.getText().toString().trim());
				values.put("note_content", txtContent.getText().toString());
				// Local time in the default zone, always 19 characters, such as 2026-11-20
				// 08:05:09.
				values.put("note_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				DBHelper dbHelper = new DBHelper(AddNBook.this);
				dbHelper.InsertOrUpdate("NoteBook", id, values);
				dbHelper.close();
				AddNBook.this.finish();
			}
		});

		//取消按钮
		Button btnCanel = (Button) findViewById(R.id.btnCanel);
		btnCanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AddNBook.this.finish();
			}
		});
	}
}
