/*
 * Keeps a pool of 60 fireflies in the static mFF array, which Eyes also reads to choose one to
 * watch. LoadTexture must run first: it creates each FireFly with a random position, scale, speed,
 * fade and sway. AddToScene then builds the sprites and splits them across layers by scale. Each
 * frame, Manage moves, wraps and fades only the first ThemeSettings.mFireFliesCount entries, and
 * RemoveUnVisible hides the rest.
 */
package com.brimero.siamese;

import android.content.Context;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class FireFlies {

	/***************************************************************************************************
	 * Class FireFly
	 **************************************************************************************************/
	public class FireFly {
		private TextureRegion textureRegion;
		private Sprite sprite;

		float X;
		float Y;
		float Speed;
		float Scale;
		float Size;
		float Alpha;
		int Layer;
		/**
		 * A value of 0 makes the firefly drift down the screen, and 1 makes it drift up.
		 */
		int startQuadrant;
		boolean alphaUp;

		double mSinCounter;
		float mSideAmplitude;
		int mSideDir;
	}
	/**************************************************************************************************/
	
	
	
	static int FIREFLY_MAX_COUNT = 60;

	public static FireFly[] mFF = new FireFly[FIREFLY_MAX_COUNT];

	Random mRandom = new Random();

	public void LoadTexture(BuildableTexture mMainTexture, Context context) {

		TextureRegion texRegion_FireFly = TextureRegionFactory
				.createFromAsset(mMainTexture, context, "gfx/fireflies.png");

		for (int i = 0; i < FIREFLY_MAX_COUNT; i++) {

			mFF[i] = new FireFly();

			mFF[i].textureRegion = texRegion_FireFly;
			mFF[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			mFF[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
			// Scale falls in [0.2, 2.2) and speed is three times the scale, so bigger fireflies
			// move faster.
			mFF[i].Scale = mRandom.nextFloat() * 2 + 0.2f;
			mFF[i].Size = texRegion_FireFly.getWidth() * mFF[i].Scale;
			mFF[i].Speed = mFF[i].Scale * 3;

			// These are two separate draws. The field ends true only when the first is 0 and the
			// second is 0, so about one firefly in four starts fading in.
			if (mRandom.nextInt(2) == 0)
				mFF[i].alphaUp = true;
			if (mRandom.nextInt(2) == 1)
				mFF[i].alphaUp = false;

			mFF[i].Alpha = mRandom.nextFloat();
			mFF[i].startQuadrant = mRandom.nextInt(2);

			// Sway amplitude ranges from 0 to 9.5 in steps of 0.5, and the phase starts between
			// 1.56 and 2.55.
			mFF[i].mSideAmplitude = (float) (mRandom.nextInt(20) * 0.5);
			mFF[i].mSinCounter = 1.56 + mRandom.nextInt(100) * 0.01;
			mFF[i].mSideDir = mRandom.nextInt(2);
		}

	}

	public void AddToScene(Scene scene)

	{
		for (int i = 0; i < FIREFLY_MAX_COUNT; i++) {

			// FIREFLY
			mFF[i].sprite = new Sprite(mFF[i].X, mFF[i].Y,
					mFF[i].textureRegion);
			// Additive blending, so fireflies brighten whatever lies under them.
			mFF[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mFF[i].sprite.setScale(mFF[i].Scale);

			// A scale below 1.3 puts the firefly on the background layer, which Eyes skips when
			// choosing one to watch.
			if (mFF[i].Scale < 1.3)
				mFF[i].Layer = LiveWallpaper.LAYER_BACKGROUND; // smaller fireflies go to layer 0
			else
				mFF[i].Layer = LiveWallpaper.LAYER_FOREGROUND; // bigger fireflies go to layer 3
			scene.getChild(mFF[i].Layer).attachChild(mFF[i].sprite);

		}

	}

	public void SetVisible(boolean visible) {
		for (int i = 0; i < FIREFLY_MAX_COUNT; i++)
			mFF[i].sprite.setVisible(visible);
	}

	public void RemoveUnVisible() {
		for (int i = 0; i < FIREFLY_MAX_COUNT; i++) {
			// Hides indices from mFireFliesCount upward; for example, a count of 20 hides 20 to
			// 59.
			if (i > ThemeSettings.mFireFliesCount - 1)
				mFF[i].sprite.setVisible(false);
		}
	}

	public void SetColor() {	
		for (int i = 0; i < FIREFLY_MAX_COUNT; i++)
			mFF[i].sprite.setColor(Settings.mRedColor / 255.0f, Settings.mGreenColor / 255.0f,
					Settings.mBlueColor / 255.0f);	
	}

	/**
	 * Moves alpha up or down by mFPSFactor per call and reverses direction at 0 and 1, clamping
	 * the value there.
	 */
	private void DynamicAlpha(FireFly ff) {

		if (ff.alphaUp)
			ff.Alpha += LiveWallpaper.mFPSFactor;

		if (!ff.alphaUp)
			ff.Alpha -= LiveWallpaper.mFPSFactor;

		if (ff.Alpha > 1) {
			ff.alphaUp = false;
			ff.Alpha = 1;
		}

		if (ff.Alpha < 0) {
			ff.alphaUp = true;
			ff.Alpha = 0;
		}

		ff.sprite.setAlpha(ff.Alpha);

	}

	private void Move(FireFly ff) {

		if (ff.startQuadrant == 0)
			ff.Y += LiveWallpaper.mFPSFactor * (ff.Speed + ThemeSettings.mFireFliesSpeed);
		if (ff.startQuadrant == 1)
			ff.Y -= LiveWallpaper.mFPSFactor * (ff.Speed + ThemeSettings.mFireFliesSpeed);
		
		// The sway phase advances in proportion to speed, so faster fireflies also sway faster.
		// mSideDir picks sine or cosine, which puts fireflies out of step with each other.
		ff.mSinCounter += LiveWallpaper.mFPSFactor * (ff.Speed + ThemeSettings.mFireFliesSpeed) * 0.01;

		if (ff.mSideDir == 0)
			ff.X += Math.sin(ff.mSinCounter) * ff.mSideAmplitude * LiveWallpaper.mFPSFactor 
			* (ff.Speed + ThemeSettings.mFireFliesSpeed) * 0.25;
		if (ff.mSideDir == 1)
			ff.X += Math.cos(ff.mSinCounter) * ff.mSideAmplitude * LiveWallpaper.mFPSFactor 
			* (ff.Speed + ThemeSettings.mFireFliesSpeed)  * 0.25;

	}

	/**
	 * Wraps a firefly that has left the screen. Downward ones restart at a random x just above the
	 * top, upward ones at the bottom edge, each with a new random alpha.
	 */
	private void CheckBoundary(FireFly ff, float width, float height) {

		if (ff.startQuadrant == 0)
			if (ff.X > LiveWallpaper.SCREEN_WIDTH || ff.X + width < 0 || ff.Y > LiveWallpaper.SCREEN_HEIGHT) {

				ff.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				ff.Y = -ff.Size;
				ff.Alpha = mRandom.nextFloat();
			}
		if (ff.startQuadrant == 1)
			if (ff.X > LiveWallpaper.SCREEN_WIDTH || ff.X + width < 0 || ff.Y + height < 0) {

				ff.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				ff.Y = LiveWallpaper.SCREEN_HEIGHT;
				ff.Alpha = mRandom.nextFloat();
			}

	}

	public void Manage() {

		if (Settings.mThemeState == 0 && ThemeSettings.mFireFlies) {

			for (int i = 0; i < ThemeSettings.mFireFliesCount; i++) {
				Move(mFF[i]);
				CheckBoundary(mFF[i], mFF[i].Size, mFF[i].Size);
				DynamicAlpha(mFF[i]);

				mFF[i].sprite.setPosition(mFF[i].X, mFF[i].Y);

			}

		}
	}

}
