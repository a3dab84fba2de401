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
	/** A point on the cat, in raw pixels of the 320x470 display. */
	static final float CAT_X = 180, CAT_Y = 200;

	final ServiceController<LiveWallpaper> service;
	final WallpaperService.Engine engine;

	private WallpaperHost() {
		// The parts are static: each start gets fresh ones, as a new process would.
		LiveWallpaper.mBackgrounsAndBody = new BackgrounsAndBody();
		LiveWallpaper.mEars = new Ears();
		LiveWallpaper.mEyes = new Eyes();
		LiveWallpaper.mFireFlies = new FireFlies();
		LiveWallpaper.mSnow = new Snow();
		LiveWallpaper.mMySound = new MySound();
		LiveWallpaper.mAccessories = new Accessories();
		LiveWallpaper.mKStatus = new KittyStatus();
		BaseLiveWallpaperServiceA.mTouchStatus = "none";
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		service = Robolectric.buildService(LiveWallpaper.class).create();
		engine = service.get().onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
	}

	static WallpaperHost start() {
		return new WallpaperHost();
	}

	/** Destroys this wallpaper and starts a new one, as after a restart of the device. */
	WallpaperHost restart() {
		service.destroy();
		return new WallpaperHost();
	}

	/** Records the cat's status each frame, which the frame's end clears, into the returned cell. */
	static int[] watchStatus() {
		final int[] status = {-1};
		LiveWallpaper.mKStatus = new KittyStatus() {
			@Override
			public void Manage(float pTouchX, float pTouchY) {
				super.Manage(pTouchX, pTouchY);
				status[0] = LiveWallpaper.mKittyStatus;
			}
		};
		return status;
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

	/** The sprite of a firefly or a heart, which they keep private. */
	static Sprite sprite(Object particle) {
		try {
			java.lang.reflect.Field field = particle.getClass().getDeclaredField("sprite");
			field.setAccessible(true);
			return (Sprite) field.get(particle);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the preference with this key or title on a settings screen, as a user would. */
	static void tap(android.preference.PreferenceActivity activity, String keyOrTitle) {
		android.widget.ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			android.preference.Preference preference = (android.preference.Preference) adapter.getItem(i);
			if (keyOrTitle.equals(preference.getKey()) || keyOrTitle.equals(String.valueOf(preference.getTitle()))) {
				activity.getListView().performItemClick(null, i, 0);
				return;
			}
		}
		throw new AssertionError("no preference " + keyOrTitle);
	}

	static void frames(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Strokes at (x, y) with a move before each frame, for the given milliseconds. */
	void stroke(float x, float y, long millis) {
		for (long t = 0; t < millis; t += 40) {
			touch(MotionEvent.ACTION_MOVE, x, y);
			frames(40);
		}
	}
}
