/*
 * Stores and queries download records in a single "download" table. Every method fetches the
 * shared database from DatabaseManager on each call, and all of them are synchronized on the one
 * DAO instance, so calls run one at a time. Only queryUnfinished and queryByAppId open the
 * database themselves; the others expect it to be open already. The status column holds
 * DownloadStatus enum names as text, and the caller must close any Cursor it is given.
 */
package com.rensavex.platform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.rensavex.platform.model.DownloadModel.DownloadStatus;
import com.rensavex.platform.util.LogUtil;

public class DownloadDao 
{
	/**
	 * 数据库表名
	 */
	public static final String TABLE_NAME = "download"; 

	/**
	 * 数据库字段_id
	 */
	public static final String COLUMN_ID = "_id"; 

	/**
	 * 数据库字段icon_url
	 */
	public static final String COLUMN_ICON_URL = "icon_url";

	/**
	 * 数据库字段name
	 */
	public static final String COLUMN_NAME = "name";

	/**
	 * 数据库字段version
	 */
	public static final String COLUMN_VERSION = "version";

	/**
	 * 数据库字段apk_url
	 */
	public static final String COLUMN_APK_URL = "apk_url";

	/**
	 * 数据库字段total
	 */
	public static final String COLUMN_TOTAL = "total";

	/**
	 * 数据库字段current
	 */
	public static final String COLUMN_CURRENT = "current";

	/**
	 * 数据库字段status
	 */
	public static final String COLUMN_STATUS = "status";

	/**
	 * 数据库字段id
	 */
	public static final String COLUMN_APP_ID = "app_id";

	/**
	 * 数据库字段完成时间
	 */
	public static final String COLUMN_FINISH_TIME = "finish_time";

	/**
	 * 创建表结构SQL语句
	 */
	public static String CREATE_TABLE_SQL = new StringBuffer()
			.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
			.append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
			.append(COLUMN_ICON_URL).append(" TEXT,")
			.append(COLUMN_NAME).append(" TEXT,")
			.append(COLUMN_VERSION).append(" VARCHAR(100),")
			.append(COLUMN_APK_URL).append(" TEXT,")
			.append(COLUMN_TOTAL).append(" INTEGER,")
			.append(COLUMN_CURRENT).append(" INTEGER,")
			.append(COLUMN_APP_ID).append(" INTEGER,")
			.append(COLUMN_FINISH_TIME).append(" INTEGER,")
			.append(COLUMN_STATUS).append(" VARCHAR(100))").toString();

	/**
	 * Created lazily on the first getInstance call and shared afterwards.
	 */
	private static DownloadDao instance;

	/**
	 * Used only to reach DatabaseManager on each call.
	 */
	private Context appContext;

	private DownloadDao(Context context) 
	{
		this.appContext = context;
	}

	/**
	 * 获取DownloadDao实例
	 * @return DownloadDao
	 */
	public synchronized static DownloadDao getInstance(Context context) 
	{
		// Because getInstance is static synchronized, the instance is created once even across
		// threads, and the first caller's context is the one kept.
		if (instance == null) 
		{
			instance = new DownloadDao(context);
		}
		return instance;
	}


	/**
	 * Returns the new row's _id, or -1 if SQLiteDatabase.insert fails. COLUMN_ID is passed as the
	 * null-column hack, so even an empty ContentValues inserts a row, whose _id is filled in by
	 * autoincrement.
	 */
	public synchronized long insert2(ContentValues initialValues) 
	{
		return DatabaseManager.getInstance(appContext).getDatabase()
				.insert(TABLE_NAME, COLUMN_ID, initialValues);
	}

	public synchronized Cursor queryByStatus(DownloadStatus downType)
	{
		// Passing finish returns finished rows, newest finish_time first. Any other value,
		// including null, returns every row that is not finished, ordered by ascending id,
		// whatever non-finish status was passed. For example, queryByStatus(wait) also returns
		// rows with status stop.
		String selectSql;
		//查询完成状态的数据
		if(DownloadStatus.finish.equals(downType))
		{
			selectSql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_STATUS + " = '" +downType.name() + "' ORDER BY " + COLUMN_FINISH_TIME +" DESC";
		}else
		{
			//查询未完成状态的数据
			selectSql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_STATUS + " <> '" + DownloadStatus.finish.name()  + "' ORDER BY " + COLUMN_ID +" ASC";
		}
		LogUtil.l("selectSql", selectSql);
		return DatabaseManager.getInstance(appContext).getDatabase().rawQuery(selectSql, null);
	}

	/**
	 * Returns only the _id column of rows whose status is not finish. It opens the database first
	 * if needed, so it works even before open has been called.
	 */
	public synchronized Cursor queryUnfinished()
	{
		if(!DatabaseManager.getInstance(appContext).isOpen()){
			DatabaseManager.getInstance(appContext).open();
		}
		String selectSql = "SELECT " + COLUMN_ID + " FROM " + TABLE_NAME + " WHERE " + COLUMN_STATUS + " <> '" + DownloadStatus.finish.name() + "'";
		LogUtil.l("sql", selectSql);
		return DatabaseManager.getInstance(appContext).getDatabase().rawQuery(selectSql, null);
	}
	/**
	 * Returns true only if at least one row was removed; an unknown id returns false.
	 */
	public synchronized boolean deleteById(long id) 
	{
		return DatabaseManager.getInstance(appContext).getDatabase()
				.delete(TABLE_NAME, COLUMN_ID + " = ?", new String[] { String.valueOf(id) }) > 0;
	}
	/**
	 * Changes only the columns present in initialValues. Returns true when a row with that id
	 * matched.
	 */
	public synchronized boolean updateById(ContentValues initialValues, long id) 
	{
		return DatabaseManager.getInstance(appContext).getDatabase()
				.update(TABLE_NAME, initialValues, COLUMN_ID + " = ?",
						new String[] { String.valueOf(id) }) > 0;
	}

	/**
	 * Returns the _id column of rows whose app_id equals appId; an empty cursor means the app has
	 * no record. The int is appended as digits, for example 42 gives "where app_id=42".
	 */
	public synchronized Cursor queryByAppId(int appId)
	{
		if(!DatabaseManager.getInstance(appContext).isOpen()){
			DatabaseManager.getInstance(appContext).open();
		}
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ").append(COLUMN_ID).append(" FROM ").append(TABLE_NAME).append(" where ").append(COLUMN_APP_ID).append("=").append(appId);
		LogUtil.l("sql", "has=" + sql.toString());
		return DatabaseManager.getInstance(appContext).getDatabase().rawQuery(sql.toString(), null);
	}

	/**
	 * @return true if at least one waiting task was paused
	 */
	public synchronized boolean pauseWaitingTasks()
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(DownloadDao.COLUMN_STATUS, DownloadStatus.stop.name());
		// Switches every row whose status is wait to stop in a single update. Returns false when
		// no row was waiting.
		return DatabaseManager.getInstance(appContext).getDatabase()
				.update(DownloadDao.TABLE_NAME, initialValues, DownloadDao.COLUMN_STATUS + " = ?", new String[] { DownloadStatus.wait.name() }) > 0;

	}
}
