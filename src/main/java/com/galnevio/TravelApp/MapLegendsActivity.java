/*
 * Shows a full-screen, title-less list of map legend entries, each row pairing a string from the
 * mapLegend resource array with the drawable at the same position in a fixed table. onCreate wires
 * the back and close icons to finish the screen, fills both arrays, then attaches the inner
 * adapter. The adapter reads the two arrays by row position and recycles row views through a
 * holder stored as the view's tag.
 */
package com.galnevio.TravelApp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MapLegendsActivity extends Activity {

	/**
	 * Row titles loaded from resources in onCreate; its length sets the number of rows the adapter
	 * reports.
	 */
	private String legends[];
	/**
	 * Icon drawable for each row, indexed in step with legends: row 0 shows legend_map_1 and row
	 * 17 shows legend_map_18.
	 */
	private int legendsImageID[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map_legende);

		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The header's info icon is reused as a second close button, with its image swapped to the
		// close drawable.
		ImageView imgClose = (ImageView) findViewById(R.id.imgInfo);
		imgClose.setImageResource(R.drawable.close);
		imgClose.setVisibility(View.VISIBLE);
		imgClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		legends = getResources().getStringArray(R.array.mapLegend);

		// Holds 18 entries, so the mapLegend array must have at most 18 items: getView indexes
		// this table by the same position it uses for the strings.
		legendsImageID = new int[18];
		legendsImageID[0] = R.drawable.legend_map_1;
		legendsImageID[1] = R.drawable.legend_map_2;
		legendsImageID[2] = R.drawable.legend_map_3;
		legendsImageID[3] = R.drawable.legend_map_4;
		legendsImageID[4] = R.drawable.legend_map_5;
		legendsImageID[5] = R.drawable.legend_map_6;
		legendsImageID[6] = R.drawable.legend_map_7;
		legendsImageID[7] = R.drawable.legend_map_8;
		legendsImageID[8] = R.drawable.legend_map_9;
		legendsImageID[9] = R.drawable.legend_map_10;
		legendsImageID[10] = R.drawable.legend_map_11;
		legendsImageID[11] = R.drawable.legend_map_12;
		legendsImageID[12] = R.drawable.legend_map_13;
		legendsImageID[13] = R.drawable.legend_map_14;
		legendsImageID[14] = R.drawable.legend_map_15;
		legendsImageID[15] = R.drawable.legend_map_16;
		legendsImageID[16] = R.drawable.legend_map_17;
		legendsImageID[17] = R.drawable.legend_map_18;

		ListView lstMapLegend = (ListView) findViewById(R.id.lstMapLegend);
		lstMapLegend.setAdapter(new LegendAdapter());
	}

	private class LegendAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;

		public LegendAdapter() {
			layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return legends.length;
		}

		@Override
		public Object getItem(int position) {
			// Rows are built straight from the two arrays by position, so no item objects or
			// stable ids are supplied.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			// A row is inflated only when the list has no scrapped view to recycle; storing the
			// holder as the tag lets later reuse skip the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.row_legend, null);

				holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				holder.imgMapLegend = (ImageView) convertView.findViewById(R.id.imgMapLegend);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Both views are set on every call because a recycled row still shows the image and
			// title of the position it last held.
			holder.imgMapLegend.setImageResource(legendsImageID[position]);
			holder.txtTitle.setText(legends[position]);

			return convertView;
		}

		/**
		 * Caches the two child views of one inflated row.
		 */
		public class ViewHolder {

			TextView txtTitle;
			ImageView imgMapLegend;
		}

	}
}
