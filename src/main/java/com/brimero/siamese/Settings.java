/*
 * Runs the wallpaper's main preference screen and keeps its choices in static fields that the
 * wallpaper code reads. onCreate points the preference manager at the PREFS_NAME file, loads the
 * preference layout and registers this activity as a change listener, so each edit refreshes the
 * theme, touch, sound, cute-eyes and interval fields. onPause writes every static field back under
 * "s"-prefixed keys, including the colour values that ThemeSettings sets, then calls SetThemes and
 * the accessory update so the running wallpaper picks up the changes. onDestroy removes the
 * listener.
 */
package com.brimero.siamese;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Theme index parsed from the "theme" list preference; SetThemes changes visibility only for 0
	 * (fireflies) and 1 (snow), and leaves it as it was for any other value.
	 */
	static int mThemeState;
	/**
	 * Parsed from the "emoInterval" string preference, 10 when unset; this class only stores it
	 * and saves it in onPause.
	 */
	static int mEmoInterval;
	static int mCurrentHat;
	static int mCurrentNecklace;
	static int mCurrentGlasses;
	/**
	 * Firefly colour channels, 0 to 255, set by the seek bars in ThemeSettings; this class saves
	 * them but never reads them back from the file.
	 */
	static int mRedColor;
	static int mGreenColor;
	static int mBlueColor;
	static boolean mCuteEyes;
	/**
	 * One flag per index below Accessories.OTHER_COUNT, saved as sOtherItem0, sOtherItem1 and so
	 * on.
	 */
	static boolean mOtherAccesories[] = new boolean[Accessories.OTHER_COUNT];
	static boolean mTouch;
	static boolean mSound;
	
	/**
	 * Both settings screens use this file for preference edits and for their onPause writes, so
	 * all values live in one place.
	 */
	public static final String PREFS_NAME = "siamesePrefFile105b";
	
	@Override
	protected void onCreate(Bundle icicle) {
	    
	    // The theme has to be set before super.onCreate to apply to this activity's views.
	    this.setTheme(android.R.style.Theme_Black);
        super.onCreate(icicle);
        // Must run before addPreferencesFromResource so the inflated preferences read and write
        // PREFS_NAME rather than the default file.
        getPreferenceManager().setSharedPreferencesName(PREFS_NAME); 
        addPreferencesFromResource(R.xml.wallpaper_settings);
        
        setContentView(R.layout.main);

        // Later edits reach onSharedPreferenceChanged; nothing is loaded into the fields here,
        // only when the first change arrives.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	        
	    Preference about = findPreference("aboutapofiss");
	    about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {			
			// Show about dialog
	    	public boolean onPreferenceClick(Preference preference) {
				
				 // A new dialog is built on each click; its layout supplies the version text and
				 // three image buttons, and each button opens a fixed web page through an
				 // ACTION_VIEW intent.
				 final Dialog dialog = new Dialog(Settings.this);
				 dialog.setContentView(R.layout.about);
				 dialog.setTitle("About"); 
				 dialog.setCancelable(true);
				 
				 // Setting the width to FILL_PARENT after setContentView stretches the dialog
				 // across the screen; the other two dialogs repeat this step.
				 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			        params.width = WindowManager.LayoutParams.FILL_PARENT;
			        dialog.getWindow().setAttributes(params);
			        
			     TextView textViev = (TextView) dialog.findViewById(R.id.appVersion);
			     textViev.setText("app version " + LiveWallpaper.mAppVersion);
			     
				 ImageButton FacebookButton = (ImageButton) dialog.findViewById(R.id.ImageButton03);
				 FacebookButton.setOnClickListener(new View.OnClickListener() {
				     public void onClick(View v) {
				         String url = "http://www.facebook.com/examplepage";
				         Intent i = new Intent(Intent.ACTION_VIEW);
				         i.setData(Uri.parse(url));
				         startActivity(i);           
				     }
				 });
				 
				 ImageButton TwitterButton = (ImageButton) dialog.findViewById(R.id.ImageButton02);
				 TwitterButton.setOnClickListener(new View.OnClickListener() {
				     public void onClick(View v) {
						 String url = "http://twitter.com/#!/exampleuser";
						 Intent i = new Intent(Intent.ACTION_VIEW);
						 i.setData(Uri.parse(url));
						 startActivity(i);
				     }
				 });
				 
				 ImageButton YouTubeButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
				 YouTubeButton.setOnClickListener(new View.OnClickListener() {
				     public void onClick(View v) {
						 String url = "http://www.youtube.com/user/exampleuser";
						 Intent i = new Intent(Intent.ACTION_VIEW);
						 i.setData(Uri.parse(url));
						 startActivity(i);
				     }
				 });
				 
				 dialog.show();
				
				// Returning true marks the click as handled.
				return true;
			}
		});
	    
	    // Get news
	    Preference news = findPreference("news");
	    // Opaque pale green, alpha FF, applied to the whole title.
	    setColorPreferencesTitle(news, 0xFF98FB98);
	    news.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
	    	public boolean onPreferenceClick(Preference preference) {
	    		
	    		 final Dialog dialog = new Dialog(Settings.this);
				 dialog.setContentView(R.layout.whats_new);
				 dialog.setTitle("What's New   v" + LiveWallpaper.mAppVersion);
				 dialog.setCancelable(true);
				 
				 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			     params.width = WindowManager.LayoutParams.FILL_PARENT;
			     dialog.getWindow().setAttributes(params);
			     
	    		dialog.show();
	    		return true;
	    	}
	    });
	    
	    // Explain sound volume info
	    Preference soundPref = findPreference("soundInfo");
	    soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
	    	public boolean onPreferenceClick(Preference preference) {
	    		
	    		 final Dialog dialog = new Dialog(Settings.this);
				 dialog.setContentView(R.layout.sound_volume_info);
				 dialog.setTitle("Sound volume"); 
				 dialog.setCancelable(true);
				 
				 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			     params.width = WindowManager.LayoutParams.FILL_PARENT;
			     dialog.getWindow().setAttributes(params);
			     
				 dialog.show();
	    		return true;
	    	}
	    });
	}
	
	// Set color to preferences title
	 private void setColorPreferencesTitle(Preference textPref, int color) {
		    // Copying the title to a plain string drops any existing spans, so the colour span
		    // from 0 to the end is the only styling left.
		    CharSequence cs = textPref.getTitle();
		    String plainTitle = cs.subSequence(0, cs.length()).toString();
		    Spannable coloredTitle = new SpannableString(plainTitle);
		    coloredTitle.setSpan(new ForegroundColorSpan(color), 0, coloredTitle.length(), 0);
		    
		    textPref.setTitle(coloredTitle);
		}
    
	@Override
    protected void onPause() {
		
		Log.i(">>>>>>>>>>>>>>","Settings.onPause");
		
		super.onPause();
		
        // This is the same private file the preference manager uses, so these writes also
        // reach onSharedPreferenceChanged while the listener is registered.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        
	    editor.putInt("sTheme", mThemeState);
	    editor.putInt("sRedColor", mRedColor);
	    editor.putInt("sGreenColor", mGreenColor);
	    editor.putInt("sBlueColor", mBlueColor);
	    editor.putInt("sCurrentHat", mCurrentHat);
	    editor.putInt("sCurrentNecklace", mCurrentNecklace);
	    editor.putInt("sCurrentGlasses", mCurrentGlasses);
	    // The key index matches the array index, e.g. mOtherAccesories[2] is stored as
	    // sOtherItem2.
	    for(int i = 0; i < Accessories.OTHER_COUNT; i++)
	    {
	    	editor.putBoolean("sOtherItem" + i, mOtherAccesories[i]);
	    }
	    editor.putBoolean("sTouch", mTouch);
	    editor.putBoolean("sSound", mSound);
	    editor.putBoolean("sCuteEyes", mCuteEyes);
	    editor.putInt("sEmoInterval", mEmoInterval);
	    // commit writes synchronously, so the file already holds these values when SetThemes runs.
	    editor.commit();	
	    
	    // Method to set Themes
	    SetThemes(LiveWallpaper.mSnow, 
	    		LiveWallpaper.mFireFlies, 
	    		LiveWallpaper.mBackgrounsAndBody, 
	    		LiveWallpaper.mMySound);
	    
	    // Update accesories variables
	    LiveWallpaper.mAccessories.SetAccesories();
    }

	@Override
	protected void onDestroy() {
	    // Matches the registration in onCreate, so edits made after this screen is gone no longer
	    // reach this instance.
	    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	    super.onDestroy();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Log.i(">>>>>>>>>>>>>>","onSharedPreferenceChanged");
		
		// Theme state
		mThemeState = Integer.parseInt(sharedPreferences.getString("theme", "0"));
		// Allow touch listener
		mTouch = sharedPreferences.getBoolean("checkBoxTouch", true);
		// Allow sound
		mSound = sharedPreferences.getBoolean("checkBoxSound", true);
		// Touch listener cute eyes
		mCuteEyes = sharedPreferences.getBoolean("checkBoxTouchCute", true);
		// Emotion interval
		mEmoInterval = Integer.parseInt(sharedPreferences.getString("emoInterval", "10"));
	}
	
	// Method to set themes
	public void SetThemes(Snow pSnow, 
						  FireFlies pFireFlies, 
						  BackgrounsAndBody pBG, 
						  MySound pSound) {
		
		// Set sound volume
		if(mSound)
			pSound.SetVolume(1f);
		else
			pSound.SetVolume(0f);
		
		// Fireflies theme: firefly visibility follows ThemeSettings.mFireFlies before
		// RemoveUnVisible and SetColor run, snow is hidden, and background 0 is shown instead of
		// 1.
		if(mThemeState == 0) {
    		pFireFlies.SetVisible(ThemeSettings.mFireFlies);
    		pFireFlies.RemoveUnVisible();
    		pFireFlies.SetColor();
    		pSnow.SetVisible(false);
    		pBG.SetVisible(0, true);
    		pBG.SetVisible(1, false);
    	}
    	// Snow theme: fireflies are hidden and snow follows ThemeSettings.mSnow. SetVisible must
    	// come before RemoveUnvisible, or flakes past mSnowCount would be shown again. Background
    	// 1 replaces 0.
    	if(mThemeState == 1) {
    		pFireFlies.SetVisible(false);
    		pSnow.SetVisible(ThemeSettings.mSnow);
    		pSnow.RemoveUnvisible();
    		pBG.SetVisible(0, false);
    		pBG.SetVisible(1, true);
    	}
	}
}
