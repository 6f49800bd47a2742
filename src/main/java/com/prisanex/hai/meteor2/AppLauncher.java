/*
 * Shows a grid of thumbnails for a catalogue of apps, where tapping a cell opens that app's page
 * in the store app. A button leads to the PictureSelect screen, with an interstitial ad shown
 * first when one is ready. ImageAdapter draws mThumbIds, and the click handler reads the package
 * name at the same index of mName, so the two arrays run in parallel. The static getters supply
 * the ads app id and the parts of the ad unit ids, used both here and by the settings screen. The
 * interstitial is requested in onCreate and requested again each time it closes on the button
 * path.
 */
package com.prisanex.hai.meteor2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AppLauncher extends Activity implements View.OnClickListener {
	/**
	 * Holds the last view passed to onClick. openChosenScreen reads its id, possibly later, once
	 * an ad has closed.
	 */
	Button button;
	private AdView adView;
	private InterstitialAd mInterstitial;

	 /**
	  * Store package names, matched by index to mThumbIds. The grid size comes from
	  * mThumbIds.length, so entries must be added to both arrays at the same position.
	  */
	 public String[] mName = {
             "com.examplestudio.christmas4",				
             "com.prisanex.example.studio.fireworks1", 		
             "com.prisanex.studio.dev2.christmas12", 	
             "com.prisanex.studio.dev1.newyear16", 		
             "com.prisanex.example.studio.fireworks3",			
             "com.prisanex.studio.dev2.snow16", 		
             "com.prisanex.example.studio.snow7", 				
             "com.prisanex.example.studio.snow5", 				
             "com.prisanex.example.studio.snow6", 				
             "com.prisanex.studio.dev1.snow9",		
             "com.prisanex.studio.dev1.snow8",			
             "com.prisanex.example.studio.snow8",					
             "com.prisanex.studio.dev1.newyear17", 			
             "com.prisanex.example.studio.fireworks2",			
             "com.prisanex.example.studio.christmas2", 			
             "com.prisanex.example.studio.christmas1", 			
             "com.prisanex.studio.dev2.fireworks6",		
             "com.prisanex.studio.dev2.fireworks5",		
             "com.prisanex.example.studio.thunder1",		
             "com.prisanex.example.studio.edge3",		
             "com.prisanex.dev1.mapledroplets",		
             "com.examplestudio.livewallpaper",		
             "com.prisanex.example.studio.OnePlus7Pro",	
             "com.prisanex.dev1.marquee",		
             "com.prisanex.example.studio.edge",		
             "com.prisanex.dev2.edge2",		
             "com.prisanex.dev2.edge1",		
             "com.prisanex.example.studio.jesus",		
             "com.prisanex.example.studio.dinosaur",		
             "com.prisanex.example.studio.waterfall",		
             "com.examplestudio.hdwallpaper",		
             "com.prisanex.studio.dev2.shininglasersparticles",		
             "com.prisanex.example.studio.blackhole",		
             "com.prisanex.studio.dev1.galaxycluster",	
             "com.prisanex.example.studio.space",	
             "com.prisanex.example.studio.shining",		
             "com.prisanex.dev1.iPhoneXS",		
             "com.prisanex.studio.dev1.blackhole",	
             "com.prisanex.studio.dev2.relaxbeach",	
             "com.prisanex.example.studio.cat",		
             "com.prisanex.example.studio.aquarium",	
             "com.prisanex.example.studio.edge4",		
             "com.prisanex.example.studio.mapledroplets",		
             "com.prisanex.studio.dev1.space",		
             "com.prisanex.studio.dev2.aquarium",			
             "com.prisanex.studio.dev2.galaxyparticle",		
             "com.prisanex.studio.dev1.Circuitboard",		
             "com.prisanex.studio.dev1.shining",		
             "com.prisanex.example.studio.star",		
             "com.prisanex.studio.dev2.penguin",		
             "com.prisanex.studio.dev1.magicink",		
             "com.prisanex.example.studio.thunder",		
             "com.prisanex.example.studio.shark",	
             "com.prisanex.example.studio.money",		
             "com.prisanex.example.studio.love1",	
             "com.prisanex.example.studio.iphone",		
             "com.prisanex.example.studio.love2",	
             "com.prisanex.example.studio.butterfly",	
             "com.prisanex.example.studio.sakura",	
             "com.prisanex.example.studio.fire",
             "com.prisanex.example.studio.tower",
             "com.prisanex.example.studio.sakura",
             "com.prisanex.example.studio.longfo",
             "com.prisanex.example.studio.frog",
             "com.prisanex.example.studio.ocean",
             "com.prisanex.example.studio.ink",
             "com.prisanex.example.studio.clownfish",
             "com.prisanex.example.studio.dog",
             "com.prisanex.example.studio.dolphin",
             "com.prisanex.example.studio.earth",
             "com.prisanex.example.studio.underwaterworld",
             "com.prisanex.studio.dev1.football",
             "com.prisanex.example.studio.football3",
             "com.prisanex.example.studio.football2",
             "com.prisanex.studio.dev1.football2",
             "com.prisanex.example.studio.football",
             };
    
    /**
     * Drawable resources for the grid cells; each position must show the app whose package name
     * sits at the same position in mName.
     */
    private Integer[] mThumbIds = { R.drawable.christmas4,
            R.drawable.fireworks1,
            R.drawable.zhilinchristmas12,
            R.drawable.hainewyear16,
            R.drawable.fireworks3,
            R.drawable.zhilinsnow16,
            R.drawable.snow7,
            R.drawable.snow5,
            R.drawable.snow6,
            R.drawable.haisnow9,
            R.drawable.haisnow8,
            R.drawable.snow8,
            R.drawable.hainewyear17,
            R.drawable.fireworks2,
            R.drawable.christmas2,
            R.drawable.christmas1,
            R.drawable.zhilinfireworks6,
            R.drawable.zhilinfireworks5,
            R.drawable.lightning,
            R.drawable.edge3,
            R.drawable.haimapledroplets,
            R.drawable.livewallpaper,
            R.drawable.oneplus,
            R.drawable.marquee,
            R.drawable.edge, 
            R.drawable.zhilinedge2,
            R.drawable.zhilinedge,
            R.drawable.jesus,
            R.drawable.dinosaur,
            R.drawable.waterfall,
            R.drawable.hdwallpaper,
            R.drawable.shininglasersparticles,
            R.drawable.blackhole,
            R.drawable.galaxycluster,
            R.drawable.space,
            R.drawable.shining,
            R.drawable.haiiphone,
            R.drawable.haiblackhole,
            R.drawable.zhilinrelaxbeach,
            R.drawable.cat,
            R.drawable.aquarium,
            R.drawable.edge4,
            R.drawable.mapledroplets,
            R.drawable.haispace,
            R.drawable.zhilinaquarium,
            R.drawable.zhilingalaxyparticle,
            R.drawable.circuitboard,
            R.drawable.haishining,
            R.drawable.star,
            R.drawable.zhilinpenguin,
            R.drawable.haimagicink,
            R.drawable.thunder,
            R.drawable.shark,
            R.drawable.money,
            R.drawable.love1,
            R.drawable.iphone,
            R.drawable.love2,
            R.drawable.butterfly,
            R.drawable.sakura,
            R.drawable.fire,
            R.drawable.tower,
            R.drawable.sakura,
            R.drawable.longfo,
            R.drawable.frog,
            R.drawable.ocean,
            R.drawable.ink,
            R.drawable.clownfish,
            R.drawable.dog,
            R.drawable.dolphin,
            R.drawable.earth,
            R.drawable.underwaterworld,
            R.drawable.haifootball,
            R.drawable.football3,
            R.drawable.football2,
            R.drawable.haifootball2,
            R.drawable.football,
            };
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applauncher);
		
		GridView gridview = findViewById(R.id.GridView01);
		gridview.setAdapter(new ImageAdapter(this));

		
		//Attach the OnItemClickListener to the GridView
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// The catch covers both a position beyond mName and the case where no app handles
				// market: URIs; either way the tap does nothing.
				try{
					// The package name becomes the id query parameter, so position 0 builds
					// details?id= followed by mName[0].
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mName[position]));
					startActivity(intent);
				}catch (Exception e) {
				}

			}
		});

		//Set the Click listener for Button named main_setwallpaper
		findViewById(R.id.main_setwallpaper).setOnClickListener(this);
		
		MobileAds.initialize(this, AppLauncher.getAdMobAppId());
        mInterstitial = new InterstitialAd(this);
        // Built from the same getters as the interstitial in the settings screen, so both screens
        // request the same ad unit.
        mInterstitial.setAdUnitId(AppLauncher.getAdUnitPrefix() + AppLauncher.getPublisherId() + AppLauncher.getInterstitialAdUnitId());
        requestNewInterstitial();
        
        // loadAd is asynchronous, so right after the request this check passes only if an ad has
        // already finished loading. Otherwise nothing is shown at launch.
        if (mInterstitial.isLoaded()) {
        	mInterstitial.show();        	
        }
    
	}
	
    private void requestNewInterstitial() {
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }
	
	/**
	 * If an ad is ready, it is shown and navigation waits until it closes. Otherwise navigation
	 * happens at once.
	 */
	public void onClick(View v) {

		// The clicked view is kept in a field so openChosenScreen can read its id after the ad
		// closes. The cast assumes only Buttons use this listener.
		button = (Button) v;
		
        if (mInterstitial.isLoaded()) {
        	mInterstitial.show();
        	// The listener is attached after show() and replaces any listener set by an earlier
        	// click. On close it first requests the next ad, then opens the screen for the stored
        	// button.
        	mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                	requestNewInterstitial();
                    openChosenScreen();
                }
            });	        	
        }else{  
        	// This path also runs while the first load is still in progress. It requests no new
        	// ad, so a later click may still find one loaded.
        	openChosenScreen();
        }
	}
		
	
	/**
	 * Dispatches on the stored button's id. Ids without a case do nothing, and a failure to start
	 * PictureSelect is swallowed.
	 */
	protected void openChosenScreen() {
		switch (button.getId()) {
		case R.id.main_setwallpaper:
			try {
				Intent intent = new Intent(
						AppLauncher.this,PictureSelect.class);
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}
	}

	 /**
	  * These getters are static, so other activities call them without an AppLauncher instance.
	  * The ad unit id is built by joining the prefix, the publisher id and a unit id.
	  */
	 public static String getAdMobAppId() {
			return "YOUR_ADMOB_APP_ID";
		}
		public static String getAdUnitPrefix() {
			return "ca-app-pub-";
		}
		public static String getPublisherId() {
			return "YOUR_PUBLISHER_ID/";
		}
		public static String getBannerAdUnitId() {
			return "YOUR_BANNER_AD_UNIT_ID";
		}
		public static String getInterstitialAdUnitId() {
			return "YOUR_INTERSTITIAL_AD_UNIT_ID";
		}
		
	    /**
	     * An inner class, so getView can read the outer mThumbIds and getResources(). mContext is
	     * used only to build new ImageViews.
	     */
	    public class ImageAdapter extends BaseAdapter {
	        private Context mContext;

	        public ImageAdapter(Context c) {
	            mContext = c;
	        }

	        /**
	         * The grid shows exactly one cell per thumbnail, and click positions therefore range
	         * over mThumbIds.
	         */
	        public int getCount() {
	            return mThumbIds.length;
	        }

	        /**
	         * No item objects or stable ids are provided. The click listener works from the
	         * position alone.
	         */
	        public Object getItem(int position) {
	            return null;
	        }

	        public long getItemId(int position) {
	            return 0;
	        }

	        public View getView(int position, View convertView, ViewGroup parent) {

				// Cell size is recomputed on each call as a third of the screen width minus 5
				// pixels, in a 9:16 portrait shape. On a 1080-pixel-wide screen, width = 1080/3 -
				// 5 = 355 and height = 355*16/9 = 5680/9 = 631 after integer division.
				DisplayMetrics dm = getResources().getDisplayMetrics();
				int screenWidth = dm.widthPixels;				
				final int width = screenWidth / 3 - 5;
				final int height = (width * 16) / 9;
				
	            ImageView imageView;
	            // Only new views get their size, crop mode and padding. A recycled convertView
	            // keeps the ones it was given when it was created.
	            if (convertView == null) {
	                imageView = new ImageView(mContext);	             
	                imageView.setLayoutParams(new GridView.LayoutParams(width,height));
	                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	                // The 8-pixel padding lies inside the cell, so a 355 by 631 cell shows a 339
	                // by 615 image.
	                imageView.setPadding(8, 8, 8, 8);
	            } else {
	                imageView = (ImageView) convertView;
	            }

	            // This runs for both new and recycled views, since a recycled view still shows the
	            // image of the position it last held.
	            imageView.setImageResource(mThumbIds[position]);
	            return imageView;
	        }
	        public View getView1(int position, View convertView, ViewGroup parent) {
	            return null;
	        }

	    }

}
