/*
 * Loads four image assets into a shared texture and turns them into sprites on layers of the
 * scene, using layer ids and screen size from LiveWallpaper. There are two full-screen
 * backgrounds, a scaled body and whiskers. LoadTextures must run before AddToScene, because the
 * sprites are built from the regions it fills. SetVisible then shows or hides one background by
 * index, and Manage does nothing.
 */
package com.brimero.siamese;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.util.GLHelper;

public class BackgrounsAndBody {

	/**
	 * Index 0 holds bg00.jpg and index 1 holds bg01.jpg; BGsprite uses the same indices.
	 */
	private TextureRegion[] BGtexRegion = new TextureRegion[2];
	public Sprite spriteBody;
	private TextureRegion textureRegion_Body;
	public Sprite[] BGsprite = new Sprite[2];
	private TextureRegion texReg_whiskers;
	private Sprite sprite_whiskers;

	public void LoadTextures(BuildableTexture mMainTexture, Context context) {
		BGtexRegion[0] = TextureRegionFactory.createFromAsset(mMainTexture,context,"gfx/bg00.jpg");
		BGtexRegion[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bg01.jpg");
		textureRegion_Body = TextureRegionFactory.createFromAsset(mMainTexture,context,"gfx/body.png");
		texReg_whiskers = TextureRegionFactory.createFromAsset(mMainTexture,context,"gfx/whiskers.png");
	}

	public void AddToScene(Scene scene) {
		for (int i = 0; i < BGsprite.length; i++) {
			BGsprite[i] = new Sprite(0, 0, BGtexRegion[i]) {
				@Override
				protected void onInitDraw(GL10 pGL) {
					super.onInitDraw(pGL);
					// Texturing, texture-coordinate arrays and dithering are switched on each time
					// this sprite starts drawing.
					GLHelper.enableTextures(pGL);
					GLHelper.enableTexCoordArray(pGL);
					GLHelper.enableDither(pGL);
				}

				@Override
				public void setAlpha(float pAlpha) {
					super.setAlpha(pAlpha);
					// Setting RGB to the alpha value makes fading also darken the image; alpha 0.5
					// gives colour (0.5, 0.5, 0.5) at half opacity.
					super.setColor(pAlpha, pAlpha, pAlpha);
				}
			};
			// The background is stretched to the screen size whatever the image's own dimensions
			// are.
			BGsprite[i].setWidth(LiveWallpaper.SCREEN_WIDTH);
			BGsprite[i].setHeight(LiveWallpaper.SCREEN_HEIGHT);
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(BGsprite[i]);
		}
		spriteBody = new Sprite(36, 133, textureRegion_Body);
		// The body is scaled by 1.388 on both axes, so a region 100 wide becomes 138.8 wide.
		spriteBody.setWidth(spriteBody.getWidth() * 1.388f);
		spriteBody.setHeight(spriteBody.getHeight() * 1.388f);
		scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(spriteBody);
		sprite_whiskers = new Sprite(65, 278, texReg_whiskers);
		scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(sprite_whiskers);
	}

	/**
	 * pBackgroundIndex must be 0 or 1, and AddToScene must already have created the sprites.
	 */
	public void SetVisible(int pBackgroundIndex, boolean pVisible) {
		BGsprite[pBackgroundIndex].setVisible(pVisible);
	}
	
	public void Manage() {
	}
}
