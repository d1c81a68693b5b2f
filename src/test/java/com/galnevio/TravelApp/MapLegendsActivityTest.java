/*
 * Checks the legend list: 18 entries, the last with its label and drawable, and that both the back
 * and the info icons finish the screen.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class MapLegendsActivityTest extends AppTest {

	@Test
	public void legendListsEighteenIconsWithLabelsAndBothIconsClose() {
		MapLegendsActivity legend = start(MapLegendsActivity.class, new Intent());
		ListView list = (ListView) legend.findViewById(R.id.lstMapLegend);

		assertEquals(18, list.getAdapter().getCount());
		// Asks the adapter directly for position 17, the last item, without scrolling the list.
		View last = list.getAdapter().getView(17, null, list);
		assertEquals("Border crossing", ((TextView) last.findViewById(R.id.txtTitle)).getText().toString());
		// getCreatedFromResId names the resource that the shown drawable was loaded from.
		assertEquals(R.drawable.legend_map_18,
				shadowOf(((ImageView) last.findViewById(R.id.imgMapLegend)).getDrawable()).getCreatedFromResId());

		legend.findViewById(R.id.imgBack).performClick();
		assertTrue(legend.isFinishing());
		// A new instance, since the first is already finishing after the back click.
		MapLegendsActivity again = start(MapLegendsActivity.class, new Intent());
		again.findViewById(R.id.imgInfo).performClick();
		assertTrue(again.isFinishing());
	}
}
