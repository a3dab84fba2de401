package com.brimero.siamese;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Wallpaper service that loads an AndEngine engine and scene when created, runs its frames while
 * the wallpaper is visible and passes touches on through the static touch fields.
 */
public abstract class BaseLiveWallpaperServiceA extends WallpaperService {

	/** Last touch in raw screen pixels. */
	public static float mTouchX, mTouchY;
	/** "down" or "move" for the frame after such a touch event, else "none". */
	public static String mTouchStatus = "none";

	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	/** Called when the wallpaper stops being visible. */
	protected void onPause() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	protected class WallpaperEngine extends Engine {

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			mTouchX = event.getRawX();
			mTouchY = event.getRawY();
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				mTouchStatus = "down";
			if (event.getAction() == MotionEvent.ACTION_MOVE)
				mTouchStatus = "move";
			super.onTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				mEngine.start();
			} else {
				mEngine.stop();
				onPause();
			}
		}
	}
}
