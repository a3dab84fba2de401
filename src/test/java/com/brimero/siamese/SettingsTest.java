/*
 * Drives the launcher and the settings screen under Robolectric. The launcher's dialog must lead
 * to the system live wallpaper chooser with a toast. Pausing Settings must store the chosen theme
 * and sound and apply them to the running wallpaper. Taps on the about, news and sound preferences
 * must open their dialogs. Tests that check wallpaper sprites call WallpaperHost.start first,
 * because start puts fresh static parts in place for the assertions to read.
 */
package com.brimero.siamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 8 and 9: the launcher, the settings screen and its dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brimero.siamese")
public class SettingsTest {

	@Test
	public void launcherOpensTheLiveWallpaperChooser() {
		AppRedirection activity = Robolectric.setupActivity(AppRedirection.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Siamese Cat", shadowOf(dialog).getTitle().toString());

		// The dialog cannot be cancelled, so the test presses its positive button.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// frames(0) runs main-looper tasks that are already due, so work posted by the click
		// without delay has run before the asserts.
		WallpaperHost.frames(0);

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Please select 'Siamese Cat'!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingSettingsStoresAndAppliesTheChoices() {
		WallpaperHost host = WallpaperHost.start();
		// setup runs create, start and resume; the choices below take effect only when the screen
		// is paused.
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();

		((ListPreference) settings.findPreference("theme")).setValue("1");
		((CheckBoxPreference) settings.findPreference("checkBoxSound")).setChecked(false);
		controller.pause();

		SharedPreferences stored = WallpaperHost.context().getSharedPreferences(Settings.PREFS_NAME, 0);
		assertEquals(1, stored.getInt("sTheme", 0));
		assertFalse(stored.getBoolean("sSound", true));
		assertTrue(LiveWallpaper.mBackgrounsAndBody.BGsprite[1].isVisible());
		assertFalse(LiveWallpaper.mBackgrounsAndBody.BGsprite[0].isVisible());
		assertTrue(Snow.mSnowFlake[0].sprite.isVisible());
		assertFalse(WallpaperHost.sprite(FireFlies.mFF[0]).isVisible());
		// With sound unchecked, both players are expected at left volume 0, read through their
		// Robolectric shadows.
		assertEquals(0, shadowOf(LiveWallpaper.mMySound.mPurrSound).getLeftVolume(), 0);
		assertEquals(0, shadowOf(LiveWallpaper.mMySound.mMewSound).getLeftVolume(), 0);

		// Clearing the static theme state shows that the restarted wallpaper reads the theme back
		// from the stored preferences, not from memory left by the earlier run.
		Settings.mThemeState = 0;
		host.restart();
		assertEquals(1, Settings.mThemeState);
		assertFalse(Settings.mSound);
		assertTrue(LiveWallpaper.mBackgrounsAndBody.BGsprite[1].isVisible());
	}

	@Test
	public void settingsDialogsShowAboutNewsAndSoundInfo() {
		WallpaperHost.start();
		Settings settings = Robolectric.setupActivity(Settings.class);

		// tap finds the row by key or title and clicks it in the list view.
		WallpaperHost.tap(settings, "aboutapofiss");
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals("app version 1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		String[] urls = {"http://www.youtube.com/user/exampleuser", "http://twitter.com/#!/exampleuser", "http://www.facebook.com/examplepage"};
		int[] buttons = {R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03};
		// Each of the three image buttons must start an ACTION_VIEW intent for the matching entry
		// of urls, in array order.
		for (int i = 0; i < 3; i++) {
			about.findViewById(buttons[i]).performClick();
			Intent view = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}

		CharSequence newsTitle = settings.findPreference("news").getTitle();
		// The news title must carry a foreground colour span, and its first span must hold this
		// opaque ARGB colour.
		assertEquals(0xFF98FB98, ((Spanned) newsTitle).getSpans(0, newsTitle.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		WallpaperHost.tap(settings, "news");
		assertEquals("What's New   v1.0", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());

		WallpaperHost.tap(settings, "soundInfo");
		assertEquals("Sound volume", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		// The dialog must still be showing after the tap, not only have been created.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
