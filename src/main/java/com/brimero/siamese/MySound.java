/*
 * Owns the mew and purr MediaPlayers. LiveWallpaper calls Load once, Manage every frame,
 * PauseAndResetPurringSound on pause and Release on destroy. Manage starts purring while the
 * finger moves during purring status, and starts a mew once a timer has built up during cute-eyes
 * status.
 */
package com.brimero.siamese;

import android.content.Context;
import android.media.MediaPlayer;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;

public class MySound {
	public MediaPlayer mMewSound;
	public MediaPlayer mPurrSound;
	private float mPurrTimer;
	private float mMewTimer;
	
	public void Load(Context pContext, MusicManager pMusicManager, SoundManager pSoundManager)
    {		
		mMewSound = MediaPlayer.create(pContext, R.raw.cat_mewing);	
		mPurrSound = MediaPlayer.create(pContext, R.raw.cat_purr);
	}	
	
	public void SetVolume(float pVolume)
    {
    	mMewSound.setVolume(pVolume, pVolume);
    	mPurrSound.setVolume(pVolume, pVolume);    	
    }
	
	public void Release()
	{
		ReleaseSound(mMewSound);
		ReleaseSound(mPurrSound);
	}
    
	private void ReleaseSound (MediaPlayer pSound)
    {
    	if(pSound != null)
        {                                                                             
        	// A playing player is stopped before it is released; a null player, such as one that
        	// Load never created, is skipped.
        	if(pSound.isPlaying())
            	pSound.stop();                                                                 
            pSound.release();                                                                   
        }
    }
	
	private void Fondling(float pTouchX, float pTouchY, String pTouchStatus)
    {
    	if(pTouchStatus=="move") 
        {
        	if(LiveWallpaper.mKittyStatus==1)
        	{
        		if(mPurrSound != null)		
        			if(!mPurrSound.isPlaying())
        			{
        				// The purr starts only when it is not already playing, so repeated move
        				// frames do not restart it.
        				mPurrSound.start();
        				mPurrTimer=0;
        			}
        	}        	
        }  
    }
 
    private void Mewing()
    {
    	if(LiveWallpaper.mKittyStatus==3)
    	{
    		// The timer grows only on frames with status 3. At a 0.05 step, about 140 such frames
    		// pass before it exceeds 7, and it returns to 0 once a mew starts.
    		if(mMewTimer<7)
    			mMewTimer+=mPurrTimer+LiveWallpaper.mFPSFactor;
    			
    		if(mMewTimer>7)
    		{
    			if(mMewSound != null)
    				if(!mMewSound.isPlaying())
    				{
    					mMewSound.start();
    					mMewTimer=0;
    				}    			    		
    		}
    	}
    }
    
	public void Manage()
	{
    	Fondling(BaseLiveWallpaperServiceA.mTouchX,BaseLiveWallpaperServiceA.mTouchY, BaseLiveWallpaperServiceA.mTouchStatus);
        Mewing();       
	}
 	

	
	public void PauseAndResetPurringSound()
	{
		if(Settings.mSound)
			if(mPurrSound.isPlaying())
			{
				// Rewinding to 0 makes the next start play the purr from its beginning.
				mPurrSound.pause();
				mPurrSound.seekTo(0);
			}
	}

}
