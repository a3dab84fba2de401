package com.brimero.siamese;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts LiveWallpaper as the host does, and drives it with frames and touches. */
final class WallpaperHost {
	final ServiceController<LiveWallpaper> service;
	final WallpaperService.Engine engine;

	private WallpaperHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		service = Robolectric.buildService(LiveWallpaper.class).create();
		engine = service.get().onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
	}

	static WallpaperHost start() {
		return new WallpaperHost();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static void store(String key, Object value) {
		android.content.SharedPreferences.Editor editor = context().getSharedPreferences(Settings.PREFS_NAME, 0).edit();
		if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else
			editor.putBoolean(key, (Boolean) value);
		editor.commit();
	}

	/** A firefly's sprite, which FireFly keeps private. */
	static Sprite sprite(FireFlies.FireFly fireFly) {
		try {
			java.lang.reflect.Field field = FireFlies.FireFly.class.getDeclaredField("sprite");
			field.setAccessible(true);
			return (Sprite) field.get(fireFly);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void frames(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
