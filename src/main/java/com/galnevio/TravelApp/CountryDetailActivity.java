/*
 * Reads one stage's texts from the stages_detail table of the current language and shows them. The
 * stage is keyed by the stageID extra that the caller puts in the intent. The shared database
 * adapter in ConstantData is opened here only when no earlier screen has opened it. The back image
 * finishes the screen, and the useful-info button passes the same stageID on, so both screens show
 * the same stage.
 */
package com.galnevio.TravelApp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevio.TravelApp.data.ConstantData;
import com.galnevio.TravelApp.data.StageDetail;
import com.galnevio.TravelApp.database.University_DBAdapter;

/**
 * Shows one stage's number, title, introductory and detail text, and opens its useful info with
 * the same stageID.
 */
public class CountryDetailActivity extends ActionBarActivity {
	/**
	 * Starts empty, so if no row matches stageID its fields are still null when they are set on
	 * the text views.
	 */
	private StageDetail stageDetail = new StageDetail();
	private int stageID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.country_detail);
		// The layout's own back image takes the place of the action bar.
		getSupportActionBar().hide();

		// Falls back to stage 1 when the intent carries no STAGE_ID extra.
		stageID = getIntent().getIntExtra(CountryViewActivity.STAGE_ID, 1);

		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// A screen started without the home screen first finds no adapter yet; the one opened here
		// stays in ConstantData for all later screens.
		if (ConstantData.dbAdapter == null) {
			ConstantData.dbAdapter = new University_DBAdapter(this);
			ConstantData.dbAdapter.open();
		}

		String query;
		// Any language other than de or pl reads the English table.
		if (ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_DE)) {
			query = "SELECT * from stages_detail_de Where stageID=?";
		} else if (ConstantData.LANGUAGE.equalsIgnoreCase(ConstantData.LANGUAGE_PL)) {
			query = "SELECT * from stages_detail_pl Where stageID=?";
		} else {
			query = "SELECT * from stages_detail_en Where stageID=?";
		}

		// stageID is bound as the "?" argument, so for stageID 312 the query gets the string
		// "312".
		Cursor cursor = ConstantData.dbAdapter.execQuery(query, new String[] { "" + stageID });
		if (cursor != null) {
			// Only the first matching row is used, and columns are found by name, so column order
			// in the table does not matter.
			if (cursor.moveToFirst()) {
				stageDetail.setStage_number(cursor.getString(cursor.getColumnIndex("stage_number")));
				stageDetail.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				stageDetail.setIntroductory_text(cursor.getString(cursor.getColumnIndex("introductory_text")));
				stageDetail.setDetail_text(cursor.getString(cursor.getColumnIndex("detail_text")));
			}
			// The cursor is no longer needed once its four strings have been copied into
			// stageDetail.
			cursor.close();
		}

		((TextView) findViewById(R.id.txtStageNumber)).setText(stageDetail.getStage_number());
		((TextView) findViewById(R.id.txtTitle)).setText(stageDetail.getTitle());
		((TextView) findViewById(R.id.txtIntroductoryText)).setText(stageDetail.getIntroductory_text());
		((TextView) findViewById(R.id.txtDetailText)).setText(stageDetail.getDetail_text());

		findViewById(R.id.btnUsefulInfo).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CountryDetailActivity.this, Stage_UsefulInfoActivity.class);
				intent.putExtra(CountryViewActivity.STAGE_ID, stageID);
				startActivity(intent);
			}
		});
	}
}
