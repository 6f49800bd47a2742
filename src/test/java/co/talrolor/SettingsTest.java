/*
 * Drives the Settings preference screen under Robolectric: a fresh activity is built before each
 * test, preference rows are tapped by key as a user would, and the tests check either the intent
 * each tap starts or the booleans written to the "Admob" preferences.
 */
package co.talrolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.prisanex.hai.meteor2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Settings settings;

	@Before
	public void open() {
		settings = Robolectric.setupActivity(Settings.class);
	}

	/** Taps the row of the preference with this key, as the user would. */
	private Intent tap(String key) {
		ListView list = settings.getListView();
		// The preference's order is used as its list row, so this relies on order and list
		// position agreeing; a key that is not on the screen makes findPreference return null and
		// the lookup throw.
		int row = settings.getPreferenceScreen().findPreference(key).getOrder();
		list.performItemClick(null, row, 0);
		// Takes the next started intent that has not been read yet, or null when the tap started
		// nothing.
		return Shadows.shadowOf(settings).getNextStartedActivity();
	}

	private String string(int id) {
		return settings.getString(id);
	}

	@Test
	public void preferencesOpenTheirIntents() {
		// Both link-style preferences are checked only by their data string, which must equal the
		// string resource exactly.
		assertEquals(string(R.string.developer_name), tap("more_app").getDataString());
		assertEquals(string(R.string.setting_extratext), tap("rate").getDataString());

		Intent share = tap("share_app");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(string(R.string.setting_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(string(R.string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));

		Intent feedback = tap("feedback");
		assertArrayEquals(new String[] {string(R.string.fb_email)},
				feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(string(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void snowTapsAndBackPressesAlternateTheAdFlags() {
		SharedPreferences flags = settings.getSharedPreferences("Admob", 32768);
		// Each tap on "snow" flips Adsnow: the first tap gives true and the second gives false.
		tap("snow");
		assertTrue(flags.getBoolean("Adsnow", false));
		tap("snow");
		assertFalse(flags.getBoolean("Adsnow", true));

		// The first back press writes Ads as false and starts finishing the activity; the second
		// writes it back as true, so the flag alternates with each press.
		settings.onBackPressed();
		assertFalse(flags.getBoolean("Ads", true));
		assertTrue(settings.isFinishing());
		settings.onBackPressed();
		assertTrue(flags.getBoolean("Ads", false));
	}
}
