/*
 * Runs the kitty live wallpaper on AndEngine. It creates an engine with a fixed 480x800 portrait
 * camera, packs every component's images into one shared texture, builds a four-layer scene, loads
 * saved preferences, and registers a per-frame handler. The component objects and the state they
 * share (mKittyStatus, mFPSFactor, the screen factors) are static fields, so KittyStatus, MySound,
 * Mouth and the others exchange data through this class. Each frame computes a time step, runs
 * every component's Manage, then clears that frame's status and touch.
 */
package com.brimero.siamese;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.util.Debug;

public class LiveWallpaper extends BaseLiveWallpaperServiceA {
	
	/**
	 * Camera size in scene units; sprite positions use these coordinates whatever the device
	 * resolution.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 800;
	/**
	 * Indices into the four child layers created by new Scene(4); components attach their sprites
	 * to a layer by these numbers.
	 */
	public static final int LAYER_BACKGROUND = 0;
	public static final int LAYER_MIDLE1 = 1;
	public static final int LAYER_MIDLE2 = 2;
	public static final int LAYER_FOREGROUND = 3;
			
	public static Scene mScene;
	/**
	 * Device pixel size, read in onLoadEngine; KittyStatus compares raw touch coordinates against
	 * fractions of these.
	 */
	static int mRealScreenWidth,mRealScreenHeight;
	/**
	 * Ratio from device pixels to camera units: a 720-pixel-wide screen gives 480/720 ≈ 0.667, so
	 * a touch at x=360 becomes 240.
	 */
	static float mTouchXFactor, mTouchYFactor;
	/**
	 * Seconds taken by the last frame, used by components as their time step; it is 0.1 until the
	 * first frame measures it.
	 */
	public static double mFPSFactor=0.1f;
	/**
	 * Timestamp taken at the end of the previous update; onUpdate briefly reuses it to hold
	 * elapsed milliseconds.
	 */
	private long time=System.currentTimeMillis();
	static FPSCounter fpsCounter;
	public static String mAppVersion;
	
	static BackgrounsAndBody mBackgrounsAndBody = new BackgrounsAndBody();
    static Ears mEars =new Ears();
    static Eyes mEyes=new Eyes();
    private Heart mHeart=new Heart();
    static FireFlies mFireFlies=new FireFlies();
    static Snow mSnow = new Snow();
    static MySound mMySound = new MySound();
    static Accessories mAccessories = new Accessories();
    static KittyStatus mKStatus=new KittyStatus();
    private Settings mSettings = new Settings();
    private Mouth mMouth = new Mouth();
    
    
    //0=default, 1=purring, 2=petting, 3=cute eyes
    static int mKittyStatus = 0;
	private BuildableTexture mMainTexture0;
	
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		
		try {
			// If NameNotFoundException is thrown, mAppVersion is left unchanged and only a log
			// line is written.
			mAppVersion=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			Log.v(">>>>>>>>>>>>", e1.getMessage());
			
		}
		
		//Find out real screen resolution
		Display display =((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		mRealScreenWidth=display.getWidth();
		mRealScreenHeight=display.getHeight();
		
		mTouchXFactor=((float)SCREEN_WIDTH)/mRealScreenWidth;
		mTouchYFactor=((float)SCREEN_HEIGHT)/mRealScreenHeight;
		
		final Camera mCamera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		final EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), mCamera).setNeedsSound(true).setNeedsMusic(true);
        eo.getRenderOptions().disableExtensionVertexBufferObjects();

