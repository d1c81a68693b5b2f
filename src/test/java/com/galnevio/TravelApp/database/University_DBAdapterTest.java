/*
 * Checks University_DBAdapter and University_DatabaseHelper on a fresh database per test. It
 * covers insert, update, ordered fetch, query, delete and clear on stages_usefulinfo_en, and
 * getMaxID. It also covers the tables the helper creates and their rebuild on upgrade,
 * per-language deletes, and that station info keeps digit strings as text.
 */
package com.galnevio.TravelApp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class University_DBAdapterTest {
	private static final String TABLE = "stages_usefulinfo_en";
	private University_DBAdapter adapter;

	@Before
	public void open() {
		// open() returns the adapter itself, so it is chained onto the constructor.
		adapter = new University_DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	private long insert(int stageID, String header) {
		ContentValues row = new ContentValues();
		row.put("stageID", stageID);
		row.put("header", header);
		return adapter.insertTableData(TABLE, row);
	}

	private int count(String table) {
		// Table names cannot be bound as parameters, so the name is joined into the SQL.
		Cursor cursor = adapter.execQuery("SELECT count(*) FROM " + table, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	@Test
	public void rowsAreInsertedUpdatedReadAndDeleted() {
		// insertTableData returns the new row id: 1 for the first row of an empty table, then 2.
		assertEquals(1, insert(7, "Harbour"));
		assertEquals(2, insert(8, "Dunes"));
		ContentValues change = new ContentValues();
		change.put("header", "Old harbour");
		// Returns the number of rows changed, here the one row with stageID 7.
		assertEquals(1, adapter.updateTableData(TABLE, change, "stageID=?", new String[] { "7" }));

		// Sorted by stageID descending, so stageID 8 ("Dunes") comes first and 7 second.
		Cursor all = adapter.fetchAllData(TABLE, "stageID DESC");
		all.moveToFirst();
		assertEquals("Dunes", University_DBAdapter.getDataFromColumn(all, "header"));
		all.moveToNext();
		// The helper has the same static column reader as the adapter.
		assertEquals("Old harbour", University_DatabaseHelper.getDataFromColumn(all, "header"));
		all.close();

		Cursor one = adapter.execQuery("SELECT header FROM " + TABLE + " WHERE stageID=?", new String[] { "8" });
		assertTrue(one.moveToFirst());
		assertEquals("Dunes", one.getString(0));
		one.close();

		// Returns the number of rows removed.
		assertEquals(1, adapter.delete(TABLE, "stageID=?", new String[] { "7" }));
		assertEquals(1, count(TABLE));
		// Clears the whole table, with no where clause.
		adapter.deleteTableData(TABLE);
		assertEquals(0, count(TABLE));
	}

	@Test
	public void maxIdIsTheHighestOrZeroForAnEmptyTable() {
		// getMaxID takes an Activity, so a bare one is built for it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// An empty table gives 0, not an error; after ids 1 and 2 it gives 2.
		assertEquals(0, adapter.getMaxID(activity, TABLE, "id"));
		insert(1, "a");
		insert(2, "b");
		assertEquals(2, adapter.getMaxID(activity, TABLE, "id"));
	}

	@Test
	public void helperMakesEveryTableAndAnUpgradeRebuildsThemEmpty() {
		// android_metadata and sqlite_sequence are system tables, so they are left out of the
		// count.
		Cursor tables = adapter.execQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT IN "
				+ "('android_metadata', 'sqlite_sequence')", null);
		tables.moveToFirst();
		assertEquals(15, tables.getInt(0));
		tables.close();
		assertTrue(adapter.createMetaData());

		insert(1, "a");
		adapter.execSQL("INSERT INTO language (language_code) VALUES ('de')");
		// A second helper on the same database file gives the upgrade a writable handle.
		SQLiteDatabase db = new University_DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Upgrading from version 1 to 2 leaves every checked table empty, including ones that held
		// rows.
		new University_DatabaseHelper(RuntimeEnvironment.getApplication()).onUpgrade(db, 1, 2);
		assertEquals(0, count(TABLE));
		assertEquals(0, count("language"));
		assertEquals(0, count("stages_detail_pl"));
	}

	@Test
	public void deleteLanguageRemovesOnlyThatLanguage() {
		adapter.execSQL("INSERT INTO language (language_code) VALUES ('de')");
		adapter.execSQL("INSERT INTO language (language_code) VALUES ('pl')");

		// Returns true when a row was removed.
		assertTrue(adapter.deleteLanguage("language", "de"));

		Cursor left = adapter.execQuery("SELECT language_code FROM language", null);
		assertEquals(1, left.getCount());
		left.moveToFirst();
		assertEquals("pl", left.getString(0));
		left.close();
		// 'en' was never inserted, so nothing is removed and false comes back.
		assertFalse(adapter.deleteLanguage("language", "en"));
	}

	@Test
	public void stationInfoKeepsDigitTextAsGiven() {
		ContentValues row = new ContentValues();
		row.put("value", "0800");
		// The same check as for stationinfo_pl: "0800" must come back with its leading zero.
		adapter.insertTableData("stationinfo_en", row);

		Cursor cursor = adapter.execQuery("SELECT value FROM stationinfo_en", null);
		cursor.moveToFirst();
		assertEquals("0800", cursor.getString(0));
		cursor.close();
	}
}
