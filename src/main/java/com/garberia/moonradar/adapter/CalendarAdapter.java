/*
 * Supplies a 42-cell month grid, six weeks of seven days, to a grid view, and each cell is a
 * TextView showing a day number or blank. getDateString fills the texts and leaves the shared
 * calendar on the 1st of that month, which getDatePostion then reads. Created cells are kept in
 * views for setCalendar and getViewByPosition.
 */
package com.garberia.moonradar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.moonradar.utils.PixelConvertUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

public class CalendarAdapter extends BaseAdapter {

	private Calendar calendar;

	private Context mContext;

	/**
	 * Days per month, indexed by 0-based month; February's entry is rewritten by each
	 * getDateString call.
	 */
	public int[] monthDay = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	public int year;

	public int month;

	public int date;

	private String dateText[] = new String[42];

	public LinkedList<TextView> views = new LinkedList<TextView>();

	private int width;
	private int hight;

	private int size = 25;

	/**
	 * Screen size picks the cell metrics: 320x480 gives 40x38 and text size 25, and any width of
	 * 480 gives 60x59 and 30. Other sizes keep width and height 0 with text size 25.
	 */
	public CalendarAdapter(Context c, int width, int hight) {
		calendar = Calendar.getInstance();
		mContext = c;
		if (width == 320 && hight == 480) {
			this.width = 40;
			this.hight = 38;
			this.size = 25;
		} else if (width == 480) {
			this.width = 60;
			this.hight = 59;
			this.size = 30;
		}
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		date = calendar.get(Calendar.DATE);
		getDateString(year, month, date);
	}

	/**
	 * mo is 1-based here and is converted to Calendar's 0-based month, so 3 is stored as 2.
	 */
	public CalendarAdapter(Context c, int yy, int mo, int day) {
		calendar = Calendar.getInstance();
		mContext = c;
		year = yy;
		month = mo - 1;
		date = day;
		getDateString(yy, month, day);
	}

	public String[] getDateString(int yy, int mo, int day) {
		calendar.set(Calendar.YEAR, yy);
		calendar.set(Calendar.MONTH, mo);
		calendar.set(Calendar.DATE, 1);
		String tdateText[] = new String[42];
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so the first row gets one blank cell per
		// weekday before the 1st; a month starting on Wednesday (4) gets three blanks, and day 1
		// lands at index 3.
		for (int i = 0; i < dayOfWeek - 1; i++) {
			tdateText[i] = "";
		}
		// February length depends on whether the year is a leap year
		if ((yy % 4 == 0 && yy % 100 != 0) || (yy % 400 == 0)) {
			monthDay[1] = 29;
		} else {
			monthDay[1] = 28;
		}
		for (int i = 1; i <= monthDay[mo]; i++) {
			tdateText[dayOfWeek - 2 + i] = "" + i;
		}

		dateText = tdateText;
		return dateText;
	}

	public String[] getNextDate(Calendar calendar) {
		return null;

	}

	public int getToday() {
		return date == 0 ? calendar.get(Calendar.DATE) : date;
	}

	public int getDatePostion(int date) {
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		return dayOfWeek + date - 2;
	}

	public int getNextDate(String fDate, String sDate, int r) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = df.parse(fDate);
			d2 = df.parse(sDate);

		} catch (Exception e) {
		}
		// nDay counts whole days from fDate to sDate, and the offset is the next multiple of r
		// past it. For example, nDay 30 with r 28 gives rr 1 and an offset of 56, while nDay -30
		// gives -28. r must be nonzero.
		int nDay = (int) ((d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000));
		int rr = nDay / r;
		int y = nDay >= 0 ? r * (rr + 1) : r * (rr);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d1);
		calendar.add(Calendar.DATE, y);
		return calendar.get(Calendar.DATE);
	}

	public int getCount() {
		return dateText.length;
	}

	public Object getItem(int position) {

		return position;
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView tvDate;
		if (convertView == null) {
			tvDate = new TextView(mContext);
			tvDate.setTextColor(Color.BLACK);
			int heightAndWidth = PixelConvertUtil.dip2px(mContext, 40.0F);
			tvDate.setLayoutParams(new AbsListView.LayoutParams(heightAndWidth,
					heightAndWidth));
			tvDate.setGravity(Gravity.CENTER);
			tvDate.setBackgroundColor(Color.WHITE);
			tvDate.setTextSize(size);
			views.add(tvDate);
		} else
			tvDate = (TextView) convertView;

		tvDate.setText(dateText[position] != null ? dateText[position] : "");
		return tvDate;
	}

	public void setCalendar(String[] nDate) {
		for (int i = 0; i < nDate.length; i++) {
			views.get(i).setText(nDate[i]);
		}

	}

	public View getViewByPosition(int position) {
		if (views.size() > 0) {
			return views.get(position);
		} else {
			return null;
		}
	}
}
