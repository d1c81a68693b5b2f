/*
 * Checks the popups: the info popup returns on the next launch unless its box was checked before
 * closing, the instruction popup closes, and the imprint shows its string and goes back.
 */
package com.galnevio.TravelApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PopupsTest extends AppTest {

	private static InfoPopupActivity closeInfo(boolean dontShowAgain) {
		InfoPopupActivity info = start(InfoPopupActivity.class, new Intent());
		// A click toggles the box from unchecked to checked.
		if (dontShowAgain)
			info.findViewById(R.id.chkDontShowAgain).performClick();
		info.findViewById(R.id.btnClose).performClick();
		assertTrue(info.isFinishing());
		return info;
	}

	@Test
	public void infoPopupStaysAfterAPlainCloseAndGoesWhenDeclined() {
		startedScreens(launchHome());

		startedScreens(closeInfo(false));
		// The database already exists, so only the info popup starts on the next launch.
		assertEquals(Arrays.asList("InfoPopupActivity"), startedScreens(launchHome()));

		closeInfo(true);
		// After a close with the box checked, the next launch starts no screen at all.
		assertEquals(Collections.emptyList(), startedScreens(launchHome()));
	}

	@Test
	public void instructionsClose() {
		InstructionPopUp instructions = start(InstructionPopUp.class, new Intent());
		instructions.findViewById(R.id.btnClose).performClick();
		assertTrue(instructions.isFinishing());
	}

	@Test
	public void imprintShowsItsTextAndGoesBack() {
		ImpressumActivity imprint = start(ImpressumActivity.class, new Intent());
		assertEquals(imprint.getString(R.string.imprint_text),
				((TextView) imprint.findViewById(R.id.txtImprintText)).getText().toString());
		imprint.findViewById(R.id.imgBack).performClick();
		assertTrue(imprint.isFinishing());
	}
}
