/*
 * Defines the schema of the SQLite file universirty.sqlite3 and builds it through
 * SQLiteOpenHelper. The helper calls onCreate when the file has no schema yet and onUpgrade when
 * DATABASE_VERSION exceeds the stored version. Table name constants are public for callers such as
 * University_DBAdapter, while the CREATE statements stay private. Content tables come in _en, _de
 * and _pl copies with identical columns, alongside single country, info and language tables.
 * android_metadata is created separately, through University_DBAdapter.createMetaData.
 */
package com.galnevio.TravelApp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper class to create the database table
 * 
 */
public class University_DatabaseHelper extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	public static final String DATABASE_NAME = "universirty.sqlite3";

	
	/**
	 * Neither onCreate nor onUpgrade touches this table, so its rows survive an upgrade.
	 */
	public static final String TABLE_NAME_ANDROID_METADATA = "android_metadata";
	
	public static final String TABLE_NAME_COUNTRY = "country";
	public static final String TABLE_NAME_LANGUAGE = "language";
	
	/**
	 * Every content table name here is created in onCreate and dropped in onUpgrade, so a new
	 * table must be added to both lists.
	 */
	public static final String TABLE_NAME_MAJOR_LOCATION_EN = "major_location_en";
	public static final String TABLE_NAME_MAJOR_LOCATION_DE = "major_location_de";
	public static final String TABLE_NAME_MAJOR_LOCATION_PL = "major_location_pl";
	
	public static final String TABLE_NAME_STATION_INFO_EN = "stationinfo_en";
	public static final String TABLE_NAME_STATION_INFO_DE = "stationinfo_de";
	public static final String TABLE_NAME_STATION_INFO_PL = "stationinfo_pl";
	
	public static final String TABLE_NAME_STAGES_DETAIL_EN = "stages_detail_en";
	public static final String TABLE_NAME_STAGES_DETAIL_DE = "stages_detail_de";
	public static final String TABLE_NAME_STAGES_DETAIL_PL = "stages_detail_pl";
	
	public static final String TABLE_NAME_STAGES_USEFULL_INFO_EN = "stages_usefulinfo_en";
	public static final String TABLE_NAME_STAGES_USEFULL_INFO_DE = "stages_usefulinfo_de";
	public static final String TABLE_NAME_STAGES_USEFULL_INFO_PL = "stages_usefulinfo_pl";
	
	public static final String TABLE_NAME_INFO= "info";
	
	
	/**
	 * Inserts one row with the en_US locale; the table has no key, so running this twice stores
	 * two rows.
	 */
	public static final String INSERT_ANDROID_METADATA = "insert into android_metadata (locale) values('en_US')";
	/**
	 * IF NOT EXISTS turns this into a no-op when the table already exists, so createMetaData can
	 * run on every open.
	 */
	public static final String DATABASE_CREATE_ANDROID_METADATA = "CREATE TABLE IF NOT EXISTS android_metadata (locale text)";

	
	
	
	/**
	 * stageID is a plain integer with no foreign key, so nothing checks it against the stage
	 * tables. isImage is stored as 0 when an insert leaves it out.
	 */
	private static final String DATABASE_CREATE_MAJOR_LOCATION_EN = "CREATE TABLE IF NOT EXISTS major_location_en ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"headline Text,"
			+"text Text,"
			+"imageName Text,"
			+"imageText Text,"
			+"specialinfo_title Text,"
			+"specialinfo_year Text,"
			+"specialinfo_text Text,"
			+"info_title Text,"
			+"info_text Text,"
			+"info_telephone Text,"
			+"info_website Text,"
			+"tooltip_title Text,"
			+"tooltip_text Text,"
			+"isImage INTEGER DEFAULT (0)" + 			 
			")";
	
	
	/**
	 * Same columns as the _en table; only the table name differs.
	 */
	private static final String DATABASE_CREATE_MAJOR_LOCATION_DE = "CREATE TABLE IF NOT EXISTS major_location_de ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"headline Text,"
			+"text Text,"
			+"imageName Text,"
			+"imageText Text,"
			+"specialinfo_title Text,"
			+"specialinfo_year Text,"
			+"specialinfo_text Text,"
			+"info_title Text,"
			+"info_text Text,"
			+"info_telephone Text,"
			+"info_website Text,"
			+"tooltip_title Text,"
			+"tooltip_text Text,"
			+"isImage INTEGER DEFAULT (0)" + 
			")";
	
	private static final String DATABASE_CREATE_MAJOR_LOCATION_PL = "CREATE TABLE IF NOT EXISTS major_location_pl ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"headline Text,"
			+"text Text,"
			+"imageName Text,"
			+"imageText Text,"
			+"specialinfo_title Text,"
			+"specialinfo_year Text,"
			+"specialinfo_text Text,"
			+"info_title Text,"
			+"info_text Text,"
			+"info_telephone Text,"
			+"info_website Text,"
			+"tooltip_title Text,"
			+"tooltip_text Text,"
			+"isImage INTEGER DEFAULT (0)" + 
			")";
	
	/**
	 * Title and value pairs grouped by stageID; AUTOINCREMENT stops SQLite from reusing an id,
	 * even after the highest row is deleted.
	 */
	private static final String DATABASE_CREATE_STATION_INFO_EN = "CREATE TABLE IF NOT EXISTS stationinfo_en ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"title Text,"
			+"value Text)";

	
	private static final String DATABASE_CREATE_STATION_INFO_DE = "CREATE TABLE IF NOT EXISTS stationinfo_de ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"title Text,"
			+"value Text)";
	
	private static final String DATABASE_CREATE_STATION_INFO_PL = "CREATE TABLE IF NOT EXISTS stationinfo_pl ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"title Text,"
			+"value Text)";	
	
	/**
	 * parent_id is NOT NULL DEFAULT (1), so an insert that omits it stores 1, while an explicit
	 * null is rejected.
	 */
	private static final String DATABASE_CREATE_STAGES_DETAIL_EN = "CREATE TABLE IF NOT EXISTS stages_detail_en ("
			+ "id integer PRIMARY KEY AUTOINCREMENT,"
			+ "stageID integer,"
			+ "stage_number Text,"
			+ "title Text,"
			+ "short_info Text,"
			+ "introductory_text Text,"
			+ "detail_text Text,"
			+ "map_image Text,"
			+ "title_color Text,"
			+ "content_color Text,"
			+ "detail_text2 Text,"
			+ "parent_id integer NOT NULL DEFAULT (1),"
			+ "isImage INTEGER DEFAULT (0),"
			+ "special_text TEXT," +
			"special_title TEXT" + ")";
	
	private static final String DATABASE_CREATE_STAGES_DETAIL_DE = "CREATE TABLE IF NOT EXISTS stages_detail_de ("
			+ "id integer PRIMARY KEY AUTOINCREMENT,"
			+ "stageID integer,"
			+ "stage_number Text,"
			+ "title Text,"
			+ "short_info Text,"
			+ "introductory_text Text,"
			+ "detail_text Text,"
			+ "map_image Text,"
			+ "title_color Text,"
			+ "content_color Text,"
			+ "detail_text2 Text,"
			+ "parent_id integer NOT NULL DEFAULT (1),"
			+"isImage INTEGER DEFAULT (0),"
			+ "special_text TEXT," +
			"special_title TEXT" 
			+ ")";
	
	private static final String DATABASE_CREATE_STAGES_DETAIL_PL = "CREATE TABLE IF NOT EXISTS stages_detail_pl ("
			+ "id integer PRIMARY KEY AUTOINCREMENT,"
			+"stageID integer,"
			+"stage_number Text,"
			+"title Text,"
			+"short_info Text,"
			+"introductory_text Text,"
			+"detail_text Text,"
			+"map_image Text,"
			+"title_color Text,"
			+"content_color Text,"
			+"detail_text2 Text,"
			+"parent_id integer NOT NULL DEFAULT (1),"
			+"isImage INTEGER DEFAULT (0),"
			+ "special_text TEXT,"+
			"special_title TEXT" 
			+ ")";
	
	/**
	 * id INTEGER PRIMARY KEY without AUTOINCREMENT is still assigned when none is given, but the
	 * id of a deleted highest row may be reused. telephone has no declared type, so SQLite applies
	 * no affinity and keeps each value as given.
	 */
	private static final String DATABASE_CREATE_STAGES_USEFULL_INFO_EN = "CREATE TABLE IF NOT EXISTS stages_usefulinfo_en ("
			+"id INTEGER PRIMARY KEY,"
			+" stageID integer,"
			+" type integer,"
			+" header TEXT,"
			+" text TEXT,"
			+" telephone ,"
			+" website TEXT,"
			+" isImage INTEGER" + ")";
	
	private static final String DATABASE_CREATE_STAGES_USEFULL_INFO_DE = "CREATE TABLE IF NOT EXISTS stages_usefulinfo_de ("
			+ "id INTEGER PRIMARY KEY,"
			+" stageID integer,"
			+ " type integer,"
			+ " header TEXT,"
			+" text TEXT,"
			+" telephone ,"
			+" website TEXT,"
			+ " isImage INTEGER"
			+ ")";
	
	private static final String DATABASE_CREATE_STAGES_USEFULL_INFO_PL = "CREATE TABLE IF NOT EXISTS stages_usefulinfo_pl ("
			+ "id INTEGER PRIMARY KEY,"
			+" stageID integer,"
			+ " type integer,"
			+ " header TEXT,"
			+" text TEXT,"
			+ " telephone ,"
			+" website TEXT,"
			+ " isImage INTEGER"+ ")";
	
	private static final String DATABASE_CREATE_INFO = "CREATE TABLE IF NOT EXISTS info ("
			+ "id integer PRIMARY KEY AUTOINCREMENT,"
			+"languageID integer,"
			+"title Text,"
			+"header Text,"
			+"body Text)";	
	
	/**
	 * language_code is not unique, so one code can be stored twice, and
	 * University_DBAdapter.deleteLanguage then removes every match.
	 */
	private static final String DATABASE_CREATE_LANGUAGE = "CREATE TABLE IF NOT EXISTS language ("
			+"id integer PRIMARY KEY AUTOINCREMENT,"
			+"language_code Text)";
	
	// Create Table Country
	private static final String DATABASE_CREATE_COUNTRY = "CREATE TABLE IF NOT EXISTS country ("
			+ "id integer PRIMARY KEY AUTOINCREMENT,"
			+"name Text,"
			+"imageName1 Text,"
			+"imageName2 Text,"
			+"imageName3 Text)";
	

	
	
	

	/**
	 * Passes no cursor factory; the file is opened and the schema built only when a database is
	 * first requested, as University_DBAdapter.open does.
	 */
	public University_DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All fifteen statements share one try block. If one throws, the error is only logged:
		// tables before it remain, and tables after it in this order are not created.
		try {
		
			db.execSQL(DATABASE_CREATE_COUNTRY);
			db.execSQL(DATABASE_CREATE_MAJOR_LOCATION_EN);
			db.execSQL(DATABASE_CREATE_MAJOR_LOCATION_DE);
			db.execSQL(DATABASE_CREATE_MAJOR_LOCATION_PL);
			
			db.execSQL(DATABASE_CREATE_STATION_INFO_EN);
			db.execSQL(DATABASE_CREATE_STATION_INFO_DE);
			db.execSQL(DATABASE_CREATE_STATION_INFO_PL);
			
			db.execSQL(DATABASE_CREATE_STAGES_DETAIL_EN);
			db.execSQL(DATABASE_CREATE_STAGES_DETAIL_DE);
			db.execSQL(DATABASE_CREATE_STAGES_DETAIL_PL);
			
			db.execSQL(DATABASE_CREATE_STAGES_USEFULL_INFO_EN);
			db.execSQL(DATABASE_CREATE_STAGES_USEFULL_INFO_DE);
			db.execSQL(DATABASE_CREATE_STAGES_USEFULL_INFO_PL);
			
			db.execSQL(DATABASE_CREATE_INFO);
			db.execSQL(DATABASE_CREATE_LANGUAGE);
			
		} catch (Exception ex) {
			Log.e("Create Table", ex.toString());
		}
	}

	/**
	 * Runs when DATABASE_VERSION is raised above the stored version; going from 1 to 2, for
	 * example, gives oldVersion 1 and newVersion 2. It drops the fifteen tables from onCreate,
	 * losing their rows, and then rebuilds them empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(University_DatabaseHelper.class.getName(),
				" Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");

		// IF EXISTS stops a drop from failing when a table is absent, such as one skipped by an
		// earlier failed onCreate.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_COUNTRY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MAJOR_LOCATION_EN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MAJOR_LOCATION_DE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MAJOR_LOCATION_PL);
		
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STATION_INFO_EN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STATION_INFO_DE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STATION_INFO_PL);
		
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_DETAIL_EN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_DETAIL_DE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_DETAIL_PL);
		
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_USEFULL_INFO_EN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_USEFULL_INFO_DE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_STAGES_USEFULL_INFO_PL);
		
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_INFO);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_LANGUAGE);
		
		
		// Rebuilds the same fifteen tables; android_metadata was not dropped and keeps its rows.
		onCreate(db);
	}
	
	/**
	 * Static version of the same lookup, reading a column's string value by name on the cursor's
	 * current row. When the name is absent, getColumnIndex returns -1, and that index is passed to
	 * getString.
	 */
	public static final String getDataFromColumn(Cursor cur, String columnName) {
		int index = cur.getColumnIndex(columnName);
		return cur.getString(index);
	}

}
