/*
 * Checks that tapping a picker row stores that row, raises MyGdxGame's open-setting flag and opens
 * the live-wallpaper chooser aimed at Wallpaper.
 */
package com.prisanex.hai.meteor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.WallpaperHost;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {

	/** Taps row (0 random, N background N) on the picker, as the user would. */
	static Intent choose(int row) {
		// Each call builds a new picker; WallpaperTest also uses this to pick a background before
		// it starts the wallpaper.
		PictureSelect picker = Robolectric.setupActivity(PictureSelect.class);
		Shadows.shadowOf(picker.getListView()).performItemClick(row);
		return Shadows.shadowOf(picker).getNextStartedActivity();
	}

	@Test
	public void tapKeepsTheChoiceAndOpensTheChooserForTheWallpaper() {
		// The flag is cleared first, so the later assertion proves that the tap set it.
		MyGdxGame.setOpenSetting(false);
		Intent chooser = choose(7);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		ComponentName wallpaper = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(Wallpaper.class.getName(), wallpaper.getClassName());
		assertTrue(MyGdxGame.openSetting);

		// getBgid reads through Wallpaper.pref, so the wallpaper is started on a 480x800 host
		// before the stored row is read back.
		new WallpaperHost(480, 800);
		assertEquals(7, PictureSelect.getBgid());
	}
}