        return new org.anddev.andengine.engine.Engine(eo);
	}

	@Override
	public void onLoadResources() {
		// Every component registers its regions in this one texture, so all LoadTextures calls
		// must come before build, and build must come before loadTexture.
		mMainTexture0 = new BuildableTexture(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mBackgrounsAndBody.LoadTextures(mMainTexture0,this);
		mEars.LoadTextures(mMainTexture0,this);
		mEyes.LoadTextures(mMainTexture0,this);
		mHeart.LoadTextures(mMainTexture0,this);
		mFireFlies.LoadTexture(mMainTexture0,this);
		mSnow.LoadTextures(mMainTexture0,this);
		mAccessories.LoadTextures(mMainTexture0,this);
		mMouth.LoadTextures(mMainTexture0,this);
		
		try {
			// Packs all registered regions with a spacing of 1; if they do not fit, the error is
			// logged and loading continues.
			mMainTexture0.build(new BlackPawnTextureBuilder(1));
		} catch (ITextureBuilder.TextureSourcePackingException e) {
		Debug.e(e);
		Log.i(">>>>>>>>>>>>>>","nevar sapakot mMainTexture1");
		}
		
		mEngine.getTextureManager().loadTexture(mMainTexture0);
		
		mMySound.Load(this,mEngine.getMusicManager(),mEngine.getSoundManager());
	}

	@Override
	public Scene onLoadScene() {
		
				
		mScene = new Scene(4);
		
		mBackgrounsAndBody.AddToScene(mScene);	
		mEars.AddToScene(mScene);
		mEyes.AddToScene(mScene);
		mHeart.AddToScene(mScene);
		mFireFlies.AddToScene(mScene);
		mSnow.AddToScene(mScene);
		mAccessories.AddToScene(mScene);
		mMouth.AddToScene(mScene);
		
		createUpdateHandler(mScene);	
		
		SharedPreferences returnPref;
		// The sprites exist before preferences are read, and SetThemes and SetAccesories then
		// apply the values; each getter's second argument is used when the key was never saved.
		returnPref=getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
		Settings.mThemeState=returnPref.getInt("sTheme", 0);
		Settings.mRedColor=returnPref.getInt("sRedColor", 200);
		Settings.mGreenColor=returnPref.getInt("sGreenColor", 200);
    	Settings.mBlueColor=returnPref.getInt("sBlueColor", 255);
    	
    	Settings.mCurrentHat = returnPref.getInt("sCurrentHat", 9);
    	Settings.mCurrentNecklace = returnPref.getInt("sCurrentNecklace", 3);
    	Settings.mCurrentGlasses = returnPref.getInt("sCurrentGlasses", -1);
    	
    	for (int i=0;i<Accessories.OTHER_COUNT;i++)
    		Settings.mOtherAccesories[i] = returnPref.getBoolean("sOtherItem"+i, false); 
    	// Index 3 is read again with a default of true, so a missing key turns that item on while
    	// the looped items default to off.
    	Settings.mOtherAccesories[3]= returnPref.getBoolean("sOtherItem"+3, true); 
    	Settings.mTouch = returnPref.getBoolean("sTouch", true);//by default is missing pref values return true
    	Settings.mSound = returnPref.getBoolean("sSound", true);
    	Settings.mCuteEyes = returnPref.getBoolean("sCuteEyes", true);
    	Settings.mEmoInterval = returnPref.getInt("sEmoInterval", 10);
    	
    	ThemeSettings.mFireFliesSpeed = returnPref.getInt("sFFSpeed", 25);
    	ThemeSettings.mFireFliesCount = returnPref.getInt("sFFCount", 30);
    	ThemeSettings.mSnowCount = returnPref.getInt("sSFCount", 30);
    	ThemeSettings.mSnowSpeed = returnPref.getInt("sSFSpeed", 90);
    	
    	ThemeSettings.mFireFlies = returnPref.getBoolean("sFireFlies", true);
    	ThemeSettings.mSnow = returnPref.getBoolean("sSnow", true);
    	
		mSettings.SetThemes(mSnow,mFireFlies,mBackgrounsAndBody,mMySound);
		mAccessories.SetAccesories();
		
		return mScene;
	}
    
    private void createUpdateHandler(Scene sceneIn) {
    	
    	// Processor
    	sceneIn.registerUpdateHandler(new IUpdateHandler(){
    		@Override
    		public void onUpdate(float pSecondsElapsed) 
			{
    			// Turns the stored timestamp into milliseconds since the previous update; 50 ms
    			// gives mFPSFactor 0.05, and 0 ms keeps the previous factor.
    			time=System.currentTimeMillis()-time;
    			if(time > 0)
    				mFPSFactor=time*0.001;
    			
    			// A gap above 0.7 s, for example 800 ms giving 0.8, is replaced by 0.04, so timers
    			// advance one ordinary step instead of jumping.
    			if (mFPSFactor>0.7)
            		mFPSFactor=0.04;
    			
    			//do the job
    			mKStatus.Manage(BaseLiveWallpaperServiceA.mTouchX,BaseLiveWallpaperServiceA.mTouchY);
    			mMySound.Manage();
    			mFireFlies.Manage();
    			mSnow.Manage();
    			mEars.Manage();
    			// Eyes receives touch in camera units, while KittyStatus receives raw device
    			// pixels.
    			mEyes.Manage(BaseLiveWallpaperServiceA.mTouchX*mTouchXFactor,BaseLiveWallpaperServiceA.mTouchY*mTouchYFactor,BaseLiveWallpaperServiceA.mTouchStatus);
    			mHeart.Manage();
    			mMouth.Manage();
    			
    			//clear status and touch for next cycle
    			mKittyStatus=0;
    			BaseLiveWallpaperServiceA.mTouchStatus="none";    			
    			time=System.currentTimeMillis();
    		}

			@Override
			public void reset() 
			{
			}});
    }
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onPause() {
		mMySound.PauseAndResetPurringSound();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mMySound.Release();
	}
	
	
}
