/*
 * Opens the app's SQLite database, copying it from a raw resource on first use, and wraps queries
 * and writes on it. The constructor resolves the databases folder from the context, then
 * createDataBase tries to open the file and copies it in only when that fails, so db is set before
 * any other method runs. Every query and write catches its own exceptions, so a query returns null
 * and a write returns false on failure.
 */
package com.garberia.moonradar.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.moonradar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	private static String DB_PATH = SetData.DB_PATH;
	private static String DB_NAME = "android_moonradar.db";

	private SQLiteDatabase db;
	private Context myContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// Replaces the static path taken from SetData with the folder the context uses for this
		// database name.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		createDataBase();
	}

	public void createDataBase() {

		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			copydatabase();
			// The copied file is then opened through the helper; onCreate and onUpgrade are empty,
			// so the schema and rows come only from the copy.
			db = this.getReadableDatabase();
		}
	}

	/**
	 * When the folder is missing it is created and false is returned without trying to open;
	 * otherwise a failed read-write open leaves db null, which also reports the file as absent.
	 */
	private boolean checkDataBase() {

		boolean checkdb = false;
		File dir = new File(DB_PATH);
		if (!dir.exists()) {
			dir.mkdir();
		} else {
			try {
				String mypath = DB_PATH + DB_NAME;
				db = SQLiteDatabase.openDatabase(mypath, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
				// database does't exist yet.
			}
		}

		if (db != null) {
			checkdb = true;
		}

		return checkdb;
	}

	public void copydatabase() {
		try {

			InputStream myInput = myContext.getResources().openRawResource(
					R.raw.android_moonradar);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * A null rowId returns every row; either way, rows are ordered by the CODE column.
	 */
	public Cursor find(String TABLE_NAME, String[] keys, Integer rowId) {
		Cursor res = null;
		try {
			if (rowId != null)
				res = db.query(TABLE_NAME, keys, SetData.ID + "=" + rowId,
						null, null, null, SetData.CODE);
			else {
				res = db.query(TABLE_NAME, keys, null, null, null, null,
						SetData.CODE);
			}
		} catch (Exception e) {
		}
		return res;
	}

	public Cursor find(String TABLE_NAME, String[] keys) {
		Cursor res = null;
		try {
			res = db.query(TABLE_NAME, keys, null, null, null, null, null);
		} catch (Exception e) {
		}
		return res;
	}

	public Cursor find(String sql) {
		Cursor res = null;
		try {
			res = db.rawQuery(sql, null);

		} catch (Exception e) {
		}
		return res;
	}

	public Cursor find(String TABLE_NAME, String[] keys, String sSort) {
		Cursor res = null;
		try {

			res = db.query(TABLE_NAME, keys, null, null, null, null, sSort);
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * The value is bound as a ? argument via toString, so a null sVal throws inside the try and
	 * yields null.
	 */
	public Cursor find(String TABLE_NAME, String[] keys, String sWhere,
			Object sVal) {
		Cursor res = null;
		try {
			res = db.query(TABLE_NAME, keys, sWhere + "=?",
					new String[] { sVal.toString() }, null, null, SetData.CODE);
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * A non-null id updates the row with that _id and succeeds if at least one row changed; a null
	 * id inserts instead, and insert returns -1 on failure.
	 */
	public boolean InsertOrUpdate(String TABLE_NAME, Integer id,
			ContentValues values) {
		boolean flg = true;
		try {
			if (id != null) {
				flg = db.update(TABLE_NAME, values, SetData.ID + "=" + id, null) > 0;
			} else {
				flg = db.insert(TABLE_NAME, null, values) > 0;
			}
		} catch (Exception e) {
			flg = false;
		}
		return flg;
	}

	/**
	 * Name and value arrays are paired by index, and differing lengths return false before the
	 * database is touched.
	 */
	public boolean Insert(String TABLE_NAME, String[] sName, String[] sValue) {
		boolean flg = false;
		ContentValues values = new ContentValues();
		if (sName.length == sValue.length) {
			for (int i = 0; i < sValue.length; i++) {
				values.put(sName[i], sValue[i]);
			}
		} else {
			return false;
		}
		try {
			flg = db.insert(TABLE_NAME, null, values) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flg;
	}

	public boolean Insert(String TABLE_NAME, ContentValues values) {
		boolean flg = false;
		try {
			flg = db.insert(TABLE_NAME, null, values) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flg;
	}

	public boolean update(String TABLE_NAME, ContentValues values,
			String[] whereArgs, String whereClause) {
		boolean flg = false;
		try {
			flg = db.update(TABLE_NAME, values, whereClause, whereArgs) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flg;
	}

	public boolean update(String TABLE_NAME, String[] sName, String[] sValue,
			String sWhere) {
		boolean flg = false;
		ContentValues values = new ContentValues();
		if (sName.length == sValue.length) {
			for (int i = 0; i < sValue.length; i++) {
				values.put(sName[i], sValue[i]);
			}
		} else {
			return false;
		}
		try {
			flg = db.update(TABLE_NAME, values, sWhere, null) > 0;
		} catch (Exception e) {
		}
		return flg;

	}

	public boolean delete(String TABLE_NAME, Integer rowId) {

		boolean flg = false;
		try {
			flg = db.delete(TABLE_NAME, SetData.ID + "=" + rowId, null) > 0;
		} catch (Exception e) {
		}
		return flg;
	}

	/**
	 * A null sWhere deletes every row in the table.
	 */
	public boolean delete(String TABLE_NAME, String sWhere) {
		boolean flg = false;
		try {
			flg = db.delete(TABLE_NAME, sWhere, null) > 0;
		} catch (Exception e) {
		}
		return flg;
	}

	/**
	 * super.close closes the database the helper opened, while db may have come from openDatabase
	 * in checkDataBase, so db is closed separately if it is still open.
	 */
	public synchronized void close() {

		super.close();
		if (db.isOpen()) {
			db.close();
		}
	}

}
