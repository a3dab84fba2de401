/*
 * Animates falling snow with a pool of 50 sprites in a static array. LoadTextures must run first:
 * it loads the flake texture and gives each entry a random position, scale, drift direction and
 * drift amount. AddToScene then builds the sprites and attaches each one to the background or
 * foreground layer according to its scale. Manage moves and recycles only the first
 * ThemeSettings.mSnowCount flakes, and only while the snow theme is active and snow is enabled.
 * SetVisible and RemoveUnvisible are driven from Settings.SetThemes.
 */
package com.brimero.siamese;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Snow {
	
	Random mRandom = new Random();
	/**
	 * Per-flake state: X and Y are copied into the sprite on each move, direction is -1 or 1,
	 * fallAngle scales the sideways drift, and startPos records the edge used on the last respawn.
	 */
	public class SnowFlakeArray
	{
		public float tmpX;
		public Sprite sprite;
		public float X;
		public float Y;
		private TextureRegion textureRegion;
		private float Scale;
		private float Width;
		private float fallAngle;
		private int direction;
		private int startPos;
		public int layer;
	}
	 
	/**
	 * mSnowCount must not exceed this, because Manage uses it as an index into the pool.
	 */
	static int SNOWFLAKE_MAX_COUNT = 50;
	public static SnowFlakeArray[] mSnowFlake = new SnowFlakeArray[SNOWFLAKE_MAX_COUNT];
	
	private int snowFlakeWidth;
	private int snowFlakeHeight;
	private float homeScreenX;
	private TextureRegion textureRegion;
	private int snowDir;
	
	public void LoadTextures(BuildableTexture mMainTexture, Context context)
	{		
		// snowflake
		this.textureRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/snowflake.png");
		this.snowFlakeWidth = this.textureRegion.getWidth();
		this.snowFlakeHeight = this.textureRegion.getHeight();
				
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{	
			mSnowFlake[i] = new SnowFlakeArray();
			
			mSnowFlake[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			mSnowFlake[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
			
			// Scale falls in [0.3, 1.3); it sets the flake's size, its speed and, in AddToScene,
			// its layer.
			mSnowFlake[i].Scale = mRandom.nextFloat() + 0.3f;
			
			// nextInt(2) gives 0 or 1; mapping 0 to -1 makes left and right drift equally likely.
			mSnowFlake[i].direction = mRandom.nextInt(2);
			if(mSnowFlake[i].direction == 0)
				mSnowFlake[i].direction = -1;
			
			
			mSnowFlake[i].fallAngle = mRandom.nextFloat();
			
			mSnowFlake[i].textureRegion = this.textureRegion;
			
		}
		
		
		
		
	}

	public void AddToScene(Scene scene) 
	{
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{			
			// setAlpha also scales the RGB tint, so alpha 0.5 gives colour (0.5, 0.5, 0.5) and the
			// flake darkens as it fades.
			mSnowFlake[i].sprite = new Sprite(0, 0, mSnowFlake[i].textureRegion) {
				@Override
				public void setAlpha(float pAlpha) {
				
					super.setAlpha(pAlpha);
					super.setColor(pAlpha, pAlpha, pAlpha);
				}
			};
			mSnowFlake[i].sprite.setScale(mSnowFlake[i].Scale);
			
			// Set layer
			if(mSnowFlake[i].Scale < 0.75) {
				mSnowFlake[i].layer = LiveWallpaper.LAYER_BACKGROUND;
				scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mSnowFlake[i].sprite);
			}
			else
			{
				mSnowFlake[i].layer = LiveWallpaper.LAYER_FOREGROUND;
				scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(mSnowFlake[i].sprite);
			}
		}		
	}
	
	// Method Manager
	public void Manage() {
		// Enter only on snow theme
		if(!(Settings.mThemeState == 1 && ThemeSettings.mSnow))
			return;		// do not go further
			
		// Only the first mSnowCount flakes move; the others stay still, and RemoveUnvisible keeps
		// them hidden.
		for (int i = 0; i < ThemeSettings.mSnowCount; i++) 
		{
			Move(i);
			CheckBoundary(mSnowFlake[i] , this.snowFlakeWidth * mSnowFlake[i].Scale, this.snowFlakeHeight * mSnowFlake[i].Scale);
		}
	}
	
	// Set snow visible 
	public void SetVisible(boolean visible) {
		
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite.setVisible(visible);
		}
	}
	
	// Hide snowflakes beyond the current count
	public void RemoveUnvisible() {
		 
		for(int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) {
			 if(i > ThemeSettings.mSnowCount - 1)
				 mSnowFlake[i].sprite.setVisible(false);
		 }
	}
	
	private void Move(int i) {
		// Both axes scale with mFPSFactor, mSnowSpeed and Scale, so bigger flakes move faster.
		// E.g. factor 1, speed 90, scale 0.5, angle 0.2 and direction -1 change X by -9 and Y by
		// 45.
		mSnowFlake[i].X += LiveWallpaper.mFPSFactor * ThemeSettings.mSnowSpeed * mSnowFlake[i].Scale * mSnowFlake[i].fallAngle * mSnowFlake[i].direction;
		mSnowFlake[i].Y += LiveWallpaper.mFPSFactor * ThemeSettings.mSnowSpeed * mSnowFlake[i].Scale;
		mSnowFlake[i].sprite.setPosition(mSnowFlake[i].X, mSnowFlake[i].Y);
	}
	
	// Set the snow if out of scene
	private void CheckBoundary(SnowFlakeArray p, float width, float height)
	{
		// A flake is recycled once it is fully past the left edge, past the right edge or below
		// the bottom; the top edge is not checked.
		if ((p.X + this.snowFlakeWidth * p.Scale < 0) 
				|| (p.X > LiveWallpaper.SCREEN_WIDTH) 
				|| (p.Y > LiveWallpaper.SCREEN_HEIGHT))
		{
			// nextInt(4) picks the respawn edge: 0 is the left side moving right, 1 and 2 are just
			// above the top, and 3 is the right edge moving left.
			p.startPos = mRandom.nextInt(4);
			if(p.startPos == 0)
			{
				p.direction = 1;
				
				p.fallAngle = mRandom.nextFloat();
				
				// The flake starts one scaled width left of the screen, so it slides in from off
				// screen.
				p.X = -this.snowFlakeWidth * p.Scale;
				p.Y = mRandom.nextInt(400);
			}
			if(p.startPos == 1)
			{
				p.direction = mRandom.nextInt(2);
				if(p.direction == 0)
					p.direction = -1;
				
				// 0.001 leaves almost no sideways drift, so the flake falls nearly straight.
				p.fallAngle = 0.001f;
				
				p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				p.Y = -this.snowFlakeHeight * p.Scale;
			}
			if(p.startPos == 2)
			{
				p.direction = mRandom.nextInt(2);
				if(p.direction == 0)
					p.direction = -1;
				
				p.fallAngle = 0.001f;
				
				p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				p.Y = -this.snowFlakeHeight * p.Scale;
			}
			if(p.startPos == 3)
			{
				p.direction = -1;
				p.fallAngle = mRandom.nextFloat();
				
				p.X = LiveWallpaper.SCREEN_WIDTH;
				p.Y = mRandom.nextInt(400);
			}
		}
	}
}
