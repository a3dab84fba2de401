package com.brimero.siamese;

import java.util.Random;

public class KittyStatus
{
	private float mPurrTimer;
	private Random mRandom = new Random();		
	private float mCuteEyeTimer=0;	
	private String pTouchStatus = new String();
	
	/**
	 * Runs once per frame, before the other Manage calls. The update loop resets mKittyStatus to 0
	 * after every frame, so the status is derived anew here each time.
	 */
	public void Manage(float pTouchX, float pTouchY)
    {
		pTouchStatus=BaseLiveWallpaperServiceA.mTouchStatus;
		
		// Petting counts only inside 35%–75% of the real screen width and 21%–72% of its height,
		// in raw pixels. On a 480-wide screen that is x between 168 and 360.
		if(pTouchStatus =="move")
			if(Settings.mTouch)//touch allowed
				if(pTouchX>LiveWallpaper.mRealScreenWidth*0.35f && pTouchX<LiveWallpaper.mRealScreenWidth*0.75f)//know your limits 
					if(pTouchY>LiveWallpaper.mRealScreenHeight*0.21f && pTouchY<LiveWallpaper.mRealScreenHeight*0.72f)
						mPurrTimer+=LiveWallpaper.mFPSFactor;
		
		// mPurrTimer adds frame seconds while stroking, so 1 is about one second. At 0.04 per
		// frame that is 26 frames.
		if(mPurrTimer>1) //give him time to feel the comfort
			LiveWallpaper.mKittyStatus=1;
		
		if(LiveWallpaper.mMySound.mPurrSound.isPlaying()) //keep purring while the purr sound plays
			LiveWallpaper.mKittyStatus=1;		
		
		//he doesn't want to be petted anymore	
		if(pTouchStatus=="move"); else
		if(mPurrTimer>0)
    		mPurrTimer-=LiveWallpaper.mFPSFactor;
		
		//test if the user starts to touch him
		if(pTouchStatus=="down")
			if(Settings.mTouch)//touch allowed
			if(pTouchX>LiveWallpaper.mRealScreenWidth*0.35f && pTouchX<LiveWallpaper.mRealScreenWidth*0.75f)//know your limits 
				if(pTouchY>LiveWallpaper.mRealScreenHeight*0.21f && pTouchY<LiveWallpaper.mRealScreenHeight*0.72f)
					if(LiveWallpaper.mKittyStatus!=1)
						if(LiveWallpaper.mKittyStatus!=3)
							LiveWallpaper.mKittyStatus=2; //petting
		
		//the higher the emotion interval, the longer between manifestations
		if(LiveWallpaper.mKittyStatus==1)
			mCuteEyeTimer = 0;
      	
		if(mCuteEyeTimer<Settings.mEmoInterval)
			mCuteEyeTimer+=LiveWallpaper.mFPSFactor;
		
		// Any purring frame resets mCuteEyeTimer, so cute eyes need mEmoInterval seconds without
		// purring.
		if (Settings.mCuteEyes && mCuteEyeTimer>Settings.mEmoInterval && LiveWallpaper.mKittyStatus!=1)// if he is not purring
        	LiveWallpaper.mKittyStatus=3; //cute eyes
    }
	
		
}
