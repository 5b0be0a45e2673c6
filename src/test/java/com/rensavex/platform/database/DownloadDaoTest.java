/*
 * Runs DownloadDao against a real SQLite database under Robolectric. Each test starts from a fresh
 * DatabaseManager and inserts rows through insert2. The tests check how queries order and filter
 * rows: by app id in insertion order, and by status. They also check that update, delete and
 * pauseWaitingTasks return true only when a row actually changed.
 */
package com.rensavex.platform.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.rensavex.platform.model.DownloadModel.DownloadStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {
	private DownloadDao dao;

	@Before
	public void setUp() {
		// 每个测试一个新的应用与数据库：不沿用上一个测试打开的库
		DatabaseManager.instance = null;
		// The manager is opened here so that tearDown can close the same database handle.
		DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).open();
		dao = DownloadDao.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		DatabaseManager.instance.getDatabase().close();
	}

	/**
	 * Each row gets a name built from its app id and stores the status as the enum name. The
	 * helper returns the new row id so tests can compare ids.
	 */
	private long insert(int appId, DownloadStatus status, long finishTime) {
		ContentValues values = new ContentValues();
		values.put(DownloadDao.COLUMN_NAME, "game" + appId);
		values.put(DownloadDao.COLUMN_APP_ID, appId);
		values.put(DownloadDao.COLUMN_STATUS, status.name());
		values.put(DownloadDao.COLUMN_FINISH_TIME, finishTime);
		return dao.insert2(values);
	}

	/**
	 * Cursor positions run from 0 to count-1, so each id lands at its position in the result
	 * order. The cursor is closed before the method returns.
	 */
	private static long[] ids(Cursor cursor) {
		long[] ids = new long[cursor.getCount()];
		while (cursor.moveToNext()) {
			ids[cursor.getPosition()] = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadDao.COLUMN_ID));
		}
		cursor.close();
		return ids;
	}

	@Test
	public void keepsTasks() {
		long a = insert(1, DownloadStatus.wait, 0);
		long b = insert(2, DownloadStatus.wait, 0);
		long c = insert(1, DownloadStatus.stop, 0);
		// Rows a and c belong to app 1 and come back in id order; b belongs to app 2.
		assertArrayEquals(new long[] { a, c }, ids(dao.queryByAppId(1)));

		ContentValues values = new ContentValues();
		values.put(DownloadDao.COLUMN_APP_ID, 1);
		assertTrue(dao.updateById(values, b));
		// Moving b to app 1 places it between a and c, which shows the order follows the id and
		// not the time of the update.
		assertArrayEquals(new long[] { a, b, c }, ids(dao.queryByAppId(1)));

		assertTrue(dao.deleteById(a));
		// A second delete of the same id returns false because the row is already gone.
		assertFalse(dao.deleteById(a));
		assertArrayEquals(new long[] { b, c }, ids(dao.queryByAppId(1)));
	}

	@Test
	public void listsByStatusAndPausesWaitingTasks() {
		long old = insert(1, DownloadStatus.finish, 100);
		long waiting = insert(2, DownloadStatus.wait, 0);
		long newest = insert(3, DownloadStatus.finish, 300);
		long stopped = insert(4, DownloadStatus.stop, 0);

		// Finished rows are sorted by finish time, newest first: 300 comes before 100.
		assertArrayEquals(new long[] { newest, old }, ids(dao.queryByStatus(DownloadStatus.finish)));
		// A query for wait returns the stopped row as well, so it matches queryUnfinished.
		assertArrayEquals(new long[] { waiting, stopped }, ids(dao.queryByStatus(DownloadStatus.wait)));
		assertArrayEquals(new long[] { waiting, stopped }, ids(dao.queryUnfinished()));

		// The call returns true while waiting rows exist and false once none are left to pause.
		assertTrue(dao.pauseWaitingTasks());
		Cursor cursor = dao.queryByStatus(DownloadStatus.stop);
		while (cursor.moveToNext()) {
			assertTrue(DownloadStatus.stop.name().equals(cursor.getString(cursor.getColumnIndexOrThrow(DownloadDao.COLUMN_STATUS))));
		}
		cursor.close();
		assertFalse(dao.pauseWaitingTasks());
	}
}
