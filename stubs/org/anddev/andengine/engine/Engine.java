/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Holds the scene and, while started, runs frames on the main looper that update it. */
public class Engine {
	private static final long FRAME_MILLIS = 40;

	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	/**
	 * Frames run here on the main looper every 40 ms, whereas AndEngine runs its updates on its
	 * own thread.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null)
				mScene.onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * The options are ignored here, whereas AndEngine's Engine keeps them and takes its camera
	 * from them.
	 */
	public Engine(final EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (mRunning)
			return;
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}
}
