/*
 * Constants shared by the data layer: the database location and name, the raw resource holding the
 * bundled copy, the tip table with its column names, and three further key strings.
 */
package com.garberia.moonradar.dao;

import android.os.Environment;

import com.garberia.moonradar.R;

public class SetData {

	public static final String LUTEALPHASE = "lutealphase";
	public static final String MENST_CYCLES = "menst_cycles";
	public static final String PRE_MENST = "pre_menst";
	/**
	 * DBHelper replaces this default with the path from the context.
	 */
	public static final String DB_PATH = Environment.getDataDirectory()
			.getAbsolutePath()
			+ "/data/com.garberia.moonradar/databases/";
	public static final String DATATBASE_NAME = "android_moonradar.db";
	public static final int DB = R.raw.android_moonradar;

	// 健康提示表名
	public static final String TABLE_NAME = "Android_MoonRadar";
	// 健康提示字段：ID
	public static final String ID = "_id";
	// 健康提示字段：标题
	public static final String TITLE = "title";
	// 健康提示字段：内容
	public static final String CONTENT = "content";
	// 健康提示字段：编码
	public static final String CODE = "code";

}
