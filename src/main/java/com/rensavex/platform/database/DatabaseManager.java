/*
 * Keeps one shared SQLite connection that the DAO classes use. getInstance returns the lone
 * manager, open creates the helper and opens the database, and DAO methods then read it through
 * getDatabase. Callers must call open before getDatabase, because database stays null until then.
 * On first open the helper's onCreate builds the table from DownloadDao's schema string.
 */
package com.rensavex.platform.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类总类，该类只打开一个数据库，供各个Dao类使用。
 */
public class DatabaseManager {
	public static DatabaseManager instance;

	private SQLiteDatabase database = null;
	private Context mContext = null;
	private DatabaseHelper helper = null;

	public static final String DB_NAME = "changwan.db";
	public static final int DB_VERSION = 1;

	private DatabaseManager(Context context) {
		mContext = context;
	}

	public static DatabaseManager getInstance(Context context) {
		// Double-checked creation: the context passed on the first call is kept for good, and
		// contexts passed on later calls are ignored.
		if (instance == null) 
		{
			synchronized (DatabaseManager.class) {
				if (instance == null)
					instance = new DatabaseManager(context);
			}
		}
		return instance;
	}

	public void open() 
	{
		// Reopens only when the database was never opened or has been closed, so repeated calls
		// reuse the existing connection.
		if (database == null || !database.isOpen()) 
		{
			helper = new DatabaseHelper(mContext, DB_NAME, null, DB_VERSION);
			try 
			{
				database = helper.getWritableDatabase();
			} 
			catch (Exception e) 
			{
				// If a writable handle cannot be obtained, it falls back to a read-only one so
				// queries still work.
				database = helper.getReadableDatabase();
			}
		}
	}

	public boolean isOpen() 
	{
		return database != null && database.isOpen();
	}

	public void close() 
	{
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	private class DatabaseHelper extends SQLiteOpenHelper 
	{
		public DatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) 
		{
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// SQLiteOpenHelper runs onCreate only when the database file does not yet exist, so
			// this builds the download table once.
			db.execSQL(DownloadDao.CREATE_TABLE_SQL);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
