/*
 * Lets the user pick cat accessories with checkboxes, and draws the chosen ones on the wallpaper
 * scene. The checkbox handlers write each choice into static Settings fields: a hat, necklace or
 * glasses index, or -1 for none, plus one flag per "other" item. The drawing side is a fixed
 * sequence of calls. LoadTextures places every image region first, AddToScene then builds hidden
 * sprites from those regions, and SetAccesories later reads Settings to show the matching sprites
 * and switch the ears. Hats, necklaces and glasses allow one item each. Other items 0 and 1 toggle
 * freely, while items 2 and 3 exclude each other.
 */
package com.brimero.siamese;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * One class serves two roles: the Activity that edits Settings, and the holder of the sprites and
 * texture regions. For the sprite role, only fields from a single instance are used, and that
 * instance must have run LoadTextures and AddToScene before SetAccesories is called on it.
 */
public class Accessories extends Activity {
	
	/**
	 * These counts size every array below when an instance is created. They must also match the
	 * fixed indices used in LoadTextures and AddToScene, and the number of checkbox fields.
	 * Raising one without adding assets and sprites would leave null entries that the visibility
	 * loops would dereference.
	 */
	static int HAT_COUNT = 10;	
	static int NECKLES_COUNT = 4;
	static int GLASSES_COUNT = 5;	
	static int OTHER_COUNT = 4;	
		
	private CheckBox mCB_Hat0;
	private CheckBox mCB_Hat1;
	private CheckBox mCB_Hat2;
	private CheckBox mCB_Hat3;
	private CheckBox mCB_Hat4;
	private CheckBox mCB_Hat5;
	private CheckBox mCB_Hat6;
	private CheckBox mCB_Hat7;
	private CheckBox mCB_Hat8;
	private CheckBox mCB_Hat9;
	
	private CheckBox mCB_Necklace0;
	private CheckBox mCB_Necklace1;
	private CheckBox mCB_Necklace2;
	private CheckBox mCB_Necklace3;
	
	private CheckBox mCB_Glasses0;
	private CheckBox mCB_Glasses1;
	private CheckBox mCB_Glasses2;
	private CheckBox mCB_Glasses3;
	private CheckBox mCB_Glasses4;
	
	private CheckBox mCB_Other0;
	private CheckBox mCB_Other1;
	private CheckBox mCB_Other2;
	private CheckBox mCB_Other3;

	/**
	 * The hat, necklace and glasses arrays are scratch state that the UnSelect methods rebuild, so
	 * that only the current index is true. The other array mirrors clicks on the "other"
	 * checkboxes.
	 */
	boolean [] mSelectedHats = new boolean[HAT_COUNT];
	boolean [] mSelectedNecklace = new boolean[NECKLES_COUNT];
	boolean [] mSelectedGlasses = new boolean[GLASSES_COUNT];
	boolean [] mSelectedOther = new boolean[OTHER_COUNT];		
	
	/**
	 * Unlike the other sprite arrays, this one is static and shared by every instance. Each
	 * AddToScene call replaces its entries, and SetCurOtherVisibility reads whatever was stored
	 * last.
	 */
	static Sprite[] sprite_Other = new Sprite[OTHER_COUNT];
	
    public Sprite[] sprite_Hat = new Sprite[HAT_COUNT];
    private TextureRegion[] texReg_Hat = new TextureRegion[HAT_COUNT];

    public Sprite[] sprite_Neckles = new Sprite[NECKLES_COUNT];
    private TextureRegion[] texReg_Neckles = new TextureRegion[NECKLES_COUNT];
    
    
    public Sprite[] sprite_Glasses = new Sprite[GLASSES_COUNT];
    private TextureRegion[] texReg_Glasses = new TextureRegion[GLASSES_COUNT];

