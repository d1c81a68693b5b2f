/*
 * Shows one country's route screen, chosen by the COUNTRY_ID extra: it picks a layout and a
 * language-specific stage table by that id, lists each stage as a tappable text row and lays
 * tappable overlay images over the map. onCreate loads the stage rows into stageDetails through
 * the shared database adapter, builds the rows, and then calls the setStage method that matches
 * the same id. Each setStage method waits for the map ImageView's first layout pass, reads the
 * scale it applied, and scales fixed pixel coordinates and overlay bitmaps by it. Rows and
 * overlays both carry the stage's stageID as a string tag, which their click handlers parse back
 * and send under STAGE_ID to CountryDetailActivity.
 */
package com.galnevio.TravelApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;
import com.galnevio.TravelApp.data.CountryData;
import com.galnevio.TravelApp.data.StageDetail;
import com.galnevio.TravelApp.database.University_DBAdapter;

import java.util.ArrayList;

/**
 * Activity for a single country map; the anonymous click listeners created in onCreate and the
 * setStage methods do the real click handling, not the activity's own onClick.
 */
@SuppressLint("FloatMath")
public class CountryViewActivity extends ActionBarActivity implements OnClickListener {
	// Intent Variables
	public static final String COUNTRY_ID = "countryID";
	/**
	 * Extra key under which the stageID of a tapped row or overlay is handed to
	 * CountryDetailActivity.
	 */
	public static final String STAGE_ID 	= "stageID";
	// Member Variables
	private CountryData countryData = new CountryData();
	/**
	 * Scratch reference reused while reading cursor rows; each loop pass points it at a new
	 * StageDetail before adding it to the list.
	 */
	private StageDetail stageDetail;
	/**
	 * Stage rows of this country in ascending id order; index i here is matched with index i of
	 * the overlay bitmap and coordinate arrays in the setStage methods.
	 */
	private ArrayList<StageDetail> stageDetails;
	/**
	 * Country number from the intent; it selects the layout, the stage rows (parent_id), the
	 * header text index and the setStage method, so all four must agree for values 1 to 6.
	 */
	private int id = 1;

