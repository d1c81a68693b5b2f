/*
 * Shows useful information for one stage: a map with two points taken from MainActivity.latLongs
 * plus nearby places, and three sections filled from a language-specific database table. onCreate
 * reads the stage id, places the two markers, queries the rows and adds TextViews to the section
 * matching each row's type, then, when online, starts a LocationTask around the first point. That
 * task's onPostExecute hands its results to loadMoreData, which replaces the activity's list, and
 * starts a second task around the second point, whose results are appended and drawn as green
 * markers. The activity's place list and locationTask field are shared with the task, and
 * onDestroy acts on whichever task is current.
 */
package com.galnevio.TravelApp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;
import com.galnevio.TravelApp.data.LocationData;
import com.galnevio.TravelApp.data.Stage_Usefulinfo;
import com.galnevio.TravelApp.data.Util;
import com.galnevio.TravelApp.database.University_DBAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Stage_UsefulInfoActivity extends ActionBarActivity {

	private GoogleMap googleMap;
	/**
	 * Zoom used when the camera first centres on the stage's first point.
	 */
	private int defaultZoom = 9;

	private Stage_Usefulinfo stage_Usefulinfo;
	/**
	 * Rows for this stage; stays null when the query yields no cursor, in which case the three
	 * section layouts are left as inflated.
	 */
	private ArrayList<Stage_Usefulinfo> stage_Usefulinfos;

	private int stageID;

	/**
	 * Places shown as markers: set to the first search's list, then extended with the second
	 * search's results.
	 */
	private List<LocationData> locationDatas;
	/**
	 * Maps each place marker to its position in locationDatas, as a string; rebuilt each time
	 * markers are drawn.
	 */
	private HashMap<Marker, String> locationMarkers;
	/**
	 * The search currently running; the first search's onPostExecute replaces it with the
	 * follow-up, so onDestroy acts on the latest one.
	 */
	private LocationTask locationTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stage_usefull_info);
		getSupportActionBar().hide();

		// Falls back to stage 9 when the intent carries no stage id; the id indexes
		// MainActivity.latLongs and selects the table rows.
		stageID = getIntent().getIntExtra(CountryViewActivity.STAGE_ID, 9);

		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView txtMapLegend = (TextView) findViewById(R.id.txtMapLegend);
		txtMapLegend.setVisibility(View.VISIBLE);
		// The whole label is underlined so it reads as a link to the legend screen.
		SpannableString spanString = new SpannableString(getString(R.string.Legende));
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		txtMapLegend.setText(spanString);
		txtMapLegend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Stage_UsefulInfoActivity.this, MapLegendsActivity.class);
				startActivity(intent);
			}
		});
		ImageView transparentImageView = (ImageView) findViewById(R.id.transparent_image);
		final ScrollView scrollParent = (ScrollView) findViewById(R.id.scrollParent);

		transparentImageView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.v("Scroll Touch", "Map TOUCH");
				// Keep the ScrollView from taking over gestures meant for the map
				scrollParent.requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the event unconsumed, so it still reaches the map below
				// the transparent view.
				return false;
			}
		});

		// getMap can return null, so markers and the camera are set only when a map is available.
		googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		if (googleMap != null) {
			googleMap.setMyLocationEnabled(true);

			// Two untitled markers mark the stage's latlng1 and latlng2; the camera then centres
			// on latlng1 at defaultZoom.
			MarkerOptions marker = new MarkerOptions().position(MainActivity.latLongs.get(stageID).latlng1).title("");
			googleMap.addMarker(marker);

			marker = new MarkerOptions().position(MainActivity.latLongs.get(stageID).latlng2).title("");
			googleMap.addMarker(marker);
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MainActivity.latLongs.get(stageID).latlng1,
					defaultZoom));
		}

		// The database adapter is a shared static, created and opened only by the first screen
		// that finds it missing.
		if (ConstantData.dbAdapter == null) {
			ConstantData.dbAdapter = new University_DBAdapter(this);
			ConstantData.dbAdapter.open();
		}

		String sql;
		// Picks the per-language table: _de or _pl when ConstantData.LANGUAGE matches those codes
		// ignoring case, otherwise _en; stageID is an int, so the appended filter holds only
		// digits.
		if (ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_DE))
			sql = "SELECT * from stages_usefulinfo_de Where stageID=" + stageID;
		else if (ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_PL))
			sql = "SELECT * from stages_usefulinfo_pl Where stageID=" + stageID;
		else
			sql = "SELECT * from stages_usefulinfo_en Where stageID=" + stageID;

		Cursor cursor = ConstantData.dbAdapter.execQuery(sql, null);
		if (cursor != null) {
			stage_Usefulinfos = new ArrayList<Stage_Usefulinfo>();
			// Each row becomes one Stage_Usefulinfo, with any isImage value above 0 counting as
			// true; no rows leaves an empty list, which hides all three sections below.
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					stage_Usefulinfo = new Stage_Usefulinfo();

					stage_Usefulinfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
					stage_Usefulinfo.setStageID(cursor.getInt(cursor.getColumnIndex("stageID")));
					stage_Usefulinfo.setType(cursor.getInt(cursor.getColumnIndex("type")));
					stage_Usefulinfo.setHeader(cursor.getString(cursor.getColumnIndex("header")));
					stage_Usefulinfo.setText(cursor.getString(cursor.getColumnIndex("text")));
					stage_Usefulinfo.setTelephone(cursor.getString(cursor.getColumnIndex("telephone")));
					stage_Usefulinfo.setWebsite(cursor.getString(cursor.getColumnIndex("website")));
					stage_Usefulinfo.setImage(cursor.getInt(cursor.getColumnIndex("isImage")) > 0);

					stage_Usefulinfos.add(stage_Usefulinfo);
				}
			}
			cursor.close();
		}

		if (stage_Usefulinfos != null) {
			boolean isTourism = false;
			boolean isAccommodation = false;
			boolean isRestaurant = false;

			// This first pass only records which of types 1, 2 and 3 occur, so sections without
			// rows can be hidden; rows of any other type are skipped here and in the build loop.
			for (int i = 0; i < stage_Usefulinfos.size(); i++) {
				if (stage_Usefulinfos.get(i).getType() == 1) {
					isTourism = true;
				}
				if (stage_Usefulinfos.get(i).getType() == 2)
					isAccommodation = true;
				if (stage_Usefulinfos.get(i).getType() == 3)
					isRestaurant = true;
			}

			LinearLayout linerar_touristInformation = (LinearLayout) findViewById(R.id.linerar_touristInformation);
			LinearLayout linerar_accommodationFacility = (LinearLayout) findViewById(R.id.linerar_accommodationFacility);
			LinearLayout linerar_RestaurantFacilities = (LinearLayout) findViewById(R.id.linerar_RestaurantFacilities);

			if (!isTourism)
				linerar_touristInformation.setVisibility(View.GONE);
			if (!isAccommodation)
				linerar_accommodationFacility.setVisibility(View.GONE);
			if (!isRestaurant)
				linerar_RestaurantFacilities.setVisibility(View.GONE);

			// Margin and icon size are converted from dp so they scale with screen density.
			int dip5 = ConstantData.convertDpToPixel(5, this);
			int dip45 = ConstantData.convertDpToPixel(45, this);

			// One drawable sized 45 by 45 dp is shared by every type 1 and type 3 header;
			// setCompoundDrawables needs these explicit bounds to draw it.
			Drawable drawableInfo = getResources().getDrawable(R.drawable.untitled);
			drawableInfo.setBounds(0, 0, dip45, dip45);

			// In database order, each row adds to its type's section a bold header, with the icon
			// on its right when isImage is set, then its text, then its telephone and website only
			// when they are non-empty.
			for (int i = 0; i < stage_Usefulinfos.size(); i++) {
				if (stage_Usefulinfos.get(i).getType() == 1) {
					// Header params wrap content and centre horizontally; the text, telephone and
					// website views then share one full-width params object.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(dip5, 0, 0, 0);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

					TextView txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getHeader());
					txtUsefullInfo.setTypeface(null, Typeface.BOLD);

					if (stage_Usefulinfos.get(i).isImage() == true) {
						txtUsefullInfo.setCompoundDrawables(null, null, drawableInfo, null);
					}
					linerar_touristInformation.addView(txtUsefullInfo);

					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(dip5, 0, 0, 0);

					txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getText());
					linerar_touristInformation.addView(txtUsefullInfo);

					if (stage_Usefulinfos.get(i).getTelephone() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getTelephone())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getTelephone());
						linerar_touristInformation.addView(txtUsefullInfo);
					}

					if (stage_Usefulinfos.get(i).getWebsite() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getWebsite())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getWebsite());
						linerar_touristInformation.addView(txtUsefullInfo);
					}
				} else if (stage_Usefulinfos.get(i).getType() == 2) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(dip5, 0, 0, 0);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

					TextView txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getHeader());
					txtUsefullInfo.setTypeface(null, Typeface.BOLD);

					if (stage_Usefulinfos.get(i).isImage() == true) {
						// Type 2 headers take the icon at its own intrinsic size instead of the
						// shared 45 dp drawable.
						txtUsefullInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.untitled, 0);
					}
					linerar_accommodationFacility.addView(txtUsefullInfo);

					layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(dip5, 0, 0, 0);

					txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getText());
					linerar_accommodationFacility.addView(txtUsefullInfo);

					if (stage_Usefulinfos.get(i).getTelephone() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getTelephone())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getTelephone());
						linerar_accommodationFacility.addView(txtUsefullInfo);
					}

					if (stage_Usefulinfos.get(i).getWebsite() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getWebsite())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getWebsite());
						linerar_accommodationFacility.addView(txtUsefullInfo);
					}
				} else if (stage_Usefulinfos.get(i).getType() == 3) {
					// Type 3 uses one full-width params object for its header as well as for the
					// views below it.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(dip5, 0, 0, 0);

					TextView txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getHeader());
					txtUsefullInfo.setTypeface(null, Typeface.BOLD);

					if (stage_Usefulinfos.get(i).isImage() == true) {
						txtUsefullInfo.setCompoundDrawables(null, null, drawableInfo, null);
					}
					linerar_RestaurantFacilities.addView(txtUsefullInfo);

					txtUsefullInfo = new TextView(this);
					txtUsefullInfo.setLayoutParams(layoutParams);
					txtUsefullInfo.setGravity(Gravity.CENTER);
					txtUsefullInfo.setText(stage_Usefulinfos.get(i).getText());
					linerar_RestaurantFacilities.addView(txtUsefullInfo);

					if (stage_Usefulinfos.get(i).getTelephone() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getTelephone())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getTelephone());
						linerar_RestaurantFacilities.addView(txtUsefullInfo);
					}

					if (stage_Usefulinfos.get(i).getWebsite() != null
							&& !TextUtils.isEmpty(stage_Usefulinfos.get(i).getWebsite())) {
						txtUsefullInfo = new TextView(this);
						txtUsefullInfo.setLayoutParams(layoutParams);
						txtUsefullInfo.setGravity(Gravity.CENTER);
						txtUsefullInfo.setText(stage_Usefulinfos.get(i).getWebsite());
						linerar_RestaurantFacilities.addView(txtUsefullInfo);
					}
				}
			}
		}

		// Starts empty so loadMoreData has a list even before any search; with no connection no
		// search runs and no place markers are drawn.
		locationDatas = new ArrayList<LocationData>();
		if (ConstantData.isInternetConnectionAvailable(this)) {
			// The first search (isLoadMore false) uses radius 5000 around latlng1; its completion
			// starts the follow-up around latlng2.
			locationTask = new LocationTask(MainActivity.latLongs.get(stageID).latlng1, 5000, false, null);
			locationTask.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// A search still running ends with the screen: it is cancelled, so it neither dismisses
		// its dialog on a dead window nor starts the next search, and its dialog is closed here.
		if (locationTask != null) {
			locationTask.cancel(true);
			locationTask.dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Runs one nearby-place request in the background behind a progress dialog. Parsed places go
	 * into the task's own locationDatas, which shadows the activity's field, and onPostExecute
	 * passes that list on instead of the value doInBackground returns.
	 */
	public class LocationTask extends AsyncTask<Void, Void, List<LocationData>> {
		private ProgressDialog dialog;
		private LocationData locationData;
		/**
		 * Set from the response's next_page_token when present, otherwise reset to null.
		 */
		private String nextPageToken = null;
		private List<LocationData> locationDatas = new ArrayList<LocationData>();
		private LatLng latlng1;
		private int radius;
		/**
		 * False for the search around latlng1, which starts the follow-up; true for the follow-up,
		 * which ends the chain.
		 */
		private boolean isLoadMore;

		public LocationTask(LatLng latlng1, int radius, boolean isLoadMore, String nextPageToken) {
			this.isLoadMore = isLoadMore;
			this.latlng1 = latlng1;
			this.radius = radius;
			this.nextPageToken = nextPageToken;
		}

		@Override
		protected List<LocationData> doInBackground(Void... params) {
			try {
				Log.e("Lat: ", "" + latlng1.latitude);
				Log.e("Long: ", "" + latlng1.longitude);

				String apiKey = "YOUR_API_KEY";
				// Builds the query from location as "lat,lng" via Double.toString, the integer
				// radius, ConstantData.category as types, the key and ConstantData.LANGUAGE; a
				// radius of 5000 yields "radius=5000".
				String requestUrl = String
						.format("%s?location=%s,%s&"
								+ "radius=%d&types=%s&key=%s&language=%s", ConstantData.NEARBY_SEARCH_URL,
								Double.toString(latlng1.latitude), Double.toString(latlng1.longitude), radius,
								ConstantData.category, apiKey, ConstantData.LANGUAGE);

				// The key is replaced by *** before the URL is logged.
				Log.e("requestUrl : ", "" + requestUrl.replace(apiKey, "***"));

				String result = Util.openUrl(requestUrl, "GET", null);
				// Results are parsed only for a non-empty body whose status is OK in any letter
				// case; otherwise the task's list stays empty.
				if (result != null && !TextUtils.isEmpty(result)) {
					JSONObject jsonMain = new JSONObject(result);
					if (jsonMain.getString("status").equalsIgnoreCase("OK")) {
						locationDatas.clear();
						locationDatas = new ArrayList<LocationData>();

						if (jsonMain.has("next_page_token"))
							nextPageToken = jsonMain.getString("next_page_token");
						else
							nextPageToken = null;

						JSONArray jsonResult = jsonMain.getJSONArray("results");
						for (int i = 0; i < jsonResult.length(); i++) {
							JSONObject jsonRes = jsonResult.getJSONObject(i);
							// Each field is copied only when present, so a result lacking one
							// leaves that LocationData field unset; types keeps the raw JSON text
							// of its array.
							locationData = new LocationData();

							if (jsonRes.has("geometry")) {
								JSONObject jsonGeometry = jsonRes.getJSONObject("geometry");
								if (jsonGeometry.has("location")) {
									JSONObject jsonLocation = jsonGeometry.getJSONObject("location");
									if (jsonLocation.has("lat") && jsonLocation.has("lng")) {
										locationData.latLng = new LatLng(jsonLocation.getDouble("lat"),
												jsonLocation.getDouble("lng"));
									}
								}
							}

							if (jsonRes.has("icon"))
								locationData.icon = jsonRes.getString("icon");

							if (jsonRes.has("id"))
								locationData.id = jsonRes.getString("id");

							if (jsonRes.has("name"))
								locationData.name = jsonRes.getString("name");

							if (jsonRes.has("rating"))
								locationData.rating = jsonRes.getString("rating");

							if (jsonRes.has("place_id"))
								locationData.place_id = jsonRes.getString("place_id");

							if (jsonRes.has("types"))
								locationData.types = jsonRes.getString("types");

							if (jsonRes.has("vicinity"))
								locationData.vicinity = jsonRes.getString("vicinity");

							locationDatas.add(locationData);
						}
					}
				}
			} catch (Exception e) {
				Log.e("Error Retrieving Data:- ", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<LocationData> result) {
			// The dialog is closed before the follow-up search opens its own.
			dialog.dismiss();
			// The follow-up appends and draws markers; the first search only replaces the
			// activity's list, then chains the search around latlng2.
			if (isLoadMore) {
				loadMoreData(locationDatas, nextPageToken, true);
			} else {
				loadMoreData(locationDatas, nextPageToken, false);
				locationTask = new LocationTask(MainActivity.latLongs.get(stageID).latlng2, 5000, true, null);
				locationTask.execute();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(Stage_UsefulInfoActivity.this);
			dialog.setMessage(" ");
			// Back cannot dismiss the dialog, so the screen stays blocked until onPostExecute or
			// onDestroy closes it.
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * With addFlag false the given list becomes the activity's list as the same object; with
	 * addFlag true its items are appended and every collected place is drawn. For example, 20
	 * places from the first search and 15 from the second give 35 markers keyed "0" to "34".
	 */
	private void loadMoreData(List<LocationData> newLocationDatas, String nextPageToken, boolean addFlag) {
		if (addFlag) {
			for (int i = 0; i < newLocationDatas.size(); i++) {
				locationDatas.add(newLocationDatas.get(i));
			}

			if (locationDatas != null && locationDatas.size() > 0 && googleMap != null) {
				Marker[] m = new Marker[locationDatas.size()];
				locationMarkers = new HashMap<Marker, String>();

				int index = 0;
				for (LocationData locationData : locationDatas) {
					// Hue 120 gives green markers, setting places apart from the two default red
					// stage markers; the title is the place name and the snippet its vicinity.
					m[index] = googleMap.addMarker(new MarkerOptions().position(locationData.latLng)
							.title(locationData.name).icon(BitmapDescriptorFactory.defaultMarker(120))
							.snippet(locationData.vicinity));
					locationMarkers.put(m[index], index + "");
					index++;
				}

				// Tapping a place marker's info window closes that window.
				googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
					@Override
					public void onInfoWindowClick(Marker marker) {
						Integer.parseInt(locationMarkers.get(marker));
						marker.hideInfoWindow();
					}
				});
			}
		} else
			locationDatas = newLocationDatas;
		Log.e("locationDatas Size: ", locationDatas.size() + "");
	}
}
