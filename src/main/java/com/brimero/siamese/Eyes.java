/*
 * Drives a pair of cat eyes drawn as stacked sprites. The pupils follow a touch drag, a nearby
 * firefly or snowflake, or a random screen point, and the eyes also blink, lower their lids slowly
 * and show a twitching glow. LoadTextures must run before AddToScene, which builds the sprites and
 * the idle pupil position that all later calls use. Manage is the per-frame entry: it picks a
 * behaviour, lets the helpers write mPupilsX, mPupilsY and eyeLidsVisible, and only at its end
 * pushes those values to the sprites. Timers advance by LiveWallpaper.mFPSFactor, and
 * LiveWallpaper.mKittyStatus values 1 and 3 switch off tracking.
 */
package com.brimero.siamese;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Eyes {

	private TextureRegion texRegion_EyeFill;

	private TextureRegion texRegion_EyeGlow;
	private TextureRegion texRegion_CuteEyeGlow;

	private TextureRegion texRegion_Pupils;

	private TextureRegion texRegion_BigPupils;

	private TextureRegion texRegion_EyeLids;

	public Sprite sprite_EyeFill;

	public Sprite sprite_Pupils;

	public Sprite sprite_BigPupils;

	public Sprite sprite_EyeGlow;

	private Sprite sprite_CuteEyeGlow;

	public Sprite sprite_EyeLids;

	public float mPupilsX;

	public float mPupilsY;

	/**
	 * Half the pupil sprite size, set in AddToScene. Adding it to the idle top-left gives the
	 * pupil center, and FallowEyes subtracts it again so its results stay top-left sprite
	 * coordinates.
	 */
	public float mPupilCorrectionX;

	public float mPupilCorrectionY;

	Random mRandom = new Random();

	/**
	 * Counts down after a touch drag. It starts below zero so idle looking runs at once, and each
	 * drag frame sets it to 2.
	 */
	private float mTouchReleaseTimer = -1;

	/**
	 * Index into FireFlies.mFF being watched, or -1 for none. It starts at 0, so the first frames
	 * follow entry 0 without a search.
	 */
	public int mSeeAtFireFlyIndex = 0;

	public int mSeeAtSnowFlakeIndex = 0;

	public float pupilIdleX;

	public float pupilIdleY;

	/**
	 * Eyelid y while CloseEyesHalfway lowers the lids; it is static, so all Eyes instances share
	 * it.
	 */
	static float mEyeLidY;

	private boolean blinking = false;

	private float blinkTimer;

	private boolean eyesOpen = true;

	private float eyesCloseTimer;

	private boolean eyeLidsVisible;

	/**
	 * Length of the next WatchOnRandomPlaces wait in mFPSFactor units; it is 3 only for the first
	 * wait and is later drawn from 0 to 5.
	 */
	private int watchRndTime = 3;

	private float watchRndTimer;

	private float twitchTimer = 0;

	/**
	 * Glow offset in pixels. It steps 0, 2, then back to 0 because 4 exceeds 2, so the glow
	 * alternates between x 199 and 201.
	 */
	private int twich = 0;

	public void LoadTextures(BuildableTexture mMainTexture, Context context) {

		texRegion_EyeFill = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/eyefil.png");

		texRegion_Pupils = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/pupils.png");

		texRegion_BigPupils = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/big_pupils.png");

		texRegion_EyeGlow = TextureRegionFactory
				.createFromAsset(mMainTexture, context,
						"gfx/eye_reflection.png");

		texRegion_CuteEyeGlow = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/cute_eye_glow.png");

		texRegion_EyeLids = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/eyelids.png");

	}

	public void AddToScene(Scene scene) {

		sprite_EyeFill = new Sprite(186, 229, texRegion_EyeFill);
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_EyeFill);

		sprite_Pupils = new Sprite(201, 242, texRegion_Pupils);		
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_Pupils);

		sprite_BigPupils = new Sprite(189, 230, texRegion_BigPupils);
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_BigPupils);

		sprite_EyeGlow = new Sprite(194, 244, texRegion_EyeGlow);
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_EyeGlow);

		sprite_CuteEyeGlow = new Sprite(199, 244, texRegion_CuteEyeGlow);
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_CuteEyeGlow);

		// The eyelid x 180 and rest y 225 are repeated as literals in BlinkEyes and
		// CloseEyesHalfway, which test and restore them.
		sprite_EyeLids = new Sprite(180, 225, texRegion_EyeLids);
		// The lids start hidden; Manage sets their visibility from eyeLidsVisible on every frame.
		sprite_EyeLids.setVisible(false);
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_EyeLids);

		pupilIdleX = 196;
		pupilIdleY = 242;

		mPupilsX = pupilIdleX;
		mPupilsY = pupilIdleY;

		mPupilCorrectionX = sprite_Pupils.getWidth() * 0.5f;
		mPupilCorrectionY = sprite_Pupils.getHeight() * 0.5f;

	}

	/**
	 * Euclidean distance computed in doubles and returned as a float; for example (0,0) to (3,4)
	 * gives 5.
	 */
	public static float GetDistanceBetweenTwoPoints(float ax, float ay,
			float bx, float by) {
		double x1 = ax - bx;
		double y1 = ay - by;
		float distance = (float) Math.sqrt(x1 * x1 + y1 * y1);

		return distance;
	}

	/**
	 * Places the pupils on a circle of the given radius around (cX, cY), in the direction of the
	 * target, and stores the point as the sprite's top-left. Example: callers pass the idle
	 * position plus the correction as the center; a target 30 right and 40 down gives distance 50
	 * and offset (10*30/50, 10*40/50) = (6, 8), so mPupilsX = 196 + 6 = 202 and mPupilsY = 242 + 8
	 * = 250. The pupils shift by the full radius however near or far the target is.
	 */
	public void FallowEyes(float cX, float cY, float tX, float tY, int radius) {

		float tempX = tX - cX; // difference between the x coords
		float tempY = tY - cY; // difference between the y coords
		float tempRatioSq = (tempX * tempX) + (tempY * tempY); // squared distance
		float tempRatio = (float) Math.sqrt(tempRatioSq);// distance to the target

		mPupilsX = ((radius * tempX) / tempRatio) + cX - mPupilCorrectionX;
		mPupilsY = ((radius * tempY) / tempRatio) + cY - mPupilCorrectionY;

	}

	private void FollowNearestFF() {

		// Search runs when nothing is watched. Among the first mFireFliesCount entries, the last
		// one that is within 190 of the idle pupil position and not on the background layer wins,
		// so small background fireflies are never watched.
		if (mSeeAtFireFlyIndex == -1) {

			mPupilsX = pupilIdleX;
			mPupilsY = pupilIdleY;

			for (int i = 0; i < ThemeSettings.mFireFliesCount; i++) {
				if (GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY,
						FireFlies.mFF[i].X, FireFlies.mFF[i].Y) < 190) {
					if (FireFlies.mFF[i].Layer != LiveWallpaper.LAYER_BACKGROUND)
						mSeeAtFireFlyIndex = i;

				}
			}

		}

		if (mSeeAtFireFlyIndex > -1) {

			float tempX = FireFlies.mFF[mSeeAtFireFlyIndex].X;
			float tempY = FireFlies.mFF[mSeeAtFireFlyIndex].Y;

			FallowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY
					+ mPupilCorrectionY, tempX, tempY, 10);

			// Stops watching once the firefly is more than 120 from the pupil top-left, so the
			// next call searches again.
			if (GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY, tempX, tempY) > 120) {
				mSeeAtFireFlyIndex = -1;
			}

		}

	}

	private void FollowNearestSF() {

		// Same search and release as FollowNearestFF, but over Snow.mSnowFlake; here the release
		// distance is measured from the idle position.
		if (mSeeAtSnowFlakeIndex == -1) {

			mPupilsX = pupilIdleX;
			mPupilsY = pupilIdleY;

			for (int i = 0; i < ThemeSettings.mSnowCount; i++) {
				if (GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY,
						Snow.mSnowFlake[i].X, Snow.mSnowFlake[i].Y) < 190) {
					if (Snow.mSnowFlake[i].layer != LiveWallpaper.LAYER_BACKGROUND)
						mSeeAtSnowFlakeIndex = i;

				}
			}

		}

		if (mSeeAtSnowFlakeIndex > -1) {

			float tempX = Snow.mSnowFlake[mSeeAtSnowFlakeIndex].X;
			float tempY = Snow.mSnowFlake[mSeeAtSnowFlakeIndex].Y;

			FallowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY
					+ mPupilCorrectionY, tempX, tempY, 10);

			if (GetDistanceBetweenTwoPoints(pupilIdleX, pupilIdleY, tempX,
					tempY) > 120) {
				mSeeAtSnowFlakeIndex = -1;
			}

		}

	}

	/**
	 * After each wait, draws the next wait from 0 to 5. A draw of 5 recenters the pupils, and any
	 * other draw turns them toward a random screen point; the pupils hold that place until the
	 * next draw.
	 */
	private void WatchOnRandomPlaces() {

		if (watchRndTimer < watchRndTime)
			watchRndTimer += LiveWallpaper.mFPSFactor;
		else {
			watchRndTimer = 0;
			watchRndTime = mRandom.nextInt(6);

			if (watchRndTime == 5) {
				mPupilsX = pupilIdleX;
				mPupilsY = pupilIdleY;
			} else {
				int tempX = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				int tempY = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);

				FallowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY
						+ mPupilCorrectionY, tempX, tempY, 10);
			}

		}

	}

	private void BlinkEyes() {

		// Undoes CloseEyesHalfway: if the lids were moved, they go back to rest y 225 and are
		// hidden.
		if (sprite_EyeLids.getY() != 225) {
			sprite_EyeLids.setPosition(180, 225);
			eyeLidsVisible = false;
		}

		// The threshold is redrawn on every call as a value from 5 to 14, so the gap between
		// blinks varies.
		if (blinkTimer < 5 + mRandom.nextInt(10))
			blinkTimer += LiveWallpaper.mFPSFactor;
		else {
			blinking = true;
		}

		if (blinking) {
			// While eyesCloseTimer builds up to 0.2, the lids show. The first call past that sets
			// eyesOpen false, and the block below, in the same call, hides the lids and restarts
			// the wait.
			if (eyesOpen && eyesCloseTimer < 0.2) {
				eyeLidsVisible = true;
				eyesCloseTimer += LiveWallpaper.mFPSFactor;
			} else {
				eyesOpen = false;
				eyesCloseTimer = 0;
			}

			if (!eyesOpen) {
				eyeLidsVisible = false;
				eyesOpen = true;
				blinking = false;

				blinkTimer = 0;
			}

		}

	}

	/**
	 * Lowers the lids from y 197 toward 210. The first call with the lids at rest (y above 220)
	 * jumps them to 197. Each call then shows them and adds mFPSFactor to y until y reaches 210,
	 * which takes 13 units of accumulated mFPSFactor.
	 */
	private void CloseEyesHalfway() {

		if (sprite_EyeLids.getY() > 220) {
			sprite_EyeLids.setPosition(180, 197);
			mEyeLidY = 197;
		}

		{

			eyeLidsVisible = true;

			if (sprite_EyeLids.getY() < 210) {

				mEyeLidY += LiveWallpaper.mFPSFactor;
				sprite_EyeLids.setPosition(180, mEyeLidY);
			}

		}

	}

	/**
	 * Acts only in status 3: it holds the pupils at idle and shifts the glow every 0.1 of
	 * accumulated mFPSFactor.
	 */
	private void CuteEyes() {

		if (LiveWallpaper.mKittyStatus == 3) {

			mPupilsX = pupilIdleX;
			mPupilsY = pupilIdleY;

			if (twitchTimer < 0.1f) {
				twitchTimer += LiveWallpaper.mFPSFactor;
			} else {
				twitchTimer = 0;
				twich += 2;
				if (twich > 2)
					twich = 0;
				sprite_CuteEyeGlow.setPosition((199 + twich), 244);
			}

		}

	}

	public void Manage(float TouchX, float TouchY, String TouchStatus) {

		if (mTouchReleaseTimer > 0)
			mTouchReleaseTimer -= LiveWallpaper.mFPSFactor;

		// A drag turns the pupils toward the finger and sets a 2-unit hold. While the hold counts
		// down, no firefly, snowflake or random looking runs, so the pupils stay where the finger
		// left them.
		if (Settings.mTouch && TouchStatus == "move"
				&& LiveWallpaper.mKittyStatus != 1
				&& LiveWallpaper.mKittyStatus != 3) {
			mTouchReleaseTimer = 2;
			FallowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY
					+ mPupilCorrectionY, TouchX, TouchY, 10);
		}

		// Theme 0 pairs with fireflies and theme 1 with snow; each tracker runs only while its
		// particles are on.
		if (Settings.mThemeState == 0 && ThemeSettings.mFireFlies
				&& TouchStatus != "move" && mTouchReleaseTimer < 0
				&& LiveWallpaper.mKittyStatus != 1
				&& LiveWallpaper.mKittyStatus != 3)
			FollowNearestFF();

		if (Settings.mThemeState == 1 && ThemeSettings.mSnow
				&& TouchStatus != "move" && mTouchReleaseTimer < 0
				&& LiveWallpaper.mKittyStatus != 1
				&& LiveWallpaper.mKittyStatus != 3)
			FollowNearestSF();

		// Random looking takes over from tracking when the current theme's particles are off.
		if (TouchStatus != "move" && mTouchReleaseTimer < 0
				&& LiveWallpaper.mKittyStatus != 1
				&& LiveWallpaper.mKittyStatus != 3) {
			// no touch movement now and the touch release timer has run out
			if (Settings.mThemeState == 0 && !ThemeSettings.mFireFlies) {
				WatchOnRandomPlaces();
			}
			if (Settings.mThemeState == 1 && !ThemeSettings.mSnow) {
				WatchOnRandomPlaces();
			}
		}

		CuteEyes();

		// Status 3 swaps the normal glow for the twitching glow; the big pupils stay hidden in
		// both branches.
		if (LiveWallpaper.mKittyStatus == 3) {
			sprite_EyeGlow.setVisible(false);
			sprite_CuteEyeGlow.setVisible(true);
			sprite_BigPupils.setVisible(false);
		} else {
			sprite_EyeGlow.setVisible(true);
			sprite_CuteEyeGlow.setVisible(false);
			sprite_BigPupils.setVisible(false);
		}

		// Status 1 lowers the lids instead of blinking; once status leaves 1, BlinkEyes puts the
		// lids back at rest.
		if (LiveWallpaper.mKittyStatus != 1)
			BlinkEyes();

		if (LiveWallpaper.mKittyStatus == 1)
			CloseEyesHalfway();

		// Applied last, so all helper writes from this frame take effect together.
		sprite_Pupils.setPosition(mPupilsX, mPupilsY);

		sprite_EyeLids.setVisible(eyeLidsVisible);

	}

}
