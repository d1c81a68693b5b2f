/*
 * Base class for the screen tests. Each test gets a fresh shared adapter and launches screens
 * through Robolectric with a full create, start and resume. It then drains the main looper so that
 * work posted during start-up has run before assertions. Started screens are read from the
 * shadow's queue, which consumes each entry.
 */
package com.galnevio.TravelApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galnevio.TravelApp.data.ConstantData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens the way the app does, each test on a fresh app: Robolectric keeps static
 * fields between tests, so the shared adapter is dropped first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void freshApp() {
		ConstantData.dbAdapter = null;
	}

	/** Launches the home screen as the launcher does; on a fresh app it copies the database. */
	static MainActivity launchHome() {
		return start(MainActivity.class, new Intent());
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setClass fills the component, so the screen sees the same explicit intent the app would
		// send; setup() takes it through create, start and resume.
		T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()
				.get();
		// Runs tasks posted to the main looper during start-up, such as screens started after
		// onCreate returns.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screens started so far, oldest first; each is reported once. */
	static List<String> startedScreens(Activity activity) {
		List<String> names = new ArrayList<String>();
		Intent intent;
		// getNextStartedActivity hands back the newest first, so inserting at 0 restores launch
		// order; the leading dot of a short class name like ".InfoPopupActivity" is dropped.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
			names.add(0, intent.getComponent().getShortClassName().replace(".", ""));
		return names;
	}

	/** Clicks view and returns the screen that the click started. */
	static Intent click(android.view.View view) {
		view.performClick();
		// Null when the click started nothing; otherwise the newest started intent, which is
		// consumed.
		return shadowOf((Activity) view.getContext()).getNextStartedActivity();
	}
}