	/**
	 * imgCountryDetail is the map that the overlays are positioned against; imgCountryImage is
	 * only looked up.
	 */
	private ImageView imgCountryDetail, imgCountryImage;
	/**
	 * Width-to-height ratio of the last bitmap passed to getResizedBitmap.
	 */
	private float aspect;
	/**
	 * Raw display width in pixels, used to choose the larger text size at 800 and above.
	 */
	private int width;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no COUNTRY_ID extra the screen falls back to country 6.
		id = getIntent().getIntExtra(COUNTRY_ID, 6);
		// Each id has its own layout file; for an id outside 1 to 6 no layout is set, so the
		// findViewById lookups below depend on the id being in that range.
		if(id==1){
			setContentView(R.layout.countryview_1);
		}else 
			if(id==2){
			setContentView(R.layout.countryview_2);
		}else
			if(id==3){
		    setContentView(R.layout.countryview_3);
		}else
			if(id==4){
			setContentView(R.layout.countryview_4);
		}else
			if(id==5){
				setContentView(R.layout.countryview_5);
		}else
			if(id==6){
			setContentView(R.layout.countryview_6);
		}
			
		
		// The screen draws its own header and back image in place of the action bar.
		getSupportActionBar().hide();
		ImageView imgBack = (ImageView)findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			finish();
			}
		});
		// The adapter lives in a static field, so it is created and opened only on the first
		// screen that finds it null and reused afterwards.
		if (ConstantData.dbAdapter == null) {
			ConstantData.dbAdapter = new University_DBAdapter(this);
			ConstantData.dbAdapter.open();
		}
		// Display width in physical pixels, not dp; a 720 px wide screen gets the smaller detail
		// text size, an 800 px one the header size.
		width = getWindowManager().getDefaultDisplay().getWidth();
		Log.e("Device Width: ", width+"");
		// Get the stage details of this country
		String query = "";
		// The table suffix follows the app language: de and pl have their own tables and every
		// other language reads the English one; id is an int, so the concatenated query only ever
		// contains digits there.
		if(ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_DE)){
			query = "SELECT * from stages_detail_de Where parent_id=" + id
					+ " ORDER BY id";
		}else if(ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_PL)){
			query = "SELECT * from stages_detail_pl Where parent_id=" + id
					+ " ORDER BY id";
		}else{
			query = "SELECT * from stages_detail_en Where parent_id=" + id
					+ " ORDER BY id";
		}
		
		

		// ORDER BY id fixes the order of stageDetails, which the overlay code relies on to pair
		// each stage with its bitmap and coordinates by position.
		Cursor cursor = ConstantData.dbAdapter.execQuery(query, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				stageDetails = new ArrayList<StageDetail>();
				// moveToNext starts before the first row, so every row is read exactly once; only
				// id, stageID, stage_number and title are copied.
				while (cursor.moveToNext()) {
					stageDetail = new StageDetail();
					stageDetail.setId(cursor.getInt(cursor.getColumnIndex("id")));
					stageDetail
							.setStageID(cursor.getInt(cursor.getColumnIndex("stageID")));
					stageDetail.setStage_number(cursor.getString(cursor
							.getColumnIndex("stage_number")));
					stageDetail.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					stageDetails.add(stageDetail);
				}
			}
			// The cursor is closed as soon as the rows are copied, since only the list is used
			// later.
			cursor.close();
		}
		
		getSupportActionBar().setTitle(countryData.getName());

		LinearLayout linearStages = (LinearLayout) findViewById(R.id.linearStages);

		// 5 dp converted to pixels for the current density; it pads each row top and bottom and,
		// doubled, separates the number from the title.
		int padding = ConstantData.convertDpToPixel(5f, this);
		// Builds one horizontal row per stage: a bold stage number followed by the title, both in
		// the top navigation colour.
		for (int i = 0; i < stageDetails.size(); i++) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setPadding(0, padding, 0, padding);
			linearLayout.setLayoutParams(layoutParams);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txtStationTitle = new TextView(this);
			txtStationTitle.setLayoutParams(parms);
			txtStationTitle.setText(stageDetails.get(i).getStage_number());
			// Same size rule as the title text below: header size from 800 px wide displays
			// upward, detail size under that.
			if(width>=800){
				txtStationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
			}else{
			    txtStationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.detail_text_size));
			}
			txtStationTitle.setTypeface(null, Typeface.BOLD);
			txtStationTitle.setTextColor(getResources().getColor(R.color.top_nav_back));
			linearLayout.addView(txtStationTitle);
			LinearLayout.LayoutParams stationLayout = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Left margin of two paddings, 10 dp, between the stage number and its title.
			stationLayout.setMargins(padding + padding, 0, 0, 0);
			TextView txtStationValue = new TextView(this);
			txtStationValue.setLayoutParams(stationLayout);
			if(width>=800){
				txtStationValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
			}else{
			    txtStationValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.detail_text_size));
			}
			txtStationValue.setText(stageDetails.get(i).getTitle());
			txtStationValue.setTextColor(getResources().getColor(R.color.top_nav_back));
			linearLayout.addView(txtStationValue);
			// The stageID is stored as a String tag, so the click handler can recover it from the
			// view alone without holding the list index.
			linearLayout.setTag(stageDetails.get(i).getStageID() + "");
			linearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reverses the tag written above: a tag of "12" becomes stageID 12 in the
					// STAGE_ID extra.
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
					
				}
			});
			linearStages.addView(linearLayout);

		}

		imgCountryImage = (ImageView) findViewById(R.id.imgCountryImage);

		imgCountryDetail = (ImageView) findViewById(R.id.imgCountryDetail);
		// Touches on the map ask the enclosing ScrollView not to intercept the gesture, so drags
		// over the map are not taken as page scrolls.
		imgCountryDetail.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.v("Scroll Touch", "Image TOUCH");
				((ScrollView) findViewById(R.id.scrollParent))
						.requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so the map's own touch handling and
				// the overlay clicks still run.
				return false;
			}
		});
		
		// ========= Set Header  =======================
		TextView txtViewHeader = (TextView)findViewById(R.id.txtViewHeader);
		// The header is always set to the larger header size, unlike the stage rows, which depend
		// on display width.
		txtViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
		txtViewHeader.setTypeface(null, Typeface.BOLD);
		String[] countryView = getResources().getStringArray(R.array.countryViewTitle);
		// The string array is zero-based while ids start at 1, so country 1 reads entry 0.
		txtViewHeader.setText(countryView[id-1]);
		
		// Exactly one overlay builder runs, picked by the same id that chose the layout and the
		// stage rows.
		if (id == 1) {
			setStage_1_LitauenData();
		}else if(id == 2){
			setStage_2_RusslandData();
		}else
			if(id == 3){
			setStage_3_PolandData();
		}else
			if(id == 4){
			setStage_4_PolandData();
		}else
			if(id == 5){
			setStage_5_PolandData();
		}else
			if(id == 6){
			setStage_6_GermanyData();
		}

	}

	/**
	 * Places three tappable overlays on the first country's map; the other setStage methods repeat
	 * the same steps with their own bitmaps and coordinates.
	 */
	private void setStage_1_LitauenData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		// Overlay bitmaps decoded at full size here and scaled later once the map's scale is
		// known; entry i belongs to stage row i.
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_1_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_1_2),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_1_3) };

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		// The listener is registered before layout, so the positions are computed only after the
		// ImageView has a size and an image matrix.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		// Removing the listener on its first call makes the overlays get added once; later layout
		// passes would otherwise add a new set each time.
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		// The image matrix is only final once the ImageView has been laid out, which is why this
		// runs in the layout callback. Its MSCALE_X and MSCALE_Y entries are the x and y scale
		// factors the ImageView applied to the map bitmap.
		imgCountryDetail.getImageMatrix().getValues(f); // Get image matrix
									// values
		float scaleX = f[Matrix.MSCALE_X]; // Actual scale in use
		float scaleY = f[Matrix.MSCALE_Y];

		// Top-left corners of the overlays in the map bitmap's own pixels; pair i is (xpos[i],
		// ypos[i]) for stage row i.
		int[] xpos = { 139,  125,79};
		int[] ypos = { 52,   157,240};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			// Coordinates are taken by the stage's list position, not by its stageID.
			int xPos = xpos[i];
			int yPos = ypos[i];
			// Maps bitmap pixels to view pixels: with scaleX 1.5, x 139 becomes a 208 px left
			// margin, the int cast dropping the .5.
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			// The overlay is scaled by the same factors as the map so it keeps covering the same
			// area; a 40 px wide overlay at scaleX 1.5 becomes 60 px.
			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			// The filter flag smooths the scaled overlay; the full-size decoded bitmap is kept in
			// the array alongside it.
			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// LEFT and TOP gravity make the margins below measured from the FrameLayout's top-left
			// corner.
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			// Only left and top margins are set, so each overlay is placed by its corner and sized
			// by its own bitmap through WRAP_CONTENT.
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			// Same string stageID tag as the list rows, so tapping an overlay opens the same
			// detail screen as tapping its row.
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/**
	 * Same overlay steps for the second country with five bitmaps and five coordinate pairs.
	 */
	private void setStage_2_RusslandData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_2_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_2_2),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_2_3),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_2_4),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_2_5)};

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		imgCountryDetail.getImageMatrix().getValues(f);
		float scaleX = f[Matrix.MSCALE_X];
		float scaleY = f[Matrix.MSCALE_Y];

		// Map-bitmap pixel corners for the five stages, listed in stage row order.
		int[] xpos = { 256,  191, 174, 102, 27};
		int[] ypos = { 31,   82,  158, 261, 335};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			int xPos = xpos[i];
			int yPos = ypos[i];
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/**
	 * Same overlay steps for the third country with three bitmaps and coordinate pairs.
	 */
	private void setStage_3_PolandData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_3_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_3_2),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_3_3)};

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		imgCountryDetail.getImageMatrix().getValues(f);
		float scaleX = f[Matrix.MSCALE_X];
		float scaleY = f[Matrix.MSCALE_Y];

		// Three corners in the map bitmap's pixels, one per stage row in id order.
		int[] xpos = {168,  74, 30};
		int[] ypos = { 138,   192, 237};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			int xPos = xpos[i];
			int yPos = ypos[i];
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/**
	 * Same overlay steps for the fourth country with fourteen bitmaps and coordinate pairs.
	 */
	private void setStage_4_PolandData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_2),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_3),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_4),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_5),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_6),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_7),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_8),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_9),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_10),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_11),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_12),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_13),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_4_14)};

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		imgCountryDetail.getImageMatrix().getValues(f);
		float scaleX = f[Matrix.MSCALE_X];
		float scaleY = f[Matrix.MSCALE_Y];

		// Fourteen corners in bitmap pixels; the pairs run in stage row order, so reordering one
		// array without the other moves overlays onto other stages.
		int[] xpos = { 391,  352, 324, 292, 261, 230, 198, 160, 146, 126, 99, 67, 17, 5};
		int[] ypos = { 173,   167,136, 123, 116, 138, 116,  85,  54,  23, 22, 44, 39,69};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			int xPos = xpos[i];
			int yPos = ypos[i];
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/**
	 * Same overlay steps for the fifth country with twenty-one bitmaps and coordinate pairs.
	 */
	private void setStage_5_PolandData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		// The array position, not the resource number, links a bitmap to a stage: trans_5_18 sits
		// last here and so is paired with the twenty-first stage row and the last coordinate pair.
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_1),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_2),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_3),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_4),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_5),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_6),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_7),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_8),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_9),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_10),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_11),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_12),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_13),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_14),
					BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_15),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_16),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_17),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_19),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_20),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_21),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_5_18)};

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		imgCountryDetail.getImageMatrix().getValues(f);
		float scaleX = f[Matrix.MSCALE_X];
		float scaleY = f[Matrix.MSCALE_Y];

		// Twenty-one corners in bitmap pixels, indexed in step with the bitmap array above and the
		// stage rows.
		int[] xpos = {367, 330, 310,290,364,328,295,255,219,273,250,223,186,151,112, 88, 62,73, 75, 77, 39};
		int[] ypos = { 15, 19, 25 ,55, 42, 83, 75, 72, 67, 91,101, 87, 82, 99,117,133,140,162,186,206,135};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			int xPos = xpos[i];
			int yPos = ypos[i];
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/**
	 * Same overlay steps for the sixth country with nine bitmaps and coordinate pairs.
	 */
	private void setStage_6_GermanyData() {
		
		FrameLayout frameParent = (FrameLayout) findViewById(R.id.frameParent);
		// Bitmaps are listed from trans_6_9 down to trans_6_1, so the first stage row gets
		// trans_6_9 and the last gets trans_6_1.
		Bitmap[] bitmapHover = { 
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_9),
				BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_8),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_7),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_6),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_5),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_4),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_3),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_2),
				 BitmapFactory.decodeResource(getResources(), R.drawable.trans_6_1),
				 };

		ViewTreeObserver vto = imgCountryDetail.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onGlobalLayout() {
		imgCountryDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		float[] f = new float[9];
		imgCountryDetail.getImageMatrix().getValues(f);
		float scaleX = f[Matrix.MSCALE_X];
		float scaleY = f[Matrix.MSCALE_Y];

		// Nine corners in bitmap pixels matching the reversed bitmap order above; the trailing
		// comma adds no element.
		int[] xpos = { 365, 331, 321,290,256,196, 137,  90,  9,};
		int[] ypos = { 118, 123, 90, 65, 50, 35 , 35,  45, 48,};

		// Set the hovering for number of stages
		for (int i = 0; i < stageDetails.size(); i++) {

			int xPos = xpos[i];
			int yPos = ypos[i];
			int newXpos = (int) (xPos * scaleX);
			int newYpos = (int) (yPos * scaleY);

			int newHoverWidth = (int) (bitmapHover[i].getWidth() * scaleX);
			int newHoverHeight = (int) (bitmapHover[i].getHeight() * scaleY);

			Bitmap bitmapHoverNew = Bitmap.createScaledBitmap(bitmapHover[i],
					newHoverWidth, newHoverHeight, true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(newXpos,
					newYpos, 0, 0);

			ImageView imgHover = new ImageView(
					CountryViewActivity.this);
			imgHover.setLayoutParams(layoutParams);
			imgHover.setImageBitmap(bitmapHoverNew);
			imgHover.setTag(stageDetails.get(i).getStageID() + "");
			frameParent.addView(imgHover);
			imgHover.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int stageID = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(
							CountryViewActivity.this,
							CountryDetailActivity.class);
					intent.putExtra(STAGE_ID, stageID);
					startActivity(intent);
				}
			});
		}
		}
		});
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown when a menu host exists.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is reported as handled but has no action; other items go to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Returns a copy of bm scaled to newWidth with its aspect ratio kept, and records that ratio
	 * in the aspect field.
	 */
	private Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// Float division keeps the fraction: a 400x300 bitmap gives aspect 1.333, not 1.
		float aspect = (float) width / height;
		float scaleWidth = newWidth;
		float scaleHeight = scaleWidth / aspect;
		// Stored in the field so the ratio of the last resized bitmap stays available after this
		// call.
		this.aspect = aspect;
		Log.e("Aspect:", aspect + "");
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth / width, scaleHeight / height);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
		// The source bitmap is recycled, so the caller must not draw or reuse bm after this call;
		// only the returned bitmap is valid.
		bm.recycle();
		return resizedBitmap;
	}

	/**
	 * Required by OnClickListener; the body is empty, so any view given this activity as its
	 * listener does nothing when tapped.
	 */
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Resizes the map's layout parameters in proportion to the screen and works out where the
	 * drawn bitmap starts inside the FrameLayout.
	 */
	private void checkImageRatio() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);
		// Full display size in pixels from DisplayMetrics, used as the current screen in the
		// 480x800 scaling below.
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// The cast assumes the map's drawable is a BitmapDrawable, as one loaded from a bitmap
		// resource is.
		BitmapDrawable bmap = (BitmapDrawable)imgCountryDetail.getDrawable(); // Your image bitmap is here                            
		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams)imgCountryDetail.getLayoutParams();
		float bmapWidth    = bmap.getBitmap().getWidth();
		float bmapHeight   = bmap.getBitmap().getHeight();
		// Scale the bitmap size from a 480x800 reference screen to this screen
		int newBmapWidth  = (int) (width * bmapWidth / 480);
		// Height is scaled by the screen height's ratio to 800, independently of width, so the
		// aspect ratio changes whenever the screen's shape differs from 480x800.
		int newBmapHeight = (int) (height * bmapHeight / 800);
		// These fields are written on the params object the view already holds; the size applies
		// once the view is next laid out.
		layout.width = newBmapWidth;
		layout.height = newBmapHeight;
		// Holds the bitmap's top offset at index 0 and left offset at index 1.
		int[] retVal = new int[2];
		
		float v[] = new float[9];
		Matrix m = imgCountryDetail.getImageMatrix();
		m.getValues(v);
		
		
		// MTRANS_Y and MTRANS_X are the offsets of the image inside the ImageView from its scale
		// type, before margins and padding.
		retVal[0] = (int)v[Matrix.MTRANS_Y];
		retVal[1] = (int)v[Matrix.MTRANS_X];
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)imgCountryDetail.getLayoutParams();
        final int topPadding = imgCountryDetail.getPaddingTop();
        final int leftPadding = imgCountryDetail.getPaddingLeft();
		
		// Adding margin and padding gives the offset from the FrameLayout's edge: a 12 px
		// translation, 8 px top margin and 4 px padding give 24.
		retVal[0] += lp.topMargin+topPadding;
        retVal[1] += lp.leftMargin+leftPadding;
	}

}
