package com.prisanex.hai.meteor2;

import android.app.ListActivity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the backgrounds (row 0 is random, row N is data/bgN.jpg); a tap keeps the choice, asks a
 * running wallpaper to rebuild, and opens the system's live-wallpaper chooser for Wallpaper.
 */
public class PictureSelect extends ListActivity {

	static final String BGID = "bgid";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.backgrounds)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(BGID, position).commit();
		MyGdxGame.setOpenSetting(true);
		try {
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, Wallpaper.class));
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/** The kept choice, read through Wallpaper.pref: 0 (random) while nothing was chosen. */
	public static int getBgid() {
		return Wallpaper.pref.getInt(BGID, 0);
	}
}