    private TextureRegion[] texReg_Other = new TextureRegion[OTHER_COUNT];

    
	 /**
	  * Index order here defines the mapping used everywhere else: checkbox HatN sets mCurrentHat =
	  * N, which selects texReg_Hat[N] and then sprite_Hat[N]. The same holds for necklaces,
	  * glasses and other items. Regions are only packed into mainTexture when the caller builds
	  * that BuildableTexture, so this must run before the build and before AddToScene.
	  */
	 public void LoadTextures(BuildableTexture mainTexture, Context context)
	    {
	    	texReg_Hat[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/dragon_hat.png");
	    	texReg_Hat[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/xmas_hat.png");
	    	texReg_Hat[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/batcat_hat.png");
	    	texReg_Hat[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/frog_hat.png");
	    	texReg_Hat[4] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/redhead_hat.png");
	    	texReg_Hat[5] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/panda_hat.png");
	    	texReg_Hat[6] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/tiger_hat.png");	    	
	    	texReg_Hat[7] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/dragon_hat_purple.png");
	    	texReg_Hat[8] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bunny_hat.png");	    	
	    	texReg_Hat[9] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/party_hat.png");
	    	

	    	texReg_Neckles[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/neckless0.png");	    	
	    	texReg_Neckles[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/neckless1.png");
	    	texReg_Neckles[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/neckless2.png");
	    	texReg_Neckles[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/crystal_neckl.png");
	    	
	    	texReg_Glasses[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/sunglasses.png");	    	
	    	texReg_Glasses[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/heart_glasses.png");
	    	texReg_Glasses[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/read_glasses.png");
	    	texReg_Glasses[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/star_glasses.png");
	    	texReg_Glasses[4] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/kw_glasses.png");
	    	
	    	texReg_Other[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/left_eye_scar.png");
	    	texReg_Other[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/right_eye_scar.png");
	    	texReg_Other[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/mini_dino.png");
	    	texReg_Other[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bunny_plush.png");
	    }
	    
	    /**
	     * Creates one sprite per loaded region at a fixed scene position, attaches each to the
	     * LAYER_MIDLE2 child of the scene, and hides it. Visibility is left entirely to
	     * SetAccesories. Each call creates and attaches a fresh set, so calling it twice leaves
	     * the earlier sprites attached but no longer referenced by the arrays.
	     */
	    public void AddToScene(Scene scene)
	    {
	    	// The coordinates are each sprite's position in scene pixels. Items 0 and 1 keep their
	    	// texture size, while 2 and 3 are doubled below.
	    	sprite_Other[0] = new Sprite(200, 215, texReg_Other[0]);
	    	sprite_Other[1] = new Sprite(276, 214, texReg_Other[1]);
	    	sprite_Other[2] = new Sprite(63, 445, texReg_Other[2]);
	    	sprite_Other[3] = new Sprite(43, 493, texReg_Other[3]);
	    	
	    	// all accessories go into scene layer 2
	    	scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Other[0]);
	    	sprite_Other[0].setVisible(false);
	    	
	    	scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Other[1]);
	    	sprite_Other[1].setVisible(false);
	    	
	    	scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Other[2]);
	    	// Doubling width and height keeps the position and grows the sprite right and down.
	    	// For example, a 40x30 region placed at (63, 445) would end up covering 80x60 from
	    	// that same corner.
	    	sprite_Other[2].setWidth(sprite_Other[2].getWidth()*2);
	    	sprite_Other[2].setHeight(sprite_Other[2].getHeight()*2);
	    	sprite_Other[2].setVisible(false);
	    	
	    	scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Other[3]);
	    	sprite_Other[3].setWidth(sprite_Other[3].getWidth()*2);
	    	sprite_Other[3].setHeight(sprite_Other[3].getHeight()*2);
	    	sprite_Other[3].setVisible(false);
	    	
	    	// Hat positions cluster around x 116–136 and y 86–110. Hat 9 sits apart at (200, 48).
	    	sprite_Hat[0] = new Sprite(123, 93, texReg_Hat[0]);
	    	sprite_Hat[1] = new Sprite(118, 88, texReg_Hat[1]);
	    	sprite_Hat[2] = new Sprite(133, 86, texReg_Hat[2]);
	    	sprite_Hat[3] = new Sprite(125, 94, texReg_Hat[3]);
	    	sprite_Hat[4] = new Sprite(116, 110, texReg_Hat[4]);
	    	sprite_Hat[5] = new Sprite(132, 92, texReg_Hat[5]);
	    	sprite_Hat[6] = new Sprite(131, 109, texReg_Hat[6]); 	    	
	    	sprite_Hat[7] = new Sprite(124, 97, texReg_Hat[7]);
	    	sprite_Hat[8] = new Sprite(136, 91, texReg_Hat[8]);
	    	sprite_Hat[9] = new Sprite(200, 48, texReg_Hat[9]);
	    	
		// Every hat is drawn at twice its texture size. Each starts hidden until
		// SetCurHatVisibility picks one.
		for (int i=0; i<HAT_COUNT; i++){			
				scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Hat[i]);
				
				sprite_Hat[i].setWidth(sprite_Hat[i].getWidth()*2);
				sprite_Hat[i].setHeight(sprite_Hat[i].getHeight()*2);
				
				sprite_Hat[i].setVisible(false);			
				}
		
		sprite_Neckles[0] = new Sprite(161, 324, texReg_Neckles[0]);
		sprite_Neckles[1] = new Sprite(171, 309, texReg_Neckles[1]);
		sprite_Neckles[2] = new Sprite(214, 341, texReg_Neckles[2]);
		sprite_Neckles[3] = new Sprite(196, 337, texReg_Neckles[3]);
		
		// Necklaces are attached at texture size without scaling.
		for (int i=0; i<NECKLES_COUNT; i++){
			scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Neckles[i]);
			sprite_Neckles[i].setVisible(false);			
			}
					
		sprite_Glasses[0] = new Sprite(142, 201, texReg_Glasses[0]);
		sprite_Glasses[1] = new Sprite(164, 216, texReg_Glasses[1]);
		sprite_Glasses[2] = new Sprite(178, 225, texReg_Glasses[2]);
		sprite_Glasses[3] = new Sprite(141, 204, texReg_Glasses[3]);
		sprite_Glasses[4] = new Sprite(151, 231, texReg_Glasses[4]);
		
		// Glasses are hidden and doubled like the hats. Hiding before or after resizing makes no
		// difference, since nothing draws until a later frame.
		for (int i=0; i<GLASSES_COUNT; i++){
			scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Glasses[i]);
			sprite_Glasses[i].setVisible(false);	
			sprite_Glasses[i].setWidth(sprite_Glasses[i].getWidth()*2);
	    	sprite_Glasses[i].setHeight(sprite_Glasses[i].getHeight()*2);
			}		
	    }
	    
	    /**
	     * First hides all hats, then shows only the current one, so switching hats never leaves
	     * two visible. A value of -1 leaves all hidden. Any other value must lie in
	     * 0..HAT_COUNT-1, or the array index throws.
	     */
	    private void SetCurHatVisibility(){
	    	
	    	for (int i=0; i<HAT_COUNT; i++){ 
	    		
	    	sprite_Hat[i].setVisible(false);
	    	}
	    	
	    	if (Settings.mCurrentHat != -1)	    	
	    	sprite_Hat[Settings.mCurrentHat].setVisible(true);
	    	
	    }
	    
		/**
		 * Works the same way as the hat method: all necklaces are hidden, then the selected index
		 * is shown unless it is -1.
		 */
		private void SetCurNecklesVisibility(){
	    	
	    	for (int i=0; i<NECKLES_COUNT; i++){ 
	    		
	    	sprite_Neckles[i].setVisible(false);
	    	}
	    	
	    	if (Settings.mCurrentNecklace != -1)
	    	sprite_Neckles[Settings.mCurrentNecklace].setVisible(true);
	    	
	    }
		
		/**
		 * Works the same way for glasses: all are hidden, then the one selected in Settings is
		 * shown, if any.
		 */
		private void SetCurGlassesVisibility(){
	    	
	    	for (int i=0; i<GLASSES_COUNT; i++){ 
	    		
	    	sprite_Glasses[i].setVisible(false);
	    	}
	    	
	    	if (Settings.mCurrentGlasses != -1)	    		    		    	
	    	sprite_Glasses[Settings.mCurrentGlasses].setVisible(true);
	    	
	    }
		
		/**
		 * Other items are independent flags. Each sprite simply copies its Settings flag, so
		 * several of them can be visible at once.
		 */
		private void SetCurOtherVisibility(){
	    	
	    	for (int i=0; i<OTHER_COUNT; i++){ 
	    		
	    		sprite_Other[i].setVisible(Settings.mOtherAccesories[i]);
	    	}
		}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		// Each checkbox below is set up in the same way. Its initial state comes from Settings,
		// and a click listener writes the new state back. Calling setChecked from code does not
		// fire OnClickListener, so the programmatic updates in the UnSelect methods do not
		// re-enter these handlers.
		setContentView(R.layout.accessories);
		
		mCB_Hat0 = (CheckBox) findViewById(R.id.checkBoxHat0);
		// Checked only when this is the stored hat. With mCurrentHat == -1, every hat box starts
		// unchecked.
		mCB_Hat0.setChecked(Settings.mCurrentHat ==0);
		mCB_Hat0.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               // By the time onClick runs, CompoundButton has already toggled its state,
		               // so isChecked reports the state after the click.
		               if (mCB_Hat0.isChecked())
		            	   {	                   		
		            	   Settings.mCurrentHat = 0;
		            	    // Settings must be updated before UnSelectHats is called, because that
		            	    // method indexes by mCurrentHat. In the reverse order it would
		            	    // re-check the previous hat, or throw when the previous value was -1.
		            	    UnSelectHats();		            		              	   
		            	   }
		               else
		               {
		            	   // Unchecking the current hat means no hat. The other boxes were already
		            	   // cleared when this one was chosen.
		            	   Settings.mCurrentHat =-1;		            	  
		               }
		    }
		});
		
		mCB_Hat1 = (CheckBox) findViewById(R.id.checkBoxHat1);
		mCB_Hat1.setChecked(Settings.mCurrentHat ==1);
		mCB_Hat1.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat1.isChecked())
		            	   {
		            	   
		            	   Settings.mCurrentHat = 1;
		            	    UnSelectHats();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	   
		               }
		    }
		});
		
		mCB_Hat2 = (CheckBox) findViewById(R.id.checkBoxHat2);
		mCB_Hat2.setChecked(Settings.mCurrentHat ==2);
		mCB_Hat2.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat2.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 2;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat3 = (CheckBox) findViewById(R.id.checkBoxHat3);
		mCB_Hat3.setChecked(Settings.mCurrentHat ==3);
		mCB_Hat3.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat3.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 3;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat4 = (CheckBox) findViewById(R.id.checkBoxHat4);
		mCB_Hat4.setChecked(Settings.mCurrentHat ==4);
		mCB_Hat4.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat4.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 4;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat5 = (CheckBox) findViewById(R.id.checkBoxHat5);
		mCB_Hat5.setChecked(Settings.mCurrentHat ==5);
		mCB_Hat5.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat5.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 5;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat6 = (CheckBox) findViewById(R.id.checkBoxHat6);
		mCB_Hat6.setChecked(Settings.mCurrentHat ==6);
		mCB_Hat6.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat6.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 6;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat7 = (CheckBox) findViewById(R.id.checkBoxHat7);
		mCB_Hat7.setChecked(Settings.mCurrentHat ==7);
		mCB_Hat7.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat7.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 7;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		mCB_Hat8 = (CheckBox) findViewById(R.id.checkBoxHat8);
		mCB_Hat8.setChecked(Settings.mCurrentHat ==8);
		mCB_Hat8.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat8.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 8;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		// Hat 9 is handled like the rest here. Its special effect, keeping the ears visible, is
		// applied in SetAccesories.
		mCB_Hat9 = (CheckBox) findViewById(R.id.checkBoxHat9);
		mCB_Hat9.setChecked(Settings.mCurrentHat ==9);
		mCB_Hat9.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Hat9.isChecked())
		            	   {		                   
		            	   Settings.mCurrentHat = 9;
		            	    UnSelectHats();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentHat =-1;		            	    
		               }
		    }
		});
		
		// Necklace boxes repeat the hat pattern, using mCurrentNecklace and UnSelectNecklaces.
		mCB_Necklace0 = (CheckBox) findViewById(R.id.checkBoxNeck0);
		mCB_Necklace0.setChecked(Settings.mCurrentNecklace == 0);
		mCB_Necklace0.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Necklace0.isChecked())
		            	   {		                   
		            	   Settings.mCurrentNecklace = 0;
		            	   // The index was stored in the line above, which UnSelectNeckles relies
		            	   // on.
		            	   UnSelectNeckles();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentNecklace =-1;		            	    
		               }
		    }
		});
		
		mCB_Necklace1 = (CheckBox) findViewById(R.id.checkBoxNeck1);
		mCB_Necklace1.setChecked(Settings.mCurrentNecklace == 1);
		mCB_Necklace1.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Necklace1.isChecked())
		            	   {		                   
		            	   Settings.mCurrentNecklace = 1;
		            	   UnSelectNeckles();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentNecklace =-1;		            	   
		               }
		    }
		});
		
		mCB_Necklace2 = (CheckBox) findViewById(R.id.checkBoxNeck2);
		mCB_Necklace2.setChecked(Settings.mCurrentNecklace == 2);
		mCB_Necklace2.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Necklace2.isChecked())
		            	   {		                   
		            	   Settings.mCurrentNecklace = 2;
		            	   UnSelectNeckles();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentNecklace =-1;		            	    
		               }
		    }
		});
		
		mCB_Necklace3 = (CheckBox) findViewById(R.id.checkBoxNeck3);
		mCB_Necklace3.setChecked(Settings.mCurrentNecklace == 3);
		mCB_Necklace3.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Necklace3.isChecked())
		            	   {		                   
		            	   Settings.mCurrentNecklace = 3;
		            	   UnSelectNeckles();		            	   
		            	   }
		               else
		               {
		            	   Settings.mCurrentNecklace =-1;		            	   
		               }
		    }
		});
		
		// Glasses boxes repeat the same pattern, using mCurrentGlasses and UnSelectGlasses.
		mCB_Glasses0 = (CheckBox) findViewById(R.id.checkBoxGlasses0);
		mCB_Glasses0.setChecked(Settings.mCurrentGlasses == 0);
		mCB_Glasses0.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Glasses0.isChecked())
		            	   {		                   
		            	   Settings.mCurrentGlasses = 0;
		            	   UnSelectGlasses();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentGlasses =-1;		            	   
		               }
		    }
		});
		
		mCB_Glasses1 = (CheckBox) findViewById(R.id.checkBoxGlasses1);
		mCB_Glasses1.setChecked(Settings.mCurrentGlasses == 1);
		mCB_Glasses1.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Glasses1.isChecked())
		            	   {		                   
		            	   Settings.mCurrentGlasses = 1;
		            	   UnSelectGlasses();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentGlasses =-1;		            	   
		               }
		    }
		});
		
		mCB_Glasses2 = (CheckBox) findViewById(R.id.checkBoxGlasses2);
		mCB_Glasses2.setChecked(Settings.mCurrentGlasses == 2);
		mCB_Glasses2.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Glasses2.isChecked())
		            	   {		                   
		            	   Settings.mCurrentGlasses = 2;
		            	   UnSelectGlasses();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentGlasses =-1;		            	   
		               }
		    }
		});
		
		mCB_Glasses3 = (CheckBox) findViewById(R.id.checkBoxGlasses3);
		mCB_Glasses3.setChecked(Settings.mCurrentGlasses == 3);
		mCB_Glasses3.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Glasses3.isChecked())
		            	   {		                   
		            	   Settings.mCurrentGlasses = 3;
		            	   UnSelectGlasses();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentGlasses =-1;		            	   
		               }
		    }
		});
		
		mCB_Glasses4 = (CheckBox) findViewById(R.id.checkBoxGlasses4);
		mCB_Glasses4.setChecked(Settings.mCurrentGlasses == 4);
		mCB_Glasses4.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Glasses4.isChecked())
		            	   {		                   
		            	   Settings.mCurrentGlasses = 4;
		            	   UnSelectGlasses();		            	    
		            	   }
		               else
		               {
		            	   Settings.mCurrentGlasses =-1;		            	   
		               }
		    }
		});
		
		// Items 0 and 1 have no exclusion rule. A click only copies the box state into Settings
		// and into mSelectedOther.
		mCB_Other0 = (CheckBox) findViewById(R.id.checkBoxOther0);
		mCB_Other0.setChecked(Settings.mOtherAccesories[0]);
		mCB_Other0.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Other0.isChecked())
		            	   {
		            	   	   Settings.mOtherAccesories[0] = true;
		            	   	   mSelectedOther[0] = true;
		            	   }
		               else
		               {
		            	   Settings.mOtherAccesories[0] = false;
		            	   mSelectedOther[0] = false;
		               }
		    }
		});
		
		mCB_Other1 = (CheckBox) findViewById(R.id.checkBoxOther1);
		mCB_Other1.setChecked(Settings.mOtherAccesories[1]);
		mCB_Other1.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Other1.isChecked())
		            	   {		                   
		            	   Settings.mOtherAccesories[1] = true;
		            	   
		            	   mSelectedOther[1] = true;		            	   		            	   
		            	   }
		               else
		               {
		            	   Settings.mOtherAccesories[1] = false;
		            	   mSelectedOther[1] = false;
		               }
		    }
		});
		
		mCB_Other2 = (CheckBox) findViewById(R.id.checkBoxOther2);
		mCB_Other2.setChecked(Settings.mOtherAccesories[2]);
		mCB_Other2.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Other2.isChecked())
		            	   {		   
		            	   	// The helper clears both item 2 and item 3, including this box. That
		            	   	// is why it runs first and why the flag and the checkmark are set back
		            	   	// to true afterwards. In the reverse order, the new choice would be
		            	   	// wiped out.
		            	   	Unselect_2_3_OthersItems();		            	   	
		            	   	Settings.mOtherAccesories[2] = true;
		            	   	mCB_Other2.setChecked(true);
		            	   
		            	   	mSelectedOther[2] = true;		            	   
		            	   }
		               else
		               {
		            	   Settings.mOtherAccesories[2] = false;
		            	   mSelectedOther[2] = false;
		               }
		    }
		});
		
		mCB_Other3 = (CheckBox) findViewById(R.id.checkBoxOther3);
		mCB_Other3.setChecked(Settings.mOtherAccesories[3]);
		mCB_Other3.setOnClickListener(new View.OnClickListener() {
		
		    @Override
		    public void onClick(View v) {
		                   
		               if (mCB_Other3.isChecked())
		            	   {
		            	   // Same order as for item 2: clear both exclusive items, then restore
		            	   // this one, so selecting 3 drops 2.
		            	   Unselect_2_3_OthersItems();
		            	   Settings.mOtherAccesories[3] = true;
		            	   mCB_Other3.setChecked(true);
		            	   
		            	   			            	   
		            	   mSelectedOther[3] = true;
		            	   		            	   
		            	   }
		               else
		               {
		            	   Settings.mOtherAccesories[3] = false;
		            	   
		            	   mSelectedOther[3] = false;
		            	   		            	   
		               }
		    }
		});
		
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();	    
	}
	
	/**
	 * Rebuilds mSelectedHats so only mCurrentHat is true, then pushes that array to all ten boxes.
	 * For example, with mCurrentHat = 3, boxes 0–2 and 4–9 are unchecked and box 3 stays checked.
	 * The method needs mCurrentHat in 0..9; a value of -1 would throw at the indexed store.
	 */
	public void UnSelectHats(){
		
				
		for (int i=0; i<HAT_COUNT; i++){
			mSelectedHats[i] = false;
		}
		
		mSelectedHats[Settings.mCurrentHat] = true;
					
		mCB_Hat0.setChecked(mSelectedHats[0]);		
		mCB_Hat1.setChecked(mSelectedHats[1]);
		mCB_Hat2.setChecked(mSelectedHats[2]);
		mCB_Hat3.setChecked(mSelectedHats[3]);
		mCB_Hat4.setChecked(mSelectedHats[4]);		
		mCB_Hat5.setChecked(mSelectedHats[5]);		
		mCB_Hat6.setChecked(mSelectedHats[6]);
		mCB_Hat7.setChecked(mSelectedHats[7]);
		mCB_Hat8.setChecked(mSelectedHats[8]);
		mCB_Hat9.setChecked(mSelectedHats[9]);
	}
	
	/**
	 * Works the same way for the four necklace boxes, and has the same precondition:
	 * mCurrentNecklace must lie in 0..3.
	 */
	public void UnSelectNeckles(){
		
		
		for (int i=0; i<NECKLES_COUNT; i++){
			mSelectedNecklace[i] = false;
		}
		
		mSelectedNecklace[Settings.mCurrentNecklace] = true;
					
		mCB_Necklace0.setChecked(mSelectedNecklace[0]);
		mCB_Necklace1.setChecked(mSelectedNecklace[1]);		
		
		mCB_Necklace2.setChecked(mSelectedNecklace[2]);
		mCB_Necklace3.setChecked(mSelectedNecklace[3]);		
	}
	
	

	/**
	 * Works the same way for the five glasses boxes, and needs mCurrentGlasses to lie in 0..4.
	 */
	public void UnSelectGlasses(){
		
				
		for (int i=0; i<GLASSES_COUNT; i++){
			mSelectedGlasses[i] = false;
		}
		
		mSelectedGlasses[Settings.mCurrentGlasses] = true;
		
		mCB_Glasses0.setChecked(mSelectedGlasses[0]);
		mCB_Glasses1.setChecked(mSelectedGlasses[1]);		
		
		mCB_Glasses2.setChecked(mSelectedGlasses[2]);
		mCB_Glasses3.setChecked(mSelectedGlasses[3]);
		mCB_Glasses4.setChecked(mSelectedGlasses[4]);		
	}
	
	/**
	 * Makes items 2 and 3 mutually exclusive by clearing both flags and both boxes. Callers then
	 * re-set the one that was clicked. Because setChecked does not fire the click listeners, this
	 * does not recurse into their handlers.
	 */
	private void Unselect_2_3_OthersItems(){
		
		Settings.mOtherAccesories[2]=false;
		Settings.mOtherAccesories[3]=false;
		
		mCB_Other2.setChecked(false);
		mCB_Other3.setChecked(false);
	}
    
	/**
	 * Applies the current Settings to the sprites made by AddToScene, so it must only run after
	 * that call. The four category methods each hide and then show sprites, so repeated calls are
	 * idempotent.
	 */
	public void SetAccesories(){
    	
    	SetCurHatVisibility();
    	SetCurNecklesVisibility();
    	SetCurGlassesVisibility();
    	SetCurOtherVisibility();   
    		
    	// Ears stay visible with no hat or with hat 9, and are hidden for hats 0–8. The two
    	// conditions are complements, so exactly one branch runs. For example, mCurrentHat = 4
    	// fails the first test and passes the second, which hides the ears.
    	if(Settings.mCurrentHat == -1 || Settings.mCurrentHat == 9){
    		LiveWallpaper.mEars.SetVisibility(true);
    	}
    	
    	if(Settings.mCurrentHat != -1 && Settings.mCurrentHat != 9){
    		LiveWallpaper.mEars.SetVisibility(false);
    	}    
    }
}
