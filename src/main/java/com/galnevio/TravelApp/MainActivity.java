/*
 * Builds the home screen: it picks an app language from the device locale, refreshes the bundled
 * SQLite database on first run or after an update, and then shows a language-specific map with
 * tappable overlays above a list of stages read from that database. All of this runs in onCreate
 * in a fixed order. The map image and the SQL table name both read the language stored in
 * ConstantData, and the query must run after the database file has been copied. The shared adapter
 * in ConstantData.dbAdapter is created only when null and is left open. The public static latLongs
 * map of coordinate pairs is refilled on every creation.
 */
package com.galnevio.TravelApp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;
import com.galnevio.TravelApp.data.LatLongClass;
import com.galnevio.TravelApp.data.StageDetail;
import com.galnevio.TravelApp.database.University_DBAdapter;
import com.google.android.gms.maps.model.LatLng;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Home activity whose whole setup happens in onCreate. copyDatabase is its only helper.
 */
public class MainActivity extends ActionBarActivity
{

	/**
	 * Display width in pixels, read in onCreate and compared with 800 to choose the text size of
	 * the stage rows.
	 */
	private int width;
	/**
	 * Reused as the row being filled while the cursor is walked. Each iteration assigns a new
	 * object before it is added to the list.
	 */
	private StageDetail stageDetail;
	/**
	 * Stage rows in the order the query returns them (ORDER BY id), and so the order of the views
	 * in linearStages.
	 */
	private ArrayList<StageDetail> stageDetails;

	/**
	 * Keyed coordinate pairs that are public and static, so any class can read them. The map is
	 * replaced with a new instance each time onCreate runs.
	 */
	public static HashMap<Integer, LatLongClass> latLongs;
	/**
	 * Private preferences that store the first-run flag and the last installed version code, which
	 * decide whether the database is copied again.
	 */
	private SharedPreferences prefs;

	/**
	 * Order matters here: the language is set first, then the database is copied if needed, and
	 * only then is the stage query run against the resulting file.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		/***
		 * Code for Change Language of App
		 */
		getSupportActionBar().hide();

		// Only the language part of the default locale is tested. A match for "de" or "pl" selects
		// that language, and every other value falls back to English, e.g. a French device gets
		// LANGUAGE_EN.
		Locale current = Locale.getDefault();
		String code = "";
		Log.e("Language code:- ", current.getLanguage());

		if (current.getLanguage().equals("en_us"))
			code = ConstantData.LANGUAGE_EN;
		else if (current.getLanguage().equals("de"))
			code = ConstantData.LANGUAGE_DE;
		else if (current.getLanguage().equals("pl"))
			code = ConstantData.LANGUAGE_PL;
		else
			code = ConstantData.LANGUAGE_EN;

		// Stored globally so that later code in this method can pick the map image and the stage
		// table. Both checks compare against these same constant references.
		ConstantData.LANGUAGE = code;

		Log.i("Default Locale: ", code);

		// A fresh Configuration carrying only the chosen locale is pushed into the base context's
		// resources. Resource lookups after this point, such as the Imprint and Legende strings,
		// resolve in that language.
		Locale locale = new Locale(code);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		// End Locale

		/**
		 * Code to Copy DataBase if it is first time use or
		 * 
		 * Update has installed...
		 */

