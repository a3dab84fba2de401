/*
 * Animates two ear sprites by rotation each time Manage is called, branching on
 * LiveWallpaper.mKittyStatus. When the status is 1, both ears lower gradually. Any other status
 * makes one randomly chosen ear twitch up briefly at a fixed interval. All timers and steps
 * advance by LiveWallpaper.mFPSFactor per call. The sprites must exist (LoadTextures then
 * AddToScene) before Manage or SetVisibility runs.
 */
package com.brimero.siamese;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Ears {

	public Sprite sprite_earLeft;
	public Sprite sprite_earRight;
	private TextureRegion texRegion_earLeft;
	private TextureRegion texRegion_earRight;
	private float twichTimer;
	Random mRandom = new Random();
	private boolean twiching;
	private int twichingEar;
	private float earDownTimer;
	private boolean earUp;
	/**
	 * This resets on every non-purring call, so each new purring phase starts again from angle 0.
	 */
	private boolean startPurring;
	private float rotAngleLeft;
	private float rotAngleRight;

	public void LoadTextures(BuildableTexture mMainTexture, Context context) {
		texRegion_earLeft = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/left_ear.png");
		texRegion_earRight = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/right_ear.png");
	}

	public void AddToScene(Scene scene) {
		sprite_earLeft = new Sprite(155, 105, texRegion_earLeft);
		sprite_earLeft.setRotationCenter(sprite_earLeft.getWidth(),
				sprite_earLeft.getHeight());
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_earLeft);
		sprite_earRight = new Sprite(274, 109, texRegion_earRight);
		sprite_earRight.setRotationCenter(0, sprite_earRight.getHeight());
		scene.getChild(LiveWallpaper.LAYER_MIDLE1).attachChild(sprite_earRight);
	}

	public void Manage() {
		// STANDING
		if (LiveWallpaper.mKittyStatus != 1) {
			TwichEars(5);
			startPurring = false;
		}

		// PURRING
		if (LiveWallpaper.mKittyStatus == 1) {
			SlowlyLowerEars();
		}

		// rotate ears
		sprite_earLeft.setRotation(rotAngleLeft);
		sprite_earRight.setRotation(rotAngleRight);
	}

	private void TwichEars(int interval) {
		// Leftover angles from purring or the previous call are zeroed here. An ear that is still
		// up is set back to ±15 later in the same call, so its drawn angle does not change.
		if (rotAngleLeft < 0) {
			rotAngleLeft = 0;
		}
		if (rotAngleRight > 0) {
			rotAngleRight = 0;
		}

		// wait for the interval before the next twitch
		if (twichTimer < interval) {
			// With interval 5 and an mFPSFactor of 0.5, the timer reaches 5 after 10 calls, and
			// the 11th call starts a twitch.
			twichTimer += LiveWallpaper.mFPSFactor;
		} else {
			// reset
			twichTimer = 0;
			// twich one ear
			twiching = true;
			earUp = true;
			// pick which ear twitches
			twichingEar = mRandom.nextInt(2);
		}
		// TWICH THE EAR
		if (twiching) {
			// This is tested before the earUp branch. The call that clears earUp still draws the
			// ear raised, and the next call lowers it and ends the twitch.
			if (!earUp) {
				if (twichingEar == 0) {
					rotAngleLeft = 0;
				}
				if (twichingEar == 1) {
					rotAngleRight = 0;
				}
				twiching = false;
			}
			if (earUp) {
				if (twichingEar == 0) {
					rotAngleLeft = -15;
				}
				if (twichingEar == 1) {
					rotAngleRight = 15;
				}
				// time to put back the ear
				if (earDownTimer < 0.2f) {
					earDownTimer += LiveWallpaper.mFPSFactor;
				} else {
					earDownTimer = 0;
					earUp = false;
				}
			}
		}
	}

	public void SetVisibility(boolean pVisible) {
		sprite_earLeft.setVisible(pVisible);
		sprite_earRight.setVisible(pVisible);
	}

	private void SlowlyLowerEars() {
		if (!startPurring) {
			// fix initial ears position
			rotAngleLeft = 0;
			rotAngleRight = 0;
			// start moving ears down
			startPurring = true;
		}
		// Each call moves an ear by 3 × mFPSFactor, and the limit is checked before the step, so
		// the angle can overshoot. With a factor of 0.4, twelve steps give -14.4, and one more
		// gives -15.6.
		if (rotAngleLeft > -15) {
			rotAngleLeft -= LiveWallpaper.mFPSFactor * 3;
		}
		if (rotAngleRight < 15) {
			rotAngleRight += LiveWallpaper.mFPSFactor * 3;
		}
	}

}
