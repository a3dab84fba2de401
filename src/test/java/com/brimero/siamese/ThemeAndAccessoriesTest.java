/*
 * Opens ThemeSettings and Accessories the way a user does, by tapping a preference on the settings
 * screen. It then checks that their choices are stored in the preference file and, once a Settings
 * screen is paused, applied to the fireflies, the snow and the accessory sprites. open chooses the
 * theme first, because the theme screen's preferences depend on it: with theme 1 the firefly
 * colour entry is absent. stored reads the preference file back for the assertions.
 */
package com.brimero.siamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.ListPreference;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 10 and 11: theme settings and accessories, opened from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brimero.siamese")
public class ThemeAndAccessoriesTest {

	/** Chooses the theme on the settings screen, then opens a screen from its preference with this title. */
	private static <T extends Activity> ActivityController<T> open(Class<T> screen, String title, String theme) {
		// The theme is set on this Settings screen before the tap, so the screen started from the
		// captured intent sees that theme.
		Settings settings = Robolectric.setupActivity(Settings.class);
		((ListPreference) settings.findPreference("theme")).setValue(theme);
		WallpaperHost.tap(settings, title);
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// The tap must target exactly the expected screen, and that same intent is then passed to
		// buildActivity, so the screen gets what the tap sent.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static SharedPreferences stored() {
		return WallpaperHost.context().getSharedPreferences(Settings.PREFS_NAME, 0);
	}

	@Test
	public void fireflySettingsSetColourSpeedAndCount() {
		WallpaperHost.start();
		ActivityController<ThemeSettings> controller = open(ThemeSettings.class, "Theme settings", "0");
		ThemeSettings screen = controller.get();

		WallpaperHost.tap(screen, "ffcolor");
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(40);
		assertEquals(40, Settings.mRedColor);
		PorterDuffColorFilter tint = new PorterDuffColorFilter(Color.rgb(40, 200, 255), PorterDuff.Mode.SRC_ATOP);
		assertEquals(tint, ((ImageView) dialog.findViewById(R.id.imageView1)).getColorFilter());

		((ListPreference) screen.findPreference("quantity_list")).setValue("10");
		((ListPreference) screen.findPreference("FF_Speed_List")).setValue("50");
		// Pausing the screen stores the lists; sSFCount is never touched here and is expected at
		// 30.
		controller.pause();

		assertEquals(10, stored().getInt("sFFCount", 0));
		assertEquals(50, stored().getInt("sFFSpeed", 0));
		assertEquals(30, stored().getInt("sSFCount", 0));
		// After choosing 10, only the first ten of the FIREFLY_MAX_COUNT fireflies may be visible.
		for (int i = 0; i < FireFlies.FIREFLY_MAX_COUNT; i++)
			assertEquals(i < 10, WallpaperHost.sprite(FireFlies.mFF[i]).isVisible());
		// The sprite takes red as a fraction of 255, so 40 becomes 40 / 255 ≈ 0.157.
		assertEquals(40 / 255f, WallpaperHost.sprite(FireFlies.mFF[0]).getRed(), 0.0001f);
	}

	@Test
	public void snowSettingsApplyToTheSnow() {
		WallpaperHost.start();
		ActivityController<ThemeSettings> controller = open(ThemeSettings.class, "Theme settings", "1");
		ThemeSettings screen = controller.get();
		assertNull(screen.findPreference("ffcolor"));

		((ListPreference) screen.findPreference("Snow_quantity_list")).setValue("20");
		((ListPreference) screen.findPreference("Snow_speed_list")).setValue("150");
		controller.pause();

		assertEquals(20, stored().getInt("sSFCount", 0));
		assertEquals(150, stored().getInt("sSFSpeed", 0));
		// With 20 chosen, flake 19 is the last one shown and flake 20 the first one hidden.
		assertTrue(Snow.mSnowFlake[19].sprite.isVisible());
		assertFalse(Snow.mSnowFlake[20].sprite.isVisible());
		// The first 40 ms lets the new count and speed settle before positions are sampled.
		WallpaperHost.frames(40);
		float[] y = new float[20];
		for (int i = 0; i < 20; i++)
			y[i] = Snow.mSnowFlake[i].Y;
		WallpaperHost.frames(40);
		int fell = 0;
		// A flake that only fell moved mFPSFactor × speed × scale; at 0.04 s and scale 1 that is
		// 0.04 × 150 = 6 pixels. Demanding more than 15 of 20 leaves room for flakes that
		// respawned in this frame.
		for (int i = 0; i < 20; i++)
			if (Math.abs(y[i] + LiveWallpaper.mFPSFactor * 150 * Snow.mSnowFlake[i].sprite.getScale() - Snow.mSnowFlake[i].Y) < 0.001)
				fell++;
		assertTrue(fell > 15);
	}

	@Test
	public void accessoriesAreChosenOneOfAKindAndShownOnLeavingSettings() {
		WallpaperHost.start();
		Accessories screen = open(Accessories.class, "Accessories", "0").get();
		CheckBox hat3 = screen.findViewById(R.id.checkBoxHat3);
		CheckBox hat9 = screen.findViewById(R.id.checkBoxHat9);
		// Hat 9 is expected to be checked when the screen opens.
		assertTrue(hat9.isChecked());

		// Checking hat 3 unchecks hat 9 and sets mCurrentHat to 3. A second click leaves no hat
		// and mCurrentHat at -1. The third click picks hat 3 again for the checks below.
		hat3.performClick();
		assertTrue(hat3.isChecked());
		assertFalse(hat9.isChecked());
		assertEquals(3, Settings.mCurrentHat);
		hat3.performClick();
		assertFalse(hat3.isChecked() || hat9.isChecked());
		assertEquals(-1, Settings.mCurrentHat);
		hat3.performClick();

		CheckBox other2 = screen.findViewById(R.id.checkBoxOther2);
		CheckBox other3 = screen.findViewById(R.id.checkBoxOther3);
		// The other accessories are one of a kind too: picking 2 and then 3 leaves only 3 checked
		// and mOtherAccesories[2] false.
		other2.performClick();
		assertTrue(other2.isChecked() && !other3.isChecked());
		other3.performClick();
		assertTrue(other3.isChecked() && !other2.isChecked());
		assertFalse(Settings.mOtherAccesories[2]);

		// A fresh Settings screen that is paused applies the accessory choices to the wallpaper's
		// sprites.
		Robolectric.buildActivity(Settings.class).setup().pause();
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[3].isVisible());
		assertFalse(LiveWallpaper.mAccessories.sprite_Hat[9].isVisible());
		assertTrue(Accessories.sprite_Other[3].isVisible());
		assertFalse(Accessories.sprite_Other[2].isVisible());
		// The left ear is expected hidden while hat 3 is worn and shown again once hat 9 is
		// chosen.
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.isVisible());

		hat9.performClick();
		Robolectric.buildActivity(Settings.class).setup().pause();
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[9].isVisible());
	}
}
