/*
 * Live wallpaper service that configures the libGDX backend and hands rendering to MyGdxGame. It
 * publishes static state the renderer reads: the application context and package name used when
 * loading backgrounds, and screenPortrait, the flag that picks the background's scaling axis.
 */
package com.prisanex.hai.meteor2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {

    public static SharedPreferences pref;
    public static boolean screenPortrait = true;
    public static String pkName;
    public static Context mContext;

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        // Stored before initialize so they exist when MyGdxGame.create loads the first background.
        mContext = getApplicationContext();
        pkName = getPackageName();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Needed so Gdx.input reports touches inside the wallpaper; sensors, wakelock and audio
        // are left off.
        config.getTouchEventsForLiveWallpaper = true;
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useRotationVectorSensor = false;
        config.useGyroscope = false;
        config.useWakelock = false;
        config.disableAudio = true;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        ApplicationListener appListener = new MyGdxGame();
        initialize(appListener, config);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Other orientation values leave the flag unchanged; it starts true until the first change
        // arrives.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenPortrait = true;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenPortrait = false;
        }

        super.onConfigurationChanged(newConfig);
    }
}
