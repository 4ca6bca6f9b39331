/*
 * Edits the PersonalInfo record: last period date, cycle length, luteal phase, and an optional
 * password with its on switch. onCreate wires the widgets in loadComp, then setDatas fills them
 * from intent extras or defaults to today, so the listeners already exist when the checkbox is
 * set. The date is kept in mYear, mMonth and mDay with a zero-based month and shown as
 * year-month-day text; the cycle and phase fields are filled from list dialogs. Save checks three
 * fields, writes the values through update with an insert fallback, closes this screen and opens
 * ActivityMain with the same values.
 */
package com.garberia.moonradar;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.moonradar.dao.DBHelper;
import com.garberia.moonradar.utils.myactivity.MyActivity;

import java.util.Calendar;

public class PersonalInfo extends MyActivity {
	/**
	 * Dialog ids passed to showDialog and dispatched in onCreateDialog and onPrepareDialog.
	 */
	private final static int DATE_DIALOG_ID = 0;//本月日历对话框
	private final static int DIALOG_Menst_Cycles=1;//生理周期对话框
	private final static int DIALOG_Lute_Alphase=2;//黄体期对话框
	
	private EditText etDate,etMCycles,etLutealphase,etPwd;//上一次生理期        生理周期       黄体期           设置密码
	private CheckBox checkBox;
	/**
	 * Date last chosen; mMonth uses the zero-based Calendar month, so January is 0.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	private Calendar c;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Light);
		setContentView(R.layout.personalinfo);
		loadComp();
		setDatas();
	}

	//控件初始化
	private void loadComp(){
		
		etDate=(EditText) findViewById(R.id.etPre_menst);//上一次生理期
		etMCycles=(EditText) findViewById(R.id.etMCycles);//生理周期
		etLutealphase=(EditText) findViewById(R.id.etLAlphase);//黄体期
		// Default luteal phase of 14, replaced by setDatas when the extras carry a saved value.
		etLutealphase.setText("14");
		etPwd=(EditText) findViewById(R.id.etPwd);//设置密码
		// The password field stays disabled until the checkbox turns it on.
		etPwd.setFocusableInTouchMode(false);
		etPwd.setEnabled(false);
		
		//点击月经日历
		etDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);		
			}
		});
		
		//点击生理周期
		etMCycles.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DIALOG_Menst_Cycles);		
			}
		});
		
		//点击黄体期
		etLutealphase.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DIALOG_Lute_Alphase);		
			}
		});
		
		//开启密码
		checkBox=(CheckBox) findViewById(R.id.cbStart);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					etPwd.setEnabled(true);
					etPwd.setFocusableInTouchMode(true);
					// Focus moves to the password field so the user can type right away.
					etPwd.requestFocus();
									
				}else {
					
					// Disabling keeps any typed text, and Save still stores it with startpwd 0.
					etPwd.setFocusable(false);
					etPwd.setEnabled(false);
				
				}
			}
		});

		
		//保存按钮
		Button btnSave =(Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				
			   	String pre_menst=etDate.getText().toString().trim();
			   	String menst_cycles=etMCycles.getText().toString().trim();
			   	String luteaphase=etLutealphase.getText().toString().trim();
			   	String pwd=etPwd.getText().toString().trim();
			   	boolean started=checkBox.isChecked();
			   	
			   	//判断并插入值
 	           if (pre_menst!=null && pre_menst.length()>0) {
			     if (menst_cycles!=null && menst_cycles.length()>0) {
				    if (luteaphase!=null && luteaphase.length()>0){
				    	
				    	DBHelper dbHelper=new DBHelper(PersonalInfo.this);
				    	ContentValues values=new ContentValues();
				    	values.put("pre_menst",pre_menst);
				    	// Integer.valueOf throws NumberFormatException unless the trimmed text is
				    	// a decimal integer.
				    	values.put("menst_cycles", Integer.valueOf(menst_cycles));
				    	values.put("lutealphase", Integer.valueOf(luteaphase));
				    	values.put("password", pwd);
				    	// Stored as 1 or 0; ListFirst treats any positive value as password on.
				    	values.put("startpwd", started?1:0);
				    	boolean update;
			    		// A null where clause applies the update to every row; if update returns
			    		// false, the same values are inserted as a new row.
			    		update= dbHelper.update("PersonalInfo", values,null, null);
			    		if (!update) {
			    			dbHelper.Insert("PersonalInfo", values);
			    		}
			    		dbHelper.close();
				        Intent intent=new Intent(PersonalInfo.this,ActivityMain.class);
				        intent.putExtra("pre_menst",pre_menst);
						intent.putExtra("menst_cycles",Integer.valueOf(menst_cycles));
						intent.putExtra("lutealphase",Integer.valueOf(luteaphase));
				        // Calling finish before startActivity drops this form from the back stack,
				        // so going back from ActivityMain does not return here.
				        PersonalInfo.this.finish();
				        startActivity(intent);
				}else {
				Toast.makeText(PersonalInfo.this, R.string.notlutealphase, Toast.LENGTH_LONG).show();
				}
			 }else {
				Toast.makeText(PersonalInfo.this, R.string.nomenst_cycles, Toast.LENGTH_LONG).show();
			 }
 	        }else {
			Toast.makeText(PersonalInfo.this, R.string.nopre_menst, Toast.LENGTH_LONG).show();
 	        }   

			}
		});
		
		
	    //取消按钮
		Button btnCancel=(Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			PersonalInfo.this.finish();	
			}
		});
		
	}
	

	
	private void setDatas(){
		
	Bundle bundle = getIntent().getExtras();
	// ListFirst's personal-info item passes the saved row as extras; opening with none, as after a
	// password reset, goes to the else branch.
	if (bundle!=null) {
		   
		   	String pre_menst=bundle.getString("pre_menst");	   	

		   	int menst_cycles=bundle.getInt("menst_cycles");
		   	int luteaphase=bundle.getInt("lutealphase");
		   	String pwd=bundle.getString("password");//密码
		   	int startpwd=bundle.getInt("startpwd");//startpwd
		   	// The saved date text is split on hyphens. A month part of 3 gives mMonth 2, and
		   	// updateDisplay adds the 1 back.
		   	String[] date=pre_menst.split("-");
		   	mYear=Integer.valueOf(date[0]);
		   	mMonth=Integer.valueOf(date[1])-1;
		   	mDay=Integer.valueOf(date[2]);
		   	updateDisplay();
			
			etMCycles.setText(String.valueOf(menst_cycles));
			etLutealphase.setText(String.valueOf(luteaphase));
			etPwd.setText(pwd);
			
			if (startpwd>0) {
			// Checking the box fires the listener set in loadComp, which enables the password
			// field.
			checkBox.setChecked(true);
			}
	}
	else {
	            
				// No extras: the date defaults to the current day, the cycle field stays empty and
				// the phase keeps its default of 14.
				c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				updateDisplay();
			}
		
	}
	
	@Override
			protected Dialog onCreateDialog(int id) {
		        switch (id) {
		         case DATE_DIALOG_ID:
		        	 // The picker starts at the stored date; after the first show, onPrepareDialog
		        	 // resets it.
		        	 return new DatePickerDialog(this, mDateSetListener, mYear,
		        			 mMonth, mDay);
		        
                 case DIALOG_Menst_Cycles:
                     return new AlertDialog.Builder(this)
                 .setTitle("请选择您的生理周期")
                 .setItems(R.array.menst_cycles, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                    	 // which is the index of the tapped item in the same array passed to
                    	 // setItems, so the text written matches the choice.
                    	 String[] items = getResources().getStringArray(R.array.menst_cycles);
                         etMCycles.setText(items[which]);
                     }
                 })
                 .create();
                 
                 case DIALOG_Lute_Alphase:
                     return new AlertDialog.Builder(this)
                 .setTitle("请选择您的黄体期")
                 .setItems(R.array.lutealphase, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                    	 String[] items = getResources().getStringArray(R.array.lutealphase);
                         etLutealphase.setText(items[which]);
                     }
                 })
                 .create();
		        }
				// Any other id gets no dialog.
				return null;
			}
		
		
		
           @Override
		   protected void onPrepareDialog(int id, Dialog dialog) {
           switch (id) {
              case DATE_DIALOG_ID:
        	                        ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
								    break;
								   }
                               }
       //日历对话框监听
           private DatePickerDialog.OnDateSetListener mDateSetListener =
       		new DatePickerDialog.OnDateSetListener() {
       			public void onDateSet(DatePicker view, int year, 
       					int monthOfYear, int dayOfMonth) {
       				// Picker months are zero-based too, so they are stored unchanged.
       				mYear = year;
       				mMonth = monthOfYear;
       				mDay = dayOfMonth;
       				updateDisplay();
       			}//日期改变时要执行的函数
       		}; 
    		
       private void updateDisplay() {
		        // The month gets 1 added for display and no zero padding. So mMonth 0 and mDay 5
		        // show as the year followed by -1-5, which setDatas can split back.
		        this.etDate.setText(
					new StringBuilder()
						// Month is 0 based so add 1
						.append(mYear).append("-")
						.append(mMonth + 1).append("-")
						.append(mDay).toString());
	}
}
