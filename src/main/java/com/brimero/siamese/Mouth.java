/*
 * Shows a mouth sprite on the middle layer only while the mew sound is playing and sound is
 * enabled.
 */
package com.brimero.siamese;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Mouth {
	public Sprite sprite_mouth;
	private TextureRegion texRegion_mouth;
	
	public void LoadTextures(BuildableTexture mMainTexture, Context context)
	{
		texRegion_mouth = TextureRegionFactory.createFromAsset(mMainTexture,context, "gfx/mouth.png");	
	}
	
	public void AddToScene(Scene scene)
	{
		// The sprite is placed at camera coordinates (216,304) and starts hidden. Call
		// LoadTextures first, because it creates the region this sprite uses.
		sprite_mouth = new Sprite(216,304, texRegion_mouth);		
		scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_mouth);
		sprite_mouth.setVisible(false);
	}
	
	public void Manage()
	{
		if(LiveWallpaper.mMySound.mMewSound.isPlaying() && Settings.mSound)
			sprite_mouth.setVisible(true);
		else
			sprite_mouth.setVisible(false);
		
	}
}
