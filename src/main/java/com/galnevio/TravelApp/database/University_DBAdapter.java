/*
 * Wraps a writable SQLite database from University_DatabaseHelper with helpers that insert,
 * update, delete and query tables the caller names. open must run first, because it creates the
 * helper and the database handle that every other instance method uses; close releases them.
 */
package com.galnevio.TravelApp.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 
 * This class used to perform database adapter operations like Insert, Update,
 * Delete
 * 
 */
public class University_DBAdapter {
	
	private SQLiteDatabase database;
	private Context context;
	private University_DatabaseHelper dbHelper;

	
	
	
	public University_DBAdapter(Context ctx) {
		this.context = ctx;
	}

	public University_DBAdapter open() throws SQLException {
		dbHelper = new University_DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Creates the android_metadata table and returns true; any exception is swallowed and the
	 * method returns false instead.
	 */
	public boolean createMetaData() {
		boolean status = false;
		try {
			database.execSQL(University_DatabaseHelper.DATABASE_CREATE_ANDROID_METADATA);

			
			status = true;
		} catch (Exception e) {

		}
		return status;
	}

	public void close() {
		dbHelper.close();
	}

	
	/**
	 * Returns the new row ID from SQLiteDatabase.insert, or -1 when the insert fails.
	 */
	public long insertTableData(String TABLE_NAME, ContentValues cv) {
		long rowAffected = 0;
		database.beginTransaction();
		// Inserting Row
		rowAffected = database.insert(TABLE_NAME, null, cv);
		database.setTransactionSuccessful();
		database.endTransaction();
		return rowAffected;

	}

	/**
	 * Returns the number of rows that the where clause and its arguments matched and changed.
	 */
	public long updateTableData(String TABLE_NAME, ContentValues cv,
			String where, String[] objects) {
		long rowAffected = 0;
		database.beginTransaction();
		rowAffected = database.update(TABLE_NAME, cv, where, objects);
		database.setTransactionSuccessful();
		database.endTransaction();
		return rowAffected;
	}

	/**
	 * MAX always yields exactly one row, so the loop runs once and id becomes the column's
	 * maximum, e.g. 7 for ids 1, 2 and 7. The activity takes over the cursor's lifecycle.
	 */
	public int getMaxID(Activity act, String Table_Name, String columnName) {
		int id = -1;
		String sql = "SELECT Max(" + columnName + ") AS max_id FROM "
				+ Table_Name;
		Cursor cur = database.rawQuery(sql, null);
		act.startManagingCursor(cur);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				id = cur.getInt(cur.getColumnIndex("max_id"));
				Log.e("Max ID:- ", "" + id);
			}

		}
		return id;
	}

	// Deletes table data
	public void deleteTableData(String TABLE_NAME) {
		database.execSQL("BEGIN TRANSACTION;");
		// With no where clause, every row of the table is removed.
		database.delete(TABLE_NAME, null, null);
		database.execSQL("END TRANSACTION;");
	}

	/**
	 * Deletes rows whose language_code equals languageName and returns true when at least one row
	 * was removed.
	 */
	public synchronized boolean deleteLanguage(String TABLE_NAME,
			String languageName) {
		return database.delete(TABLE_NAME, "language_code=?", new String[] { languageName }) > 0;
	}

	public synchronized Cursor fetchAllData(String TABLE_NAME, String orderBy) {
		return database.query(TABLE_NAME, null, null, null, null, null, orderBy);

	}

	public synchronized Cursor execQuery(String query, String[] selectionArgs) {
		
		return database.rawQuery(query, selectionArgs);
	}

	public synchronized void execSQL(String query) {
		
		database.execSQL(query);
	}

	/**
	 * The cursor must already be on a row; getColumnIndex gives -1 for a column that is absent.
	 */
	public static final String getDataFromColumn(Cursor cursor, String name) {
		int index = cursor.getColumnIndex(name);
		return cursor.getString(index);
	}

	public int delete(String tableName, String whereClause, String[] whereArgs) {
		return database.delete(tableName, whereClause, whereArgs);
	}

	

}
