/*
 * Drives the running wallpaper through WallpaperHost on the 320x470 display and checks what it
 * does over time: stroking the cat, touches that must not count, where the eyes look, the idle
 * cute eyes and mew, firefly and snow motion with respawns, and pausing on hide and releasing
 * players on destroy. Time passes only through frames, which idles the main looper so that the
 * stub engine ticks every 40 ms. watchStatus must be called after start and after each restart,
 * because both put a new KittyStatus in mKStatus.
 */
package com.brimero.siamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 3 to 7, driven as the host drives the wallpaper on a 320x470 display. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brimero.siamese")
public class WallpaperJobsTest {

	@Test
	public void strokingTheCatMakesItPurr() {
		// Settings are stored before start, because start creates the service that is expected to
		// read them.
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		int[] status = WallpaperHost.watchStatus();

		// 1200 ms of stroking is 30 moves, one before each 40 ms frame.
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 1200);

		// Status 1 is the state expected from sustained stroking, unlike the 2 that a single touch
		// down gives.
		assertEquals(1, status[0]);
		assertTrue(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		float heartY = WallpaperHost.sprite(Heart.mHeatClass[0]).getY();
		// Smaller y is higher on the screen, so the heart must have left its start and keep rising
		// with more strokes.
		assertTrue(heartY < 170);
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.getRotation() < 0);
		assertTrue(LiveWallpaper.mEars.sprite_earRight.getRotation() > 0);
		assertTrue(LiveWallpaper.mEyes.sprite_EyeLids.isVisible());
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 200);
		assertTrue(WallpaperHost.sprite(Heart.mHeatClass[0]).getY() < heartY);
	}

	@Test
	public void strokingOutsideTheCatOrWithTouchOffDoesNothing() {
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		int[] status = WallpaperHost.watchStatus();
		// x = 16 is off the cat at the cat's height, so 1500 ms of moves there must leave it calm.
		host.stroke(16, WallpaperHost.CAT_Y, 1500);
		assertCalm();

		// A touch down on the cat is petting, for that frame only.
		host.touch(MotionEvent.ACTION_DOWN, WallpaperHost.CAT_X, WallpaperHost.CAT_Y);
		WallpaperHost.frames(40);
		// The down sets status 2 for the next frame only, and the frame after returns to 0.
		assertEquals(2, status[0]);
		WallpaperHost.frames(40);
		assertEquals(0, status[0]);

		// Turning touch off takes effect only through a restart, after which strokes on the cat
		// change nothing.
		WallpaperHost.store("sTouch", false);
		host = host.restart();
		// restart put a new KittyStatus in place, so the watcher is installed again.
		status = WallpaperHost.watchStatus();
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 1500);
		assertCalm();
		assertEquals(0, status[0]);
	}

	/**
	 * Calm means no purring, the first heart still at y 0, the ears not tilted apart as in
	 * petting, and the lids at y 225.
	 */
	private static void assertCalm() {
		assertFalse(LiveWallpaper.mMySound.mPurrSound.isPlaying());
		assertEquals(0, WallpaperHost.sprite(Heart.mHeatClass[0]).getY(), 0);
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.getRotation() < 0 && LiveWallpaper.mEars.sprite_earRight.getRotation() > 0);
		assertEquals(225, LiveWallpaper.mEyes.sprite_EyeLids.getY(), 0);
	}

	@Test
	public void eyesFollowTheFingerTheFirefliesOrRandomPlaces() {
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		Eyes eyes = LiveWallpaper.mEyes;

		// A move at x 300, right of the cat, must pull the pupils right by at most 10 pixels from
		// rest.
		host.touch(MotionEvent.ACTION_MOVE, 300, WallpaperHost.CAT_Y);
		WallpaperHost.frames(40);
		float dx = eyes.sprite_Pupils.getX() - eyes.pupilIdleX;
		assertTrue(dx > 0 && distanceFromRest(eyes) <= 10.001f);

		// Without touch the eyes go to a firefly on layer 3 once they let go of the first one.
		boolean scanned = false;
		// The loop waits for the eyes to drop their target (index -1) and then to pick a new one,
		// for at most 2000 frames.
		for (int i = 0; i < 2000 && !(scanned && eyes.mSeeAtFireFlyIndex > -1); i++) {
			WallpaperHost.frames(40);
			scanned |= eyes.mSeeAtFireFlyIndex == -1;
		}
		FireFlies.FireFly fireFly = FireFlies.mFF[eyes.mSeeAtFireFlyIndex];
		assertEquals(3, fireFly.Layer);
		assertEquals(10, distanceFromRest(eyes), 0.01f);
		// The product is non-negative when the pupils' x offset and the firefly's offset, less the
		// pupil correction, point the same way or one of them is zero.
		assertTrue((eyes.sprite_Pupils.getX() - eyes.pupilIdleX) * (fireFly.X - eyes.pupilIdleX - eyes.mPupilCorrectionX) >= 0);

		// Lids blink and ears twitch within 20 seconds.
		boolean blinked = false, twitched = false;
		// 500 frames of 40 ms make the 20 seconds.
		for (int i = 0; i < 500; i++) {
			WallpaperHost.frames(40);
			blinked |= eyes.sprite_EyeLids.isVisible();
			twitched |= Math.abs(LiveWallpaper.mEars.sprite_earLeft.getRotation()) == 15
					|| Math.abs(LiveWallpaper.mEars.sprite_earRight.getRotation()) == 15;
		}
		assertTrue(blinked && twitched);

		// With the fireflies off the eyes watch random places.
		WallpaperHost.store("sFireFlies", false);
		host.restart();
		eyes = LiveWallpaper.mEyes;
		WallpaperHost.frames(40);
		// Waits, for at most 2000 frames, until the pupils leave rest; they must then sit 10 away
		// with the index left at 0.
		for (int i = 0; i < 2000 && distanceFromRest(eyes) == 0; i++)
			WallpaperHost.frames(40);
		assertEquals(10, distanceFromRest(eyes), 0.01f);
		assertEquals(0, eyes.mSeeAtFireFlyIndex);
	}

	private static float distanceFromRest(Eyes eyes) {
		return Eyes.GetDistanceBetweenTwoPoints(eyes.sprite_Pupils.getX(), eyes.sprite_Pupils.getY(), eyes.pupilIdleX, eyes.pupilIdleY);
	}

	@Test
	public void idleCatMakesCuteEyesThenMews() {
		// With an interval of 1, nothing shows in the first 1200 ms, but by 8400 ms in all the mew
		// plays and the mouth shows.
		WallpaperHost.store("sEmoInterval", 1);
		WallpaperHost host = WallpaperHost.start();
		Eyes eyes = LiveWallpaper.mEyes;

		WallpaperHost.frames(1200);
		assertFalse(eyes.sprite_EyeGlow.isVisible());
		assertEquals(eyes.pupilIdleX, eyes.sprite_Pupils.getX(), 0);
		assertFalse(LiveWallpaper.mMySound.mMewSound.isPlaying());

		WallpaperHost.frames(7200);
		assertTrue(LiveWallpaper.mMySound.mMewSound.isPlaying());
		assertTrue(mouth().isVisible());

		// With sound stored off, the mew player is still expected to be playing, but the mouth
		// must stay hidden.
		WallpaperHost.store("sSound", false);
		host.restart();
		WallpaperHost.frames(8400);
		assertTrue(LiveWallpaper.mMySound.mMewSound.isPlaying());
		assertFalse(mouth().isVisible());
	}

	/** The mouth is the only sprite that Mouth attaches, last on layer 2. */
	private static Sprite mouth() {
		// The cast fails if anything other than a sprite is the last child of the layer.
		org.anddev.andengine.entity.Entity layer = LiveWallpaper.mScene.getChild(LiveWallpaper.LAYER_MIDLE2);
		return (Sprite) layer.getChild(layer.getChildCount() - 1);
	}

	@Test
	public void themesAnimateAndRespawn() {
		WallpaperHost.store("sFFCount", 10);
		WallpaperHost host = WallpaperHost.start();
		boolean[] respawned = new boolean[FireFlies.FIREFLY_MAX_COUNT];
		// 1500 frames of 40 ms make one minute of motion.
		for (int frame = 0; frame < 1500; frame++) {
			float[] y = new float[respawned.length];
			for (int i = 0; i < y.length; i++)
				y[i] = FireFlies.mFF[i].Y;
			WallpaperHost.frames(40);
			for (int i = 0; i < y.length; i++) {
				FireFlies.FireFly ff = FireFlies.mFF[i];
				assertEquals(i < 10, WallpaperHost.sprite(ff).isVisible());
				// Hidden fireflies must not move at all.
				if (i >= 10)
					assertEquals(y[i], ff.Y, 0);
				// Quadrant 0 drifts down and respawns at the top, quadrant 1 the other way.
				respawned[i] |= ff.Y != y[i] && (ff.startQuadrant == 0) == (ff.Y < y[i]);
			}
		}
		// Every visible firefly must respawn at least once within the minute, and no hidden one.
		for (int i = 0; i < respawned.length; i++)
			assertEquals(i < 10, respawned[i]);

		// Theme 1 with 20 flakes takes effect through the restart.
		WallpaperHost.store("sTheme", 1);
		WallpaperHost.store("sSFCount", 20);
		host.restart();
		// A flake falls speed times scale times the step each frame; any other move is a respawn.
		int[] respawns = new int[20];
		for (int frame = 0; frame < 1000; frame++) {
			float[] y = new float[Snow.SNOWFLAKE_MAX_COUNT];
			for (int i = 0; i < y.length; i++)
				y[i] = Snow.mSnowFlake[i].Y;
			WallpaperHost.frames(40);
			for (int i = 0; i < y.length; i++) {
				Snow.SnowFlakeArray flake = Snow.mSnowFlake[i];
				if (i >= 20)
					assertEquals(y[i], flake.Y, 0);
				else if (Math.abs(y[i] + LiveWallpaper.mFPSFactor * 90 * flake.sprite.getScale() - flake.Y) > 0.001)
					respawns[i]++;
			}
		}
		// Over 40 seconds, each shown flake must respawn at least once and fewer than 20 times.
		for (int count : respawns)
			assertTrue(count > 0 && count < 20);
	}

	@Test
	public void hidingPausesAndDestroyReleases() {
		WallpaperHost.store("sCuteEyes", false);
		WallpaperHost host = WallpaperHost.start();
		host.stroke(WallpaperHost.CAT_X, WallpaperHost.CAT_Y, 1200);
		android.media.MediaPlayer purr = LiveWallpaper.mMySound.mPurrSound;
		assertTrue(purr.isPlaying());

		// Hiding stops the engine, so 1000 ms of frames must leave the fireflies still, and the
		// purr must be stopped and rewound to 0.
		host.engine.onVisibilityChanged(false);
		float y = FireFlies.mFF[0].Y;
		WallpaperHost.frames(1000);
		assertEquals(y, FireFlies.mFF[0].Y, 0);
		assertFalse(purr.isPlaying());
		assertEquals(0, purr.getCurrentPosition());

		// Showing the wallpaper again restarts the frames, so the firefly moves within 200 ms.
		host.engine.onVisibilityChanged(true);
		WallpaperHost.frames(200);
		assertNotEquals(y, FireFlies.mFF[0].Y, 0);

		android.media.MediaPlayer mew = LiveWallpaper.mMySound.mMewSound;
		// Destroying the service must release both players, which the shadow reports as state END.
		host.service.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(purr).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mew).getState());
	}
}
