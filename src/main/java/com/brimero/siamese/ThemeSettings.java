/*
 * Second preference screen that edits the settings of the current theme and keeps them in static
 * fields read by Snow and Settings.SetThemes. onCreate uses the shared PREFS_NAME file, registers
 * this activity as a change listener, and loads either the fireflies or the snow preferences
 * depending on Settings.mThemeState; the fireflies screen also gets a colour-picker dialog. Each
 * change rereads all six values. onPause saves them and reapplies the theme through a Settings
 * instance held here. The picker writes Settings' colour fields, which only Settings.onPause
 * saves.
 */
package com.brimero.siamese;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

public class ThemeSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * These defaults match the fallback strings in onSharedPreferenceChanged, so the values are
	 * the same before and after the first change.
	 */
	static int mFireFliesSpeed = 25;
	static int mFireFliesCount = 30;
	static int mSnowCount = 30;
	static int mSnowSpeed = 90;
	static boolean mFireFlies = true;
	static boolean mSnow = true;
	/**
	 * Preview image and its current colour, shared with the seek bar listeners of the dialog that
	 * is open.
	 */
	private ImageView image;
	private int rgb;
	/**
	 * Used only to call SetThemes in onPause, which reads static fields and the objects passed to
	 * it.
	 */
	private Settings mSettings = new Settings();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 this.setTheme(android.R.style.Theme_Black);
	     super.onCreate(savedInstanceState);
	     
	     // Set before registering and before any preference is added, so the listener watches the
	     // same file as Settings.
	     getPreferenceManager().setSharedPreferencesName(Settings.PREFS_NAME);
	     getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	     
	     
	     // Only themes 0 and 1 load a preference resource; any other value leaves the screen
	     // empty.
	     if(Settings.mThemeState == 0) {
	    	 addPreferencesFromResource(R.xml.fireflies_settings);
	    	 
	    	// Change fireflies color
			 Preference colorspalete = findPreference("ffcolor");
			 colorspalete.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				
				// Show colour picker dialog
				public boolean onPreferenceClick(Preference preference) {
				
	    			 final Dialog dialog = new Dialog(ThemeSettings.this);
	  				 dialog.setContentView(R.layout.colorlayout);
	  				 dialog.setTitle("Change colour of Fireflies"); 
	  				 dialog.setCancelable(true);
	  				 
	  				 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
	  			     params.width = WindowManager.LayoutParams.FILL_PARENT;
	  			     dialog.getWindow().setAttributes(params);
	  			     
	  				 
	  				 image = (ImageView) dialog.findViewById(R.id.imageView1);
	  				 // Color.rgb packs the three 0 to 255 channels into an opaque colour; SRC_ATOP
	  				 // tints only the image's drawn pixels.
	  				 rgb = Color.rgb(Settings.mRedColor, Settings.mGreenColor, Settings.mBlueColor);
	  				 image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
	  				 
	  				 // Red
	  				 SeekBar seekBarRed = (SeekBar) dialog.findViewById(R.id.seekBar1);
	  				 // Max 255 matches the channel range, so progress goes straight into
	  				 // Color.rgb.
	  				 seekBarRed.setMax(255);
	  				 seekBarRed.setProgress(Settings.mRedColor);
	  				 seekBarRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						
						// Left empty because the colour already updates continuously in
						// onProgressChanged.
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							
						}
						
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							
						}
						
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress,
								boolean fromUser) {

							// The static field changes at once, so the choice stays after the
							// dialog is dismissed; it reaches the file only when Settings.onPause
							// runs.
							Settings.mRedColor = progress;
							rgb = Color.rgb(Settings.mRedColor, Settings.mGreenColor, Settings.mBlueColor);
			  				image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
						}
					});
	  				 
	  				 // Green
	  				 SeekBar seekBarGreen = (SeekBar) dialog.findViewById(R.id.seekBar2);
	  				 seekBarGreen.setMax(255);
	  				 seekBarGreen.setProgress(Settings.mGreenColor);
	  				 seekBarGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							
							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								
							}
							
							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
								
							}
							
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {

								Settings.mGreenColor = progress;
								rgb = Color.rgb(Settings.mRedColor, Settings.mGreenColor, Settings.mBlueColor);
				  				image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
							}
						});
	  				 
	  				 // Blue
	  				 SeekBar seekBarBlue = (SeekBar) dialog.findViewById(R.id.seekBar3);
	  				 seekBarBlue.setMax(255);
	  				 seekBarBlue.setProgress(Settings.mBlueColor);
	  				 seekBarBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							
							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								
							}
							
							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
								
							}
							
							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {

								Settings.mBlueColor = progress;
								rgb = Color.rgb(Settings.mRedColor, Settings.mGreenColor, Settings.mBlueColor);
				  				image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
							}
						});
				
					 dialog.show();
					
					return true;
				}
			});
	     }
	     
	     if(Settings.mThemeState == 1) {
	    	 addPreferencesFromResource(R.xml.snow_settings);
	     }
	}
	
	@Override
    protected void onPause() {
		
		Log.i(">>>>>>>>>>>>>>","ThemeSettings.onPause");
		
		super.onPause();
		
        SharedPreferences settings = getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        
	    // These "s" keys sit beside the list preference keys in the same file;
	    // onSharedPreferenceChanged reads only the list keys.
	    editor.putInt("sFFSpeed", mFireFliesSpeed);
    	editor.putInt("sFFCount", mFireFliesCount);
    	editor.putInt("sSFCount", mSnowCount);
    	editor.putInt("sSFSpeed", mSnowSpeed);
    	editor.putBoolean("sFireFlies", mFireFlies);
    	editor.putBoolean("sSnow", mSnow);
		editor.commit();

		Log.i(">>>>>>>>>>>>>>>>>>", "mSnow " + mSnow);
		// Runs after commit so the wallpaper shows the new count, speed and visibility once this
		// screen is left.
		mSettings.SetThemes(LiveWallpaper.mSnow, 
		    		LiveWallpaper.mFireFlies, 
		    		LiveWallpaper.mBackgrounsAndBody, 
		    		LiveWallpaper.mMySound);
	}
	
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		// The key is ignored: each call rereads all six values, including calls caused by the
		// onPause writes. The speed and count lists hold numeric strings, parsed here with
		// parseInt.
		Log.i(">>>>>>>>>>>>>>","onSharedPreferenceChanged");
		// FireFliesSpeed
		mFireFliesSpeed = Integer.parseInt(sharedPreferences.getString("FF_Speed_List", "25"));
		// FireFliesCount
		mFireFliesCount = Integer.parseInt(sharedPreferences.getString("quantity_list", "30"));
		// SnowCount
		mSnowCount = Integer.parseInt(sharedPreferences.getString("Snow_quantity_list", "30"));
		// SnowSpeed
		mSnowSpeed = Integer.parseInt(sharedPreferences.getString("Snow_speed_list", "90"));
		// FireflieS
		mFireFlies = sharedPreferences.getBoolean("checkBoxFF", true);
		// Snow
		mSnow = sharedPreferences.getBoolean("checkBoxSnow", true);
	}
	
	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate, so this instance stops getting changes once it is
		// destroyed.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	    super.onDestroy();
	}
}
