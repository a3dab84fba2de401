/*
 * Starting the wallpaper with theme 1 and hat 0 stored must show only the matching background,
 * hat, neck and other accessories, hide the left ear, show snow but no fireflies, and a second of
 * frames must move the first snowflake.
 */
package com.brimero.siamese;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brimero.siamese")
public class LiveWallpaperStartTest {

	@Test
	public void startShowsStoredThemeAndAccessoriesAndRunsFrames() {
		// The values are stored before start, because start creates the service that is expected
		// to read them.
		WallpaperHost.store("sTheme", 1);
		WallpaperHost.store("sCurrentHat", 0);

		WallpaperHost.start();

		assertTrue(LiveWallpaper.mBackgrounsAndBody.BGsprite[1].isVisible());
		assertFalse(LiveWallpaper.mBackgrounsAndBody.BGsprite[0].isVisible());
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[0].isVisible());
		assertFalse(LiveWallpaper.mAccessories.sprite_Hat[9].isVisible());
		assertTrue(LiveWallpaper.mAccessories.sprite_Neckles[3].isVisible());
		assertTrue(Accessories.sprite_Other[3].isVisible());
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		assertTrue(Snow.mSnowFlake[0].sprite.isVisible());
		// Fireflies keep their sprite private, so it is read through WallpaperHost.sprite.
		assertFalse(WallpaperHost.sprite(FireFlies.mFF[0]).isVisible());

		// Snowflake sprites start at (0, 0) until frames move them.
		float before = Snow.mSnowFlake[0].Y;
		// 1000 ms of main-looper time gives about 25 ticks of the stub engine, which posts a frame
		// every 40 ms.
		WallpaperHost.frames(1000);
		assertNotEquals(before, Snow.mSnowFlake[0].Y, 0.001f);
		assertNotEquals(0, Snow.mSnowFlake[0].sprite.getY(), 0);
	}
}
