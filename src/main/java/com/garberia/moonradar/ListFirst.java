/*
 * Shows a menu of four text items that each open another screen. The personal-info and
 * period-entry items first read the PersonalInfo row through DBHelper and pass its values on as
 * intent extras. When that row has a password switched on, the prepared intent is parked in
 * tempIntent and the password dialog decides whether to start it. The dialog compares the input
 * against the pwd field set by the same click. A touch listener swaps each item's background on
 * press and release, while the click listeners handle navigation.
 */
package com.garberia.moonradar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.moonradar.dao.DBHelper;
import com.garberia.moonradar.utils.myactivity.MyActivity;

public class ListFirst extends MyActivity implements View.OnTouchListener {
	
	/**
	 * Each of these menu items gets the touch listener for press feedback and a click listener
	 * from onClick().
	 */
	private TextView tvPInfo,tvMenst,tvNBook,tvTips;//个人信息              月事登录             记事本             
                                                    
	/**
	 * Intent held back while the password dialog is open; the dialog's confirm button starts it,
	 * so it must be set before showDialog(2).
	 */
	private Intent tempIntent;
	/**
	 * Stored password from the last personal-info or period-entry click; the password dialog reads
	 * this field when its button is pressed.
	 */
	private String pwd=null;
	/**
	 * Columns requested from PersonalInfo; values are read by name with getColumnIndexOrThrow,
	 * which throws if a name here is missing from the result.
	 */
	private String keys[] = new String[] { "_id", "pre_menst", "menst_cycles", "lutealphase",
			                               "password", "startpwd" }; //设置要查询的项

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listfirst);//listfirst
		
		tvPInfo = (TextView) findViewById(R.id.tvPInfo);//个人信息
		tvMenst = (TextView) findViewById(R.id.tvMenstrustor);//月事登录
		tvNBook = (TextView) findViewById(R.id.tvNoticBook);//记事本
		tvTips = (TextView) findViewById(R.id.tvTips);//科普小知识
	
		tvPInfo.setOnTouchListener(this);
		tvMenst.setOnTouchListener(this);
		tvNBook.setOnTouchListener(this);
		tvTips.setOnTouchListener(this);
		
		// Registers the click listeners after the touch listeners; both stay active because
		// onTouch returns false.
		onClick();
	}
	
	private void onClick(){
		
		//个人信息
		tvPInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				DBHelper dbHelper = new DBHelper(ListFirst.this);
				Cursor cursor = dbHelper.find("PersonalInfo",
						keys);
				Intent intent = new Intent(ListFirst.this, PersonalInfo.class);
				// With no row, the intent carries no extras, so PersonalInfo opens with its
				// default values.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					intent.putExtra("pre_menst",cursor.getString(cursor.getColumnIndexOrThrow("pre_menst")));
					intent.putExtra("menst_cycles", cursor.getInt(cursor.getColumnIndexOrThrow("menst_cycles")));
					intent.putExtra("lutealphase", cursor.getInt(cursor.getColumnIndexOrThrow("lutealphase")));
				  	pwd=cursor.getString(cursor.getColumnIndexOrThrow("password"));
				  	int startpwd=cursor.getInt(cursor.getColumnIndexOrThrow("startpwd"));
					intent.putExtra("password", pwd);
				  	intent.putExtra("startpwd", startpwd);
					// PersonalInfo saves startpwd as 1 or 0, so any positive value means the
					// password gate is on.
					if (startpwd>0&&pwd!=null) {
						tempIntent=intent;
						showDialog(2);
					}else {
						startActivity(intent);
					}
				} else {
					startActivity(intent);
				}
				// The needed values are already in the intent extras, so the cursor and helper can
				// be closed even while the dialog is still pending.
				if (cursor != null) cursor.close();
				dbHelper.close();
			}
		});
		
		//月事登录
		tvMenst.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				DBHelper dbHelper = new DBHelper(ListFirst.this);
				Cursor cursor = dbHelper.find("PersonalInfo",
						keys);
				Intent intent = new Intent(ListFirst.this, ActivityMain.class);
				// Unlike the personal-info item, this path adds no password extras. With no saved
				// row it asks the user to fill in personal info instead of opening the main
				// screen.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					intent.putExtra("pre_menst",cursor.getString(cursor.getColumnIndexOrThrow("pre_menst")));
					intent.putExtra("menst_cycles", cursor.getInt(cursor.getColumnIndexOrThrow("menst_cycles")));
					intent.putExtra("lutealphase", cursor.getInt(cursor.getColumnIndexOrThrow("lutealphase")));
				  	pwd=cursor.getString(cursor.getColumnIndexOrThrow("password"));
				  	int startpwd=cursor.getInt(cursor.getColumnIndexOrThrow("startpwd"));
					
				  	//密码打开
				  	if (startpwd>0&&pwd!=null) {
						tempIntent=intent;
						showDialog(2);
					}else {
						startActivity(intent);
					}
				} else {
					showDialog(1);
				}
				if (cursor != null) cursor.close();
				dbHelper.close();

			}
		});
		
		
		//记事本
		tvNBook.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
								
				Intent intent=new Intent(ListFirst.this, NBook.class);
				startActivity(intent);
			}
		});
		
		
		//每日提示、科普小知识
		tvTips.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
								
				Intent intent=new Intent(ListFirst.this, ShowList.class);
				startActivity(intent);
				
			}
			
		});
		
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 is the missing-info prompt; every other id, in practice 2, builds the password
		// dialog.
		switch (id) {
		//尚未填写个人信息
		case 1:
			return new AlertDialog.Builder(ListFirst.this).setTitle(R.string.noInfo).setMessage(R.string.toInfo)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {

							Intent intent = new Intent(ListFirst.this,
									PersonalInfo.class);
							startActivity(intent);
						}
					}).setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();

		//密码打开
		default:
			   LayoutInflater factory = LayoutInflater.from(this);
		       // showDialog keeps the dialog built for an id and shows it again later, so this
		       // entry view is shared by later password prompts. pwd and tempIntent are still read
		       // fresh at each press.
		       final View textEntryView = factory.inflate(R.layout.pwdenter, null);
			return new AlertDialog.Builder(ListFirst.this)
			              .setTitle(R.string.pwdtitle)
			              .setIcon(R.drawable.alert_dialog_icon)
			              .setMessage(R.string.pwdtips).setView(textEntryView)
			              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog,
								   int whichButton) {
					        	
					        	EditText pwdText= (EditText) textEntryView.findViewById(R.id.etPwd);
					        	// Plain text comparison with the stored pwd; a null pwd never gets
					        	// here because both callers check it before showDialog(2).
					        	if (pwdText.getText().toString().equals(pwd)) {
									startActivity(tempIntent);
								}else {
								Toast.makeText(ListFirst.this, R.string.pwderror, Toast.LENGTH_LONG).show();
								}
							}
					     })
					 .setNeutralButton("重置密码", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								DBHelper dbHelper=new DBHelper(ListFirst.this);
								// Removes every PersonalInfo row with a positive _id, then opens
								// PersonalInfo with no extras so a new record can be entered.
								dbHelper.delete("PersonalInfo", "_id > 0");
								dbHelper.close();
								
								Intent intent = new Intent(ListFirst.this,
										PersonalInfo.class);
								startActivity(intent);
								
							}
						})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
		}
	}

	
	public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
		   v.setBackgroundResource(R.drawable.tvbg);
		   
		}
        if(event.getAction()==MotionEvent.ACTION_UP){
         v.setBackgroundResource(R.drawable.shape);
		
		}
		// Returning false lets the event continue to the view's own handling, so the click
		// listeners still fire after the background change.
		return false;
	}
	
}
