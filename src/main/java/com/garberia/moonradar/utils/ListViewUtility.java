/*
 * Sizing helpers for grids: one computes how many rows a count of items fills in a fixed number of
 * columns, the other sets a GridView's height to six 45 dp rows.
 */
package com.garberia.moonradar.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class ListViewUtility {
	/**
	 * 给定的总数量；
	 * 需要平均划分的列数
	 * 返回行数
	 * */
	public static int getTotal(int listLength , int columnCount){
		int height ;
		// Ceiling division, e.g. 7 items in 3 columns gives 7/3 = 2 plus 1 for the leftover item,
		// so 3 rows; a columnCount of 0 throws ArithmeticException.
		if(listLength%columnCount > 0) height = (listLength/columnCount) + 1;
     	else height = listLength/columnCount;
		return height;
	}
	
	public static void setGridViewHeightBasedOnChildren(GridView listView ,Context context) {
		// 获取GridView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = PixelConvertUtil.dip2px(context, 45f) * 6;
			listView.setLayoutParams(params);
			
		}

	}
}