		prefs = getSharedPreferences("TravelApplication", MODE_PRIVATE);
		// Defaults to 0 when nothing has been stored yet, so any real version code counts as newer
		// on first run.
		int previousVersionCode = prefs.getInt("previousVersionCode", 0);
		// Stays 1 if the package lookup below throws. Against the stored default of 0 that still
		// triggers a copy on first run.
		int versionCode = 1;
		PackageManager manager = null;
		try
		{
			manager = this.getPackageManager();
			versionCode = manager.getPackageInfo(this.getPackageName(), 0).versionCode;
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// Copies when the flag has never been written (it reads as false), or when the installed
		// version is newer than the saved one. For example, stored 3 with installed 4 copies
		// again, while stored 4 with installed 4 skips the copy.
		if (!prefs.getBoolean("FirstTimeFlag", false) || versionCode > previousVersionCode)
		{

			Log.i("Home Activity:- ", "Going to Copy Database");
			// The adapter is opened here because createMetaData below needs it after the copy. It is
			// closed while the file is overwritten and opened again on the new file.
			if (ConstantData.dbAdapter == null)
			{
				ConstantData.dbAdapter = new University_DBAdapter(MainActivity.this);
				ConstantData.dbAdapter.open();
			}
			ConstantData.dbAdapter.close();
			copyDatabase();
			ConstantData.dbAdapter.open();

			// The result is only logged; startup continues either way.
			if (ConstantData.dbAdapter.createMetaData())
				Log.e("CreateMetadata", "Success");
			else
				Log.e("CreateMetadata", "Fail");

			// Started only on the copy path. On such a run this activity and the info popup below
			// may both be launched from the same onCreate.
			Intent intent_instructions = new Intent(MainActivity.this, InstructionPopUp.class);
			startActivity(intent_instructions);

			// The version and the flag are committed only after the copy and metadata step. If the
			// process dies before this, the next launch copies again.
			prefs.edit().putInt("previousVersionCode", versionCode).commit();
			prefs.edit().putBoolean("FirstTimeFlag", true).commit();
		}

		 // The key defaults to true and is never written in this activity, so here the popup opens
		 // on every creation unless other code stores false.
		 if (prefs.getBoolean("InfoPopup", true))
		 {
		 Intent intent = new Intent(MainActivity.this,
		 InfoPopupActivity.class);
		 startActivity(intent);
		 }

		Log.e("Dir Path: ", "" + this.getFilesDir().getPath());

		TextView txtImprint = (TextView) findViewById(R.id.txtImprint);
		txtImprint.setVisibility(View.VISIBLE);

		// An UnderlineSpan over the full text length makes the label look like a link. The same
		// pattern is repeated for the legend label.
		SpannableString content = new SpannableString(getString(R.string.Imprint));
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		txtImprint.setText(content);
		txtImprint.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MainActivity.this, ImpressumActivity.class);
				startActivity(intent);
			}
		});

		TextView txtMapLegend = (TextView) findViewById(R.id.txtMapLegend);

		txtMapLegend.setVisibility(View.VISIBLE);

		content = new SpannableString(getString(R.string.Legende));
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		txtMapLegend.setText(content);
		txtMapLegend.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MainActivity.this, MapLegendsActivity.class);
				startActivity(intent);
			}
		});

		/***
		 * Set Hover Images over the Home map Image
		 */

		final FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);

		// Six overlay bitmaps are decoded once, outside the layout callback. Index i pairs with
		// xpos[i] and ypos[i] and gets the tag i+1, so these arrays must stay the same length.
		final Bitmap bitmapHover[] = new Bitmap[] { BitmapFactory.decodeResource(getResources(), R.drawable.transparent_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.transparent_2),
				BitmapFactory.decodeResource(getResources(), R.drawable.transparent_3),
				BitmapFactory.decodeResource(getResources(), R.drawable.transparent_4),
				BitmapFactory.decodeResource(getResources(), R.drawable.transparent_5),
				BitmapFactory.decodeResource(getResources(), R.drawable.transparent_6), };

		final ImageView imgView = (ImageView) findViewById(R.id.imgHome);

		// Reference comparison works because LANGUAGE was just assigned one of these same constant
		// objects. German selects the German map, and anything other than English or German gets
		// the Polish one.
		if (ConstantData.LANGUAGE == ConstantData.LANGUAGE_EN)
			imgView.setImageResource(R.drawable.home_map_eng);
		else if (ConstantData.LANGUAGE == ConstantData.LANGUAGE_DE)
			imgView.setImageResource(R.drawable.home_map_ger);
		else
			imgView.setImageResource(R.drawable.home_map_pol);

		// Runs on every touch of the map image. It tells the enclosing ScrollView not to intercept
		// the gesture, so touches on the map are not turned into scrolling.
		imgView.setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				Log.v("Scroll Touch", "Image TOUCH");

				ScrollView scroll = (ScrollView) findViewById(R.id.scrollParent);
				scroll.requestDisallowInterceptTouchEvent(true);
				// Returns false so the touch is not consumed here.
				return false;
			}
		});

		ViewTreeObserver vto = imgView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			public void onGlobalLayout()
			{
				// Removed on the first call so the overlays are added exactly once. Without this,
				// every later layout pass would stack another six views into the frame.
				imgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				// The 3x3 image matrix is flattened into nine floats. Only the two scale entries
				// are used, so translation of the drawn image is not applied to the overlay
				// positions.
				float[] f = new float[9];
				imgView.getImageMatrix().getValues(f); // get actual image
														// matrix values

				/**
				 * Extract the scale values using the constants (if aspect
				 * ratio maintained, scaleX == scaleY)
				 */
				final float scaleX = f[Matrix.MSCALE_X];
				final float scaleY = f[Matrix.MSCALE_Y];

				// Overlay positions in the image's unscaled pixel space. They are multiplied by
				// the current scale below.
				int xpos[] = { 837, 761, 722, 526, 331, 165 };
				int ypos[] = { 27, 117, 218, 176, 217, 254 };

				for (int i = 0; i < bitmapHover.length; i++)
				{

					int xPos = xpos[i];
					int yPos = ypos[i];

					// Example: with scaleX 0.5, x 837 becomes (int) 418.5 = 418. The cast
					// truncates toward zero.
					int newXpos = (int) (xPos * scaleX);
					int newYpos = (int) (yPos * scaleY);

					// The overlay is scaled by the same factors as the map, so a 100 by 60 bitmap
					// at scale 0.5 becomes 50 by 30.
					int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
					int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

					Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i], newHoverWidth, newHoverHeight, true);

					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);

					// Margins are measured from the frame's top-left corner, which makes the
					// scaled offsets act as absolute positions.
					layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
					layoutParams.setMargins(newXpos, newYpos, 0, 0);

					final ImageView imgHover = new ImageView(MainActivity.this);
					imgHover.setLayoutParams(layoutParams);
					imgHover.setImageBitmap(bitmapHoverNew);
					// The tag holds the one-based index as a string ("1" to "6"). The click
					// handler parses it back into the country ID.
					imgHover.setTag("" + (i + 1));

					frameParent.addView(imgHover);

					imgHover.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							// Example: tapping the third overlay gives tag "3", so 3 is sent as
							// COUNTRY_ID.
							int countryID = Integer.parseInt(v.getTag().toString());

							Intent intent = new Intent(v.getContext(), CountryViewActivity.class);
							intent.putExtra(CountryViewActivity.COUNTRY_ID, countryID);
							startActivity(intent);
						}
					});

				}
			}
		});

		// The adapter may already exist from the copy branch or from an earlier creation. It is
		// created and opened only when missing.
		if (ConstantData.dbAdapter == null)
		{
			ConstantData.dbAdapter = new University_DBAdapter(MainActivity.this);
			ConstantData.dbAdapter.open();
		}

		String query = "";

		// One table exists per language with the same columns. ORDER BY id fixes the row order
		// shown in the list.
		if (ConstantData.LANGUAGE == ConstantData.LANGUAGE_DE)
			query = "SELECT * from stages_detail_de ORDER BY id";
		else if (ConstantData.LANGUAGE == ConstantData.LANGUAGE_PL)
			query = "SELECT * from stages_detail_pl ORDER BY id";
		else
			query = "SELECT * from stages_detail_en ORDER BY id";

		Log.e("SQL Query:", query);

		Cursor cursor = ConstantData.dbAdapter.execQuery(query, null);

		stageDetails = new ArrayList<StageDetail>();

		// A null cursor leaves stageDetails empty, so no rows are built below.
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				// A new cursor starts before the first row, so moveToNext visits every row,
				// including the first.
				while (cursor.moveToNext())
				{
					stageDetail = new StageDetail();
					stageDetail.setId(cursor.getInt(cursor.getColumnIndex("id")));
					stageDetail.setStageID(cursor.getInt(cursor.getColumnIndex("stageID")));
					stageDetail.setStage_number(cursor.getString(cursor.getColumnIndex("stage_number")));
					stageDetail.setTitle(cursor.getString(cursor.getColumnIndex("title")));

					stageDetails.add(stageDetail);

					Log.e("ID: ", stageDetail.getId() + " StageID: " + stageDetail.getStageID());

				}
			}

			// Closed once all rows have been copied into StageDetail objects.
			cursor.close();
		}

		// Each value pairs a start point with an end point. In the numbered chain, one entry ends
		// where the next begins, e.g. key 1 ends at (55.7000, 21.1306), which is where key 2
		// starts.
		latLongs = new HashMap<Integer, LatLongClass>();
		latLongs.put(1, new LatLongClass(new LatLng(55.8900, 21.2422), new LatLng(55.7000, 21.1306)));
		latLongs.put(2, new LatLongClass(new LatLng(55.7000, 21.1306), new LatLng(55.5500, 21.1167)));
		latLongs.put(3, new LatLongClass(new LatLng(55.5500, 21.1167), new LatLng(55.3000, 21.0000)));
		latLongs.put(4, new LatLongClass(new LatLng(55.3000, 21.0000), new LatLng(55.1544, 20.8528)));
		latLongs.put(5, new LatLongClass(new LatLng(55.1544, 20.8528), new LatLng(54.9667, 20.4833)));
		latLongs.put(6, new LatLongClass(new LatLng(54.9667, 20.4833), new LatLng(54.7167, 20.5167)));
		latLongs.put(7, new LatLongClass(new LatLng(54.7167, 20.5167), new LatLng(54.5667, 20.1667)));
		latLongs.put(8, new LatLongClass(new LatLng(54.5667, 20.1667), new LatLng(54.4639, 19.9414)));
		latLongs.put(9, new LatLongClass(new LatLng(54.4639, 19.9414), new LatLng(54.3570, 19.6810)));
		latLongs.put(10, new LatLongClass(new LatLng(54.3570, 19.6810), new LatLng(54.1900, 19.3100)));
		latLongs.put(11, new LatLongClass(new LatLng(54.1900, 19.3100), new LatLng(54.1667, 19.4000)));
		latLongs.put(12, new LatLongClass(new LatLng(54.1667, 19.4000), new LatLng(54.2167, 19.1167)));
		latLongs.put(13, new LatLongClass(new LatLng(54.2167, 19.1167), new LatLng(54.261111, 18.989444)));
		latLongs.put(14, new LatLongClass(new LatLng(54.261111, 18.989444), new LatLng(54.336389, 18.874722)));
		latLongs.put(15, new LatLongClass(new LatLng(54.336389, 18.874722), new LatLng(54.4101, 18.5713)));
		latLongs.put(16, new LatLongClass(new LatLng(54.4101, 18.5713), new LatLng(54.3458, 18.3606)));
		latLongs.put(17, new LatLongClass(new LatLng(54.3458, 18.3606), new LatLng(54.3333, 18.2000)));
		latLongs.put(18, new LatLongClass(new LatLng(54.3333, 18.2000), new LatLng(54.3881, 18.0889)));
		latLongs.put(19, new LatLongClass(new LatLng(54.3881, 18.0889), new LatLng(54.5500, 17.7500)));
		latLongs.put(20, new LatLongClass(new LatLng(54.5500, 17.7500), new LatLng(54.7167, 17.9333)));
		latLongs.put(21, new LatLongClass(new LatLng(54.7167, 17.9333), new LatLng(54.7500, 17.5500)));
		latLongs.put(22, new LatLongClass(new LatLng(54.7500, 17.5500), new LatLng(54.6167, 17.3667)));
		latLongs.put(23, new LatLongClass(new LatLng(54.6167, 17.3667), new LatLng(54.6633, 17.2136)));
		latLongs.put(24, new LatLongClass(new LatLng(54.6633, 17.2136), new LatLng(54.5833, 16.8500)));
		latLongs.put(25, new LatLongClass(new LatLng(54.5833, 16.8500), new LatLng(54.4500, 17.0333)));
		latLongs.put(26, new LatLongClass(new LatLng(54.4500, 17.0333), new LatLng(54.3583, 16.6750)));
		latLongs.put(27, new LatLongClass(new LatLng(54.3583, 16.6750), new LatLng(54.4167, 16.4167)));
		latLongs.put(28, new LatLongClass(new LatLng(54.4167, 16.4167), new LatLng(54.2958, 16.2767)));
		latLongs.put(29, new LatLongClass(new LatLng(54.2958, 16.2767), new LatLng(54.2000, 16.1833)));
		// The three-digit keys form separate chains between points of the main chain. For example,
		// 271 starts where 27 starts, and 291 ends where 29 ends.
		latLongs.put(271, new LatLongClass(new LatLng(54.3583, 16.6750), new LatLng(54.1000, 16.7000)));
		latLongs.put(281, new LatLongClass(new LatLng(54.1000, 16.7000), new LatLng(54.1167, 16.36670)));
		latLongs.put(291, new LatLongClass(new LatLng(54.1167, 16.36670), new LatLng(54.2000, 16.1833)));
		latLongs.put(30, new LatLongClass(new LatLng(54.2000, 16.1833), new LatLng(54.189444, 15.914444)));
		latLongs.put(31, new LatLongClass(new LatLng(54.189444, 15.914444), new LatLng(54.1833, 15.5833)));
		latLongs.put(301, new LatLongClass(new LatLng(54.2000, 16.1833), new LatLng(54.0000, 15.9833)));
		latLongs.put(311, new LatLongClass(new LatLng(54.0000, 15.9833), new LatLng(54.0922, 15.7944)));
		latLongs.put(312, new LatLongClass(new LatLng(54.0922, 15.7944), new LatLng(54.1833, 15.5833)));
		latLongs.put(32, new LatLongClass(new LatLng(54.1833, 15.5833), new LatLng(54.0625, 15.2656)));
		latLongs.put(33, new LatLongClass(new LatLng(54.0625, 15.2656), new LatLng(54.03250, 15.05333)));
		latLongs.put(34, new LatLongClass(new LatLng(54.03250, 15.05333), new LatLng(53.9697, 14.7858)));
		latLongs.put(35, new LatLongClass(new LatLng(53.9697, 14.7858), new LatLng(53.84139, 14.61139)));
		latLongs.put(36, new LatLongClass(new LatLng(53.84139, 14.61139), new LatLng(53.93330, 14.45000)));
		latLongs.put(361, new LatLongClass(new LatLng(53.84139, 14.61139), new LatLng(53.6536, 14.6325)));
		latLongs.put(371, new LatLongClass(new LatLng(53.6536, 14.6325), new LatLng(53.5667, 14.8167)));
		latLongs.put(381, new LatLongClass(new LatLng(53.5667, 14.8167), new LatLng(53.4167, 14.5833)));
		latLongs.put(37, new LatLongClass(new LatLng(53.93330, 14.45000), new LatLng(53.91670, 14.25000)));
		latLongs.put(38, new LatLongClass(new LatLng(53.91670, 14.25000), new LatLng(53.93330, 14.08330)));
		latLongs.put(39, new LatLongClass(new LatLng(53.93330, 14.08330), new LatLng(54.0667, 13.9167)));
		latLongs.put(40, new LatLongClass(new LatLng(54.0667, 13.9167), new LatLng(54.0333, 13.7333)));
		latLongs.put(41, new LatLongClass(new LatLng(54.0333, 13.7333), new LatLng(54.075556, 13.533056)));
		latLongs.put(42, new LatLongClass(new LatLng(54.075556, 13.533056), new LatLng(54.0833, 13.3833)));
		latLongs.put(43, new LatLongClass(new LatLng(54.0833, 13.3833), new LatLng(54.3280, 12.7810)));
		latLongs.put(44, new LatLongClass(new LatLng(54.3280, 12.7810), new LatLng(54.070732, 12.838373)));
		latLongs.put(45, new LatLongClass(new LatLng(54.070732, 12.838373), new LatLng(54.105128, 12.545785)));
		latLongs.put(46, new LatLongClass(new LatLng(54.105128, 12.545785), new LatLng(54.0833, 12.1333)));

		// Width in pixels of the default display. Values of 800 or more choose the larger header
		// text size below.
		width = getWindowManager().getDefaultDisplay().getWidth();
		Log.e("Device Width: ", "" + width);

		LinearLayout linearStages = (LinearLayout) findViewById(R.id.linearStages);

		// 5 dp converted to pixels. It is used as each row's top and bottom padding and as the gap
		// before the title text.
		int padding = ConstantData.convertDpToPixel(5, MainActivity.this);

		for (int i = 0; i < stageDetails.size(); i++)
		{

			LinearLayout.LayoutParams layoutParametersLinearInner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout linearInner = new LinearLayout(MainActivity.this);
			linearInner.setPadding(0, padding, 0, padding);
			linearInner.setLayoutParams(layoutParametersLinearInner);
			linearInner.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams layoutTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView txtStationTitle = new TextView(MainActivity.this);
			txtStationTitle.setLayoutParams(layoutTextParameters);
			txtStationTitle.setText(stageDetails.get(i).getStage_number());

			// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
			// scaling twice. For example, a 720-pixel-wide screen gets detail_text_size.
			if (width >= 800)
				txtStationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
			else
				txtStationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.detail_text_size));

			txtStationTitle.setTypeface(null, Typeface.BOLD);
			txtStationTitle.setTextColor(getResources().getColor(R.color.top_nav_back));
			linearInner.addView(txtStationTitle);

			LinearLayout.LayoutParams layoutParametersValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParametersValue.setMargins(padding, 0, 0, 0);

			TextView txtStationValue = new TextView(MainActivity.this);
			txtStationValue.setLayoutParams(layoutParametersValue);

			if (width >= 800)
				txtStationValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
			else
				txtStationValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.detail_text_size));

			txtStationValue.setText(stageDetails.get(i).getTitle());
			txtStationValue.setTextColor(getResources().getColor(R.color.top_nav_back));
			linearInner.addView(txtStationValue);

			// The tag stores stageID rather than the row id, and the click handler parses it back
			// to an int.
			linearInner.setTag("" + stageDetails.get(i).getStageID());
			linearInner.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// The tag is always the decimal string set above, so parseInt recovers the
					// stage ID.
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(MainActivity.this, CountryDetailActivity.class);
					intent.putExtra(CountryViewActivity.STAGE_ID, stageID);
					startActivity(intent);
				}
			});

			linearStages.addView(linearInner);
		}

	}

	/**
	 * Overwrites the database file that the adapter opens with the bundled asset. Errors are only
	 * logged, so startup continues even if the copy fails.
	 */
	private void copyDatabase()
	{
		try
		{
			// The asset name and the database name are the same string, so the file the adapter
			// opens is replaced whole by the bundled copy.
			InputStream myInput = getAssets().open("universirty.sqlite3");

			// getDatabasePath points into the app's private database directory. The caller closes
			// the adapter before this write and reopens it afterwards.
			OutputStream myOutput = new FileOutputStream(getDatabasePath("universirty.sqlite3"));

			// Copy File Contents
			byte[] buffer = new byte[1024];
			int length;
			// read returns the number of bytes filled, or -1 at the end. Only that many bytes are
			// written, so for a 2500-byte file the writes are 1024, 1024 and 452.
			while ((length = myInput.read(buffer)) != -1)
			{
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myInput.close();
			// Flushed before closing so that every buffered byte reaches the file before the
			// adapter reopens it.
			myOutput.flush();
			myOutput.close();
		}
		catch (IOException e)
		{
			// Errors are logged and swallowed, so onCreate goes on to reopen the adapter and run
			// createMetaData.
			Log.e("IOException", "Failed to copy asset file: ConferenceApp.sqlite3" + e.toString());
		}
		catch (Exception e)
		{
			Log.e("Exception", "Failed to copy asset file: ConferenceApp.sqlite3" + e.toString());
		}
	}
}
