/*
 * Shows the app's preference screen with a medium-rectangle banner ad below it and an interstitial
 * ad that is requested again each time it is closed. onPreferenceClick declines every click, so
 * clicks reach onPreferenceTreeClick. That method checks the preference key, logs an analytics
 * event and launches a view, share or email intent. A "snow" click and the back key each flip a
 * boolean in the "Admob" preferences file, so the interstitial is asked to show on alternate
 * actions. The lifecycle callbacks pause, resume and destroy the banner and report analytics
 * sessions in step with the activity.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.prisanex.hai.meteor2.AppLauncher;
import com.prisanex.hai.meteor2.MyGdxGame;
import com.prisanex.hai.meteor2.R;
import com.prisanex.hai.meteor2.ToastAdListener;

public class Settings extends PreferenceActivity implements
Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{
	private Preference shareapp_preference;
	private Preference rate_preference;
	static ListPreference listPreference;
	private AdView adView;
	private InterstitialAd mInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preference tree must be inflated before the findPreference lookups below. If the XML
		// lacks either key, the lookup returns null and the listener call after it throws.
		addPreferencesFromResource(R.xml.settings);

		shareapp_preference = findPreference("share_app");
		rate_preference = findPreference("rate");

		shareapp_preference.setOnPreferenceClickListener(this);
		rate_preference.setOnPreferenceClickListener(this);
		
		// The ad layout becomes the content view, and it must contain the adViewLayout container
		// that the banner is added to.
		setContentView(R.layout.admob);
		// The ads SDK is initialized before any ad view is created or loaded.
		MobileAds.initialize(this, AppLauncher.getAdMobAppId());
		adView = new AdView(this);
		// The ad unit id is the concatenation getAdUnitPrefix + getPublisherId + getBannerAdUnitId,
		// so getPublisherId supplies the "/" between the publisher part and the unit part.
		adView.setAdUnitId(AppLauncher.getAdUnitPrefix() + AppLauncher.getPublisherId() + AppLauncher.getBannerAdUnitId());
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		LinearLayout layout = findViewById(R.id.adViewLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
		
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(AppLauncher.getAdUnitPrefix() + AppLauncher.getPublisherId() + AppLauncher.getInterstitialAdUnitId());
        mInterstitial.loadAd(new AdRequest.Builder()
        .build());
        
        // When the user dismisses the interstitial, a fresh one is requested so that the next
        // show() has content.
        mInterstitial.setAdListener(new ToastAdListener(this) {
            @Override
            public void onAdClosed() {
                Settings.this.requestNewInterstitial();
            }
        });

	}
	
	 /**
	  * Called only from the close listener. Unlike the first load in onCreate, this request
	  * carries a test-device id.
	  */
	 private void requestNewInterstitial() {
	        AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice("YOUR_DEVICE_HASH")
	        .build();

	        mInterstitial.loadAd(adRequest);
	    }

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		adView.resume();
	}

	@Override
	public void onPause() {
		// The banner is paused before the superclass call, mirroring onResume, which resumes it
		// after the superclass call.
		adView.pause();
		super.onPause();
		MobclickAgent.onPause(this);
		MyGdxGame.setOpenSetting(true);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	 /**
	  * Filled lazily by getPreferences and static, so every instance of this activity reuses the
	  * first default preferences object fetched.
	  */
	 protected static SharedPreferences pref;
	 public static int saveColor;
	 public SharedPreferences getPreferences(){
      if(pref == null)
        pref = PreferenceManager.getDefaultSharedPreferences(this);
      return pref;
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Returning false leaves the click unhandled, so Preference.performClick passes it on to
		// onPreferenceTreeClick, where share_app and rate are actually handled.
		return false;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Accepts every new value, so it is persisted as chosen.
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {

		// Each branch calls getKey() on the clicked preference, so every clickable preference
		// needs a key. The keys are distinct, so at most one branch runs.
		if (preference.getKey().equals("snow")) {
			try{
				MobclickAgent.onEvent(this, "snow");


				SharedPreferences pref = getSharedPreferences("Admob",Context.MODE_APPEND);
        		SharedPreferences.Editor editor = pref.edit(); 
        		// This alternates on each snow click. With nothing stored, the default false leads
        		// to storing true and showing nothing. The next click reads true, stores false and
        		// shows the interstitial.
        		boolean ad = pref.getBoolean("Adsnow", false);
        		if(ad){
        			editor.putBoolean("Adsnow", false);
        			editor.commit();
			
        			mInterstitial.show();
        		}else{ 							
        			editor.putBoolean("Adsnow", true);
        			editor.commit();
        		}
			}catch (Exception e) {
			}
		}
		if (preference.getKey().equals("more_app")) {
			try {
				MobclickAgent.onEvent(this, "Settings_more");

				// Opens the developer_name string as a URI. If no app handles the intent, the
				// exception is swallowed and the click does nothing.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.developer_name)));
               			startActivity(intent);
			} catch (Exception e) {
			}
		}
		if (preference.getKey().equals("share_app")) {

			try {
				MobclickAgent.onEvent(this, "Settings_share");

				Intent share_intent = new Intent(Intent.ACTION_SEND);
				share_intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.setting_subject));
				share_intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.setting_extratext));
				share_intent.setType("text/plain");
				startActivity(share_intent);
			} catch (Exception e) {
			}
		}
		if (preference.getKey().equals("rate")) {
			try {
				MobclickAgent.onEvent(this, "Settings_rate");

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.setting_extratext)));
				startActivity(intent);
			} catch (Exception e) {
			}
		}
		if (preference.getKey().equals("feedback")) {
			try {
				MobclickAgent.onEvent(this, "Settings_fb");
				Intent feedback_intent = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL takes a String array, hence the single-element array around the
				// feedback address.
				feedback_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.fb_email)});
				feedback_intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				feedback_intent.setType("text/plain");
				startActivity(feedback_intent);
			} catch (Exception e) {
			}
		}
		// Returning false lets Preference.performClick go on to start any intent attached to the
		// preference in the XML.
		return false;
	}

	public void onBackPressed() {
		SharedPreferences pref = getSharedPreferences("Admob",Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit(); 
		// The default here is true, unlike "Adsnow". The first back press ever asks for the ad and
		// stores false, and the next stores true and shows nothing. The flag persists across
		// openings of this screen.
		boolean ad = pref.getBoolean("Ads", true);
		if(ad){
			editor.putBoolean("Ads", false);
			editor.commit();
	
			mInterstitial.show();
		}else{ 							

            editor.putBoolean("Ads", true);
            editor.commit();
		}

		// The screen finishes on every back press, whichever branch ran.
		this.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before API level 5 the platform does not call onBackPressed, so the back key is routed
		// to it by hand. On later versions this branch is skipped and the framework dispatches the
		// key itself.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
