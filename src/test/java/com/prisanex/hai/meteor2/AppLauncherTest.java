/*
 * Checks the AppLauncher screen under Robolectric: a grid cell opens the store page named by that
 * cell's entry in mName, a tap that no activity can handle starts nothing, and the set-wallpaper
 * button opens PictureSelect.
 */
package com.prisanex.hai.meteor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

	@Test
	public void gridCellOpensItsStorePage() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		GridView grid = launcher.findViewById(R.id.GridView01);
		// The expected 76 cells is a fixed count, so it must change whenever the grid's source
		// list grows or shrinks.
		assertEquals(76, grid.getAdapter().getCount());
		grid.performItemClick(null, 5, 0);
		Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals("market://details?id=" + launcher.mName[5], opened.getDataString());
	}

	@Test
	public void withNoStoreAppTheTapDoesNothing() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		// With checkActivities on, Robolectric throws instead of recording an intent that no
		// installed activity resolves, so the null below shows the launcher absorbed that failure.
		Shadows.shadowOf(launcher.getApplication()).checkActivities(true);
		GridView grid = launcher.findViewById(R.id.GridView01);
		grid.performItemClick(null, 0, 0);
		assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void setWallpaperButtonOpensPictureSelect() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		launcher.findViewById(R.id.main_setwallpaper).performClick();
		Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals(PictureSelect.class.getName(), opened.getComponent().getClassName());
	}
}
