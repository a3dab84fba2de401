/*
 * Animates up to three additive heart sprites that rise from y 170, growing and fading as they go.
 * New hearts spawn only while LiveWallpaper.mKittyStatus is 1. A heartY below zero marks a heart
 * as idle. AddToScene must run after LoadTextures and sets every heart idle.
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

public class Heart {

	/*******************************************************************************
	 * Class Heart
	 ******************************************************************************/
	public class HeatClass {

		private float heartX;
		private float heartY;
		private float startY;
		private Sprite sprite;
		private float scale;
		private float timer;
		private float alpha;
		private boolean active;
		
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////

	static int HEART_COUNT = 3;

	public static HeatClass[] mHeatClass = new HeatClass[HEART_COUNT];

	Random mRandom = new Random();

	private boolean mPurringOnStart = true;

	private TextureRegion texRegion;

	public void LoadTextures(BuildableTexture mMainTexture, Context context) {

		texRegion = TextureRegionFactory.createFromAsset(mMainTexture, context,
				"gfx/heart.png");

	}

	public void AddToScene(Scene scene) {

		for (int i = 0; i < HEART_COUNT; i++) {
			mHeatClass[i] = new HeatClass();
			mHeatClass[i].sprite = new Sprite(0f, 0f, texRegion);
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mHeatClass[i].sprite);
			mHeatClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mHeatClass[i].sprite.setAlpha(0.3f);
			mHeatClass[i].heartX = 220 + mRandom.nextInt(30);
			// -1 marks the heart idle, so Manage may spawn it.
			mHeatClass[i].heartY = -1;
		}

	}
	
	public void SetVisible(Boolean pVisible) {
		for (int i = 0; i < HEART_COUNT; i++) {
			mHeatClass[i].sprite.setVisible(pVisible);
		}
	}

	/**
	 * Spawns a heart only if no heart still sits below y 110. Each new heart therefore waits until
	 * the last one has risen at least 60 pixels, which at 20 per unit of mFPSFactor takes 3 units.
	 * When blocked, the heart stays idle and is retried on the next frame.
	 */
	private void reset(HeatClass heatClass) {

		boolean freePlace = true;

		for (int i = 0; i < HEART_COUNT; i++) {
			if (mHeatClass[i].heartY > 110)
				freePlace = false;
		}

		if (freePlace) {
			heatClass.heartY = 170;
			heatClass.scale = 1f;
			heatClass.alpha = 0.35f;	
		}

	}

	public void Manage() {

		for (int i = 0; i < HEART_COUNT; i++) {

			if (mHeatClass[i].heartY < 0 && LiveWallpaper.mKittyStatus == 1)
				reset(mHeatClass[i]);
			
			// Active hearts rise by 20 per unit of mFPSFactor and stop updating once they pass y
			// 0.
			if (mHeatClass[i].heartY > 0) {
				
				mHeatClass[i].heartY -= 20 * LiveWallpaper.mFPSFactor;

				// Any step takes y below 170, so growth and fading begin on the first step; alpha
				// is held at 0.01 instead of going negative.
				if (mHeatClass[i].heartY < 170) {
					mHeatClass[i].scale += 0.15 * LiveWallpaper.mFPSFactor;
					mHeatClass[i].alpha -= 0.02 * LiveWallpaper.mFPSFactor;
					if (mHeatClass[i].alpha < 0)
						mHeatClass[i].alpha = 0.01f;
				}
				mHeatClass[i].sprite.setScale(mHeatClass[i].scale);
				mHeatClass[i].sprite.setAlpha(mHeatClass[i].alpha);
				mHeatClass[i].sprite.setPosition(mHeatClass[i].heartX, mHeatClass[i].heartY);
			}
		}

	}

}
