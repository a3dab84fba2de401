/*
 * Checks timing rules the wallpaper's behaviour rests on: petting time that drains while strokes
 * pause, the height a heart must reach before the next one starts, and a frame step after a long
 * hidden spell that stays one normal 40 ms frame.
 */
package com.brimero.siamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules the wallpaper jobs rest on: petting time, heart spacing and the frame step. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brimero.siamese")
public class WallpaperRulesTest {

	@Test
	public void pettingTimeDecaysBetweenStrokesAndPurringIgnoresTouchDown() {
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		int[] status = WallpaperHost.watchStatus();

		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 800);
		// 800 ms of strokes, a 400 ms gap and 400 ms more must not purr, although 1200 ms without
		// a gap does.
		WallpaperHost.frames(400);
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 400);
		assertEquals(0, status[0]);
		assertFalse(LiveWallpaper.mMySound.mPurrSound.isPlaying());

		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 800);
		// Once purring has built up, a touch down keeps status 1 instead of switching to 2.
		host.touch(MotionEvent.ACTION_DOWN, WallpaperHost.CAT_X, WallpaperHost.CAT_Y);
		WallpaperHost.frames(40);
		assertEquals(1, status[0]);
	}

	@Test
	public void aHeartStartsOnlyWhenTheOneBeforeHasRisenAbove110() {
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 1100);
		float first = WallpaperHost.sprite(Heart.mHeatClass[0]).getY();
		assertTrue(first < 170);

		// Strokes 40 ms at a time until the second heart leaves y 0 or the first passes 100.
		while (WallpaperHost.sprite(Heart.mHeatClass[1]).getY() == 0 && first > 100) {
			host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 40);
			first = WallpaperHost.sprite(Heart.mHeatClass[0]).getY();
		}
		// The second heart starts only after the first has reached 110, and a third has not
		// started yet.
		assertTrue(first <= 110);
		assertTrue(WallpaperHost.sprite(Heart.mHeatClass[1]).getY() > 110);
		assertEquals(0, WallpaperHost.sprite(Heart.mHeatClass[2]).getY(), 0);
	}

	@Test
	public void aLongPauseCountsAsOneShortFrame() {
		WallpaperHost host = WallpaperHost.start();
		WallpaperHost.frames(200);
		// 0.04 is a 40 ms frame expressed in seconds.
		assertEquals(0.04, LiveWallpaper.mFPSFactor, 1e-9);

		// Engine.start resets the last tick, so the first frame after 5000 ms hidden reports 0.04
		// s, not about 5.04 s.
		host.engine.onVisibilityChanged(false);
		WallpaperHost.frames(5000);
		host.engine.onVisibilityChanged(true);
		WallpaperHost.frames(40);
		assertEquals(0.04, LiveWallpaper.mFPSFactor, 1e-9);
	}
}
