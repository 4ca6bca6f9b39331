/*
 * Shows a month grid from CalendarAdapter and colors day cells from a cycle calculation that uses
 * the last period start, the cycle length and the luteal phase length read from the launching
 * intent's extras. Previous and next buttons and a date picker change mYear, mMonth and mDay,
 * reload the adapter through setCalendar, then call updateDisplay. updateDisplay rewrites the
 * title and reapplies the last chosen radio option. Seven radio buttons carry tags 1 to 7 that
 * pick the branch in Calculation, and a shared listener keeps only one of them checked.
 */
package com.garberia.moonradar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garberia.moonradar.adapter.CalendarAdapter;
import com.garberia.moonradar.utils.ListViewUtility;
import com.garberia.moonradar.utils.myactivity.MyActivity;

public class ActivityMain extends MyActivity {

	/**
	 * Date string in year-month-day form without zero padding, the same form Calculation builds
	 * for the month start. The defaults here and below are replaced in onCreate.
	 */
	private String pre_menst="2010-5-21";//上次生理期第一天
	private int menst_cycles=25;//生理期
	private int lutealphase=14;//黄体期
	/**
	 * Display size in pixels, read in onCreate before init builds the adapter from it.
	 */
	private int width;
	private int hight;
	private CalendarAdapter adapter;
	private Context context=this;
	private Button btnUp;
	private Button btnNext;
	private TextView txtMonth;
	/**
	 * Last clicked radio button. It stays null until the first click, which keeps updateDisplay
	 * from coloring anything.
	 */
	private RadioButton tempRB;
	private GridView gvCalendar;
	private static final int DATE_DIALOG_ID = 0;
    private int mYear;
    /**
     * Zero-based month 0 to 11, as DatePickerDialog uses and as the index into adapter.monthDay.
     */
    private int mMonth;
    private int mDay;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Light);
    	setContentView(R.layout.main); 		    	
    	
    	// The three extras override the field defaults, so the keys must match those the launching
    	// code puts.
    	Bundle bundle=this.getIntent().getExtras();
    	pre_menst=bundle.getString("pre_menst");
    	menst_cycles=bundle.getInt("menst_cycles");
    	lutealphase=bundle.getInt("lutealphase");    	
  	
    	Display show = getWindowManager().getDefaultDisplay();    	 
    	width=show.getWidth();
    	hight=show.getHeight(); 
     	// init runs last because the adapter needs the width and height read just above.
     	init();
    }
  
    private void init(){
    	adapter=new CalendarAdapter(this,width,hight);
               
        // The starting date comes from the adapter, so the title and date picker open on the
        // adapter's initial month.
        mYear=adapter.year;
        mMonth=adapter.month;
        mDay=adapter.date;
         
        gvCalendar=(GridView)findViewById(R.id.gvCalendar); 
        gvCalendar.setAdapter(adapter);
         
        ListViewUtility.setGridViewHeightBasedOnChildren(gvCalendar,context);

        btnUp=(Button)findViewById(R.id.btnUp);
        btnUp.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Wraps January back to December of the previous year: month 0 becomes 11 and the
				// year drops by one. Otherwise the pre-decrement changes mMonth before setCalendar
				// reads it. mDay is carried over unchanged.
				if(mMonth>0)
				{
					setCalendar(mYear,--mMonth,mDay);
				}else
				{
					mYear-=1;
					mMonth=11;
					setCalendar(mYear,mMonth,mDay);
				}
				updateDisplay();
			}        	
        });
        
        btnNext=(Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Mirror of the back button: month 11 wraps to 0 with the year plus one, otherwise
				// the pre-increment moves one month forward.
				if(mMonth<11)
				{
					setCalendar(mYear,++mMonth,mDay);
				}else
				{
					mYear+=1;
					mMonth=0;
					setCalendar(mYear,mMonth,mDay);
				}
				updateDisplay();
			}        	
        });    
        
        txtMonth=(TextView)findViewById(R.id.tvDate);
        txtMonth.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
		        showDialog(DATE_DIALOG_ID);
			}        	
        });
        
        // Tags are read back in Calculation through Integer.valueOf(tag.toString()), and tag 7
        // lands in the default branch.
        RadioButton rbPregnant=(RadioButton)findViewById(R.id.rbPregnant);
        rbPregnant.setTag(1);
        RadioButton rbOvulate=(RadioButton)findViewById(R.id.rbOvulate);
        rbOvulate.setTag(2);
        RadioButton rbContracept=(RadioButton)findViewById(R.id.rbContracept);
        rbContracept.setTag(3);
        RadioButton rbMenstruation=(RadioButton)findViewById(R.id.rbMenstruation);
        rbMenstruation.setTag(4);
        RadioButton rbSecurity=(RadioButton)findViewById(R.id.rbSecurity);
        rbSecurity.setTag(5);
        RadioButton rbGetBoy=(RadioButton)findViewById(R.id.rbGetBoy);
        rbGetBoy.setTag(6);
        RadioButton rbGetGirl=(RadioButton)findViewById(R.id.rbGetGirl);
        rbGetGirl.setTag(7);
                
        // Unchecks the previously clicked button so only one stays checked, then remembers v so
        // updateDisplay can redo the coloring after a month change.
        clickListener=new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(tempRB!=null&&v!=tempRB)
					tempRB.setChecked(false);
				tempRB=(RadioButton)v;
				Calculation(v);
			}        	
        };        
        rbPregnant.setOnClickListener(clickListener);
        rbOvulate.setOnClickListener(clickListener);
        rbContracept.setOnClickListener(clickListener);
        rbMenstruation.setOnClickListener(clickListener);
        rbSecurity.setOnClickListener(clickListener);
        rbGetBoy.setOnClickListener(clickListener);
        rbGetGirl.setOnClickListener(clickListener);         
         
        updateDisplay();
    }   
    
    public void setCalendar(int yy,int mm,int dd){
    	String[] calendarInfo=adapter.getDateString(yy, mm, dd);
    	adapter.setCalendar(calendarInfo);
    }
    
    /**
     * The picker's month is zero-based like mMonth, so it is stored without adjustment.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                setCalendar(mYear,mMonth,mDay);
                updateDisplay();
            }
        };
	
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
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
    
    private void updateDisplay() { 
        // mMonth is zero-based, so 1 is added for display: mMonth 4 shows 5月.
        txtMonth.setText(
            new StringBuilder()
                    .append(mYear).append("年")
                    .append(mMonth + 1).append("月").toString());
        if(tempRB!=null)	
        	Calculation(tempRB);        
    }
    	// 定义计算
	private View.OnClickListener clickListener;
	/**
	 * Finds nextdate by calling getNextDate with the first day of the shown month, e.g. "2012-5-1"
	 * for mYear 2012 and mMonth 4. It then sets curMenstruation to nextdate minus lutealphase,
	 * adding one cycle when that would go below zero. With cycle 25 and luteal 14, nextdate 20
	 * gives 6 and nextdate 10 gives 25+10-14=21. nextdate 14 gives 0, which case 2 skips.
	 */
	public void Calculation(View view) {
		int nextdate=adapter.getNextDate(pre_menst, mYear+"-"+(mMonth+1)+"-1", menst_cycles);
		int curMenstruation=0;//看这个排卵期是不是在上一次生理期
		if(nextdate<lutealphase)
			curMenstruation=menst_cycles+nextdate-lutealphase;
		else
			curMenstruation=nextdate-lutealphase;		
		// Day count of the shown month, used as the upper bound for day numbers.
		int mothlg=adapter.monthDay[mMonth];	
		// Resets every cell to white first, so switching options does not leave the previous
		// option's colors behind.
		for(int i=0;i<adapter.views.size();i++)
			adapter.views.get(i).setBackgroundColor(Color.WHITE);
		// Each branch tests a day d, d plus one cycle and d minus one cycle, so the same phase is
		// marked for neighboring cycles that fall in this month. Bounds of 1 to mothlg keep
		// getDatePostion inside the month.
		switch(Integer.valueOf(view.getTag().toString()))
		{
		case 1://妊娠期(绿色显示)
		{
			// Covers six days from curMenstruation+1 down to curMenstruation-4: curMenstruation 6
			// marks days 7 down to 2.
			for(int i=0;i<6;i++)// 妊娠期
			{
				if(curMenstruation+1-i>0&&curMenstruation+1-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation+1-i)).setBackgroundColor(Color.GREEN);
				if(menst_cycles+curMenstruation+1-i>0&&menst_cycles+curMenstruation+1-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation+1-i)).setBackgroundColor(Color.GREEN);
				if(curMenstruation-menst_cycles+1-i>0&&curMenstruation-menst_cycles+1-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles+1-i)).setBackgroundColor(Color.GREEN);
			}
			break;
		}
		case 2://排卵日(黄色)
		{
			// A zero curMenstruation is treated as outside this month and not marked.
			if(curMenstruation!=0)//排卵日有可能不在当前月
				gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation)).setBackgroundColor(Color.YELLOW);
			if(menst_cycles+curMenstruation<=mothlg)
				gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation)).setBackgroundColor(Color.YELLOW);
			if(curMenstruation-menst_cycles>0)
				gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles)).setBackgroundColor(Color.YELLOW);
			break;
		}
		case 3://避孕，黑无法实现（coler放新颜色）
		{
			// Covers nine days from curMenstruation+3 down to curMenstruation-5: curMenstruation
			// 10 marks days 13 down to 5.
			for(int i=0;i<9;i++)//避孕期
			{
				if(curMenstruation+3-i>0&&curMenstruation+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation+3-i)).setBackgroundColor(Color.BLUE);
				if(menst_cycles+curMenstruation+3-i>0&&menst_cycles+curMenstruation+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation+3-i)).setBackgroundColor(Color.BLUE);
				if(curMenstruation-menst_cycles+3-i>0&&curMenstruation-menst_cycles+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles+3-i)).setBackgroundColor(Color.BLUE);
			}
			break;
		}
		case 4://生理日(红色显示)
		{
			// Covers five days starting at nextdate: nextdate 20 marks days 20 to 24 when the
			// month has that many.
			for(int i=0;i<5;i++){			
				if(nextdate+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(nextdate+i)).setBackgroundColor(Color.RED);
				if(nextdate-menst_cycles+i>0)
					gvCalendar.getChildAt(adapter.getDatePostion(nextdate-menst_cycles+i)).setBackgroundColor(Color.RED);
				if(menst_cycles+nextdate+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+nextdate+i)).setBackgroundColor(Color.RED);
			}
			break;
		}
		case 5://安全，把其他所有的值返回原样,注意一些彼此重复的day
		{
			// Paints the whole month first, then the next two loops return the period and
			// contraception windows to white. Only the remaining days keep this color.
			for(int i=1;i<=mothlg;i++){//显示整月安全
				gvCalendar.getChildAt(adapter.getDatePostion(i)).setBackgroundColor(Color.argb(255, 0, 15, 240));		
			}			
			for(int i=0;i<5;i++){//生理日还原			
				if(nextdate+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(nextdate+i)).setBackgroundColor(Color.WHITE);
				if(nextdate-menst_cycles+i>0)
					gvCalendar.getChildAt(adapter.getDatePostion(nextdate-menst_cycles+i)).setBackgroundColor(Color.WHITE);
				if(menst_cycles+nextdate+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+nextdate+i)).setBackgroundColor(Color.WHITE);
			}
			for(int i=0;i<9;i++)//避孕期还原
			{
				if(curMenstruation+3-i>0&&curMenstruation+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation+3-i)).setBackgroundColor(Color.WHITE);
				if(menst_cycles+curMenstruation+3-i>0&&menst_cycles+curMenstruation+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation+3-i)).setBackgroundColor(Color.WHITE);
				if(curMenstruation-menst_cycles+3-i>0&&curMenstruation-menst_cycles+3-i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles+3-i)).setBackgroundColor(Color.WHITE);
			}				
			break;
		}
		case 6://产男,绿色显示
		{
			// Covers two days, curMenstruation and the day after it.
			for(int i=0;i<2;i++){
				if(curMenstruation+i>0&&curMenstruation+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation+i)).setBackgroundColor(Color.GREEN);
				if(menst_cycles+curMenstruation+i>0&&menst_cycles+curMenstruation+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation+i)).setBackgroundColor(Color.GREEN);
				if(curMenstruation-menst_cycles+i>0&&curMenstruation-menst_cycles+i<=mothlg)
					gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles+i)).setBackgroundColor(Color.GREEN);
			}
			break;
		}
		default://产女,绿色显示
			// Covers the four days before curMenstruation, from curMenstruation-1 down to
			// curMenstruation-4.
			for(int i=1;i<=4;i++){
			if(curMenstruation-i>0&&curMenstruation-i<=mothlg)
				gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-i)).setBackgroundColor(Color.GREEN);
			if(menst_cycles+curMenstruation-i<=mothlg)
				gvCalendar.getChildAt(adapter.getDatePostion(menst_cycles+curMenstruation-i)).setBackgroundColor(Color.GREEN);
			if(curMenstruation-menst_cycles-i>0)
				gvCalendar.getChildAt(adapter.getDatePostion(curMenstruation-menst_cycles-i)).setBackgroundColor(Color.GREEN);
			}
		}
	}
	
}
