/*
 * Builds a horizontally scrolling level-select screen with three pages, each a 5 by 4 grid of 80
 * px tiles labelled 1 to 20, 21 to 40 and 41 to 60. The constructor first resets saved progress on
 * the first run, then loads textures and two fonts. Each tile is laid out with a shadowed number
 * plus either a lock or a star sprite, read from the "IsCompleted" and "Stars" preference keys. A
 * tap that is released almost where it started stores the zero-based level in MainActivity.LevelNo
 * and switches to the game scene. A HUD row of bullet sprites, kept in sync by
 * onMoveToPageStarted, marks the current page, and the stored "LevelNo" preference chooses the
 * page shown first.
 */
package com.ZalreRa.colornumberpuzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

public class LevelScene extends ScrollScene implements ScrollScene.IOnScrollScenePageListener {
	// ===========================================================
	// Fields
	// ===========================================================

	private final MainActivity mMainActivity;
	/**
	 * Held and attachable through attachLayers, which is the only method here that adds it to the
	 * scene.
	 */
	private final LevelLayer mLevelLayer;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mFace1TextureRegion;
	private TextureRegion mFace2TextureRegion;
	private ITextureRegion mFace3TextureRegion;
	private ITiledTextureRegion mBulletTextureRegion;
	private Entity pageIndicator;
	private SharedPreferences hPrefs;
	/**
	 * Only slots 0 to 3 are written, one per column. Each slot is overwritten on the next row and
	 * page, so the array ends up holding the last row of page 3, while every tile stays reachable
	 * through its page and its registered touch area.
	 */
	private Rectangle[] mLevelRect = new Rectangle[60];
	public HUD hud;
	/**
	 * Touch coordinates shared by every tile on every page: x1 is set on down and x2 on up. Their
	 * starting values differ by 5, so a lone up event before any down does not count as a tap.
	 */
	float x1 = 10, y1, x2 = 15, y2;
	private Font mFont, bFont;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LevelScene(final MainActivity pMainActivity) {
		super(480f, 800f);
		mMainActivity = pMainActivity;
		mLevelLayer = new LevelLayer(this);
		// Progress is kept per level under keys built from the 1-based level number, for example
		// "Stars7" and "IsCompleted7", in this private preferences file.
		hPrefs = mMainActivity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = hPrefs.edit();
		// On first launch, reset stars and completion for every level
		for (int i = 1; i < 61; i++) {
			// "GameStarted" defaults to true when absent, so on the first run all 60 levels get 0
			// stars and are marked incomplete. On later runs the flag is false and the loop breaks
			// on its first pass.
			if (hPrefs.getBoolean("GameStarted", true)) {
				editor.putInt("Stars" + i, 0);
				editor.putBoolean("IsCompleted" + i, false);
			} else
				break;
		}
		if (hPrefs.getBoolean("GameStarted", true))
			editor.putBoolean("GameStarted", false);
		// commit writes synchronously, so the reset values are what the tile-building reads
		// further down see.
		editor.commit();
		// Fades the scene's alpha from 0 to 1 over 40 seconds.
		AlphaModifier aModifier = new AlphaModifier(40f, 0.0f, 1.0f);
		registerEntityModifier(aModifier);
		// The asset base path is static in the factory, so it also applies to any later
		// createFromAsset call elsewhere.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(mMainActivity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		mFace1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
				mMainActivity, "face_box_tiled.png");
		mFace2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
				mMainActivity, "face_circle_tiled.png");
		mFace3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
				mMainActivity, "face_hexagon_tiled.png");
		// bullets.png is split into 1 column and 2 rows. Tile 0 is the unselected bullet and tile
		// 1 the selected one, as the page indicator code uses them.
		mBulletTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas,
				mMainActivity, "bullets.png", 1, 2);
		try {
			// The regions must be packed by build before load. The three arguments give a 1 px
			// border spacing, source spacing and padding. If packing fails, the error is only
			// logged and the atlas is never loaded.
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,
					1, 1));
			mBitmapTextureAtlas.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// ===========================================================
		// fonts assignment
		// ===========================================================
		mFont = new StrokeFont(mMainActivity.getFontManager(), new BitmapTextureAtlas(
				mMainActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR), Typeface.createFromAsset(
				mMainActivity.getAssets(), "font/Fontfabric.otf"), 35, true, Color.argb(255, 255, 255, 255), 0, Color
				.argb(255, 255, 255, 255));
		mFont.load();
		// Same face and size as mFont but dark grey. Its text is drawn 2 px lower and attached
		// first, so it shows as a shadow under the white number.
		bFont = new StrokeFont(mMainActivity.getFontManager(), new BitmapTextureAtlas(mMainActivity.getTextureManager(),
				256, 256, TextureOptions.BILINEAR), Typeface.createFromAsset(mMainActivity.getAssets(),
				"font/Fontfabric.otf"), 35, true, Color.argb(255, 33, 33, 33), 0, Color.argb(255, 33, 33, 33));
		bFont.load();
		this.setOffset(0);
		VertexBufferObjectManager vbo = mMainActivity.getVertexBufferObjectManager();

		// The game background is shown behind all pages.
		TextureRegion backgroundTextureRegion = (TextureRegion) mMainActivity
				.getGameTextureRegion(GraphicsKeys.GameTextureKeys.GAME_BACKGROUND);
		// A full-screen background sprite placed at the origin, behind all pages.
		SpriteBackground sBackground = new SpriteBackground(new Sprite(0, 0, backgroundTextureRegion,
				mMainActivity.getVertexBufferObjectManager()));
		this.setBackground(sBackground);
		// ===========================================================
		/* Build Menu */
		// ===========================================================
		// ===========================================================
		/* Page 1 */
		// ===========================================================

		final Rectangle page1 = new Rectangle(0, 0, 0, 0, this.getVertexBufferObjectManager());

		TextureRegion lock = (TextureRegion) mMainActivity.getGameTextureRegion(GraphicsKeys.GameTextureKeys.LOCK);
		TextureRegion oneStarTextureRegion = (TextureRegion) mMainActivity
				.getGameTextureRegion(GraphicsKeys.GameTextureKeys.ONE_STAR);
		TextureRegion twoStarTextureRegion = (TextureRegion) mMainActivity
				.getGameTextureRegion(GraphicsKeys.GameTextureKeys.TWO_STAR);
		TextureRegion threeStarTextureRegion = (TextureRegion) mMainActivity
				.getGameTextureRegion(GraphicsKeys.GameTextureKeys.THREE_STAR);
		// Level Setup
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				// Zero-based level index for page 1 (0 to 19). It is final so the anonymous touch
				// handler below can capture it.
				final int LevelNo = i * 4 + j;
				// Tile x is j*80 + 5 + (j+1)*30, giving 35, 145, 255 and 365, so the last tile
				// ends at 445 of the 480 width. Tile y is (i+1)*30 + 100 + i*80, giving 130 for
				// row 0 and 570 for row 4. The text sits 4 px inside the tile's corner.
				Text levelText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 4,
						mFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());
				Text bText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 6,
						bFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());
				mLevelRect[j] = new Rectangle(j * 80 + 5 + (j + 1) * 30, (i + 1) * 30 + 100 + i * 80 + 0, 80f, 80f,
						vbo) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
							x1 = pSceneTouchEvent.getX();
							y1 = pSceneTouchEvent.getY();
						}
						// Only the x values are compared below; y1 and y2 are recorded but not
						// read in this class.
						if (pSceneTouchEvent.isActionUp()) {
							x2 = pSceneTouchEvent.getX();
							y2 = pSceneTouchEvent.getY();
						}
						// A release counts as a level pick when it is less than 3 px horizontally
						// from its down. Any larger horizontal travel falls through to the scroll
						// scene so the page can be swiped.
						if (pSceneTouchEvent.isActionUp() && Math.abs(x2 - x1) < 3) {
							// The level is passed through a static field. The HUD is hidden so the
							// page indicator does not overlay the game scene.
							MainActivity.LevelNo = LevelNo;
							hud.setVisible(false);
							mMainActivity.setCurrentScene(SceneType.GAME);
							return true;
						}
						// Down and move events, and releases that travelled 3 px or more, go to
						// the default handling so the scroll scene can drag the page.
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				page1.attachChild(mLevelRect[j]);
				page1.attachChild(bText);
				page1.attachChild(levelText);
				Sprite lockSprite;
				// A level without a true "IsCompleted" flag gets a grey tile and a lock sprite
				// offset 20 px right and 28 px down inside the tile. Its touch handler is the same
				// as for completed levels.
				if (!hPrefs.getBoolean("IsCompleted" + (LevelNo + 1), false)) {
					mLevelRect[j].setColor(0.722f, 0.69f, 0.639f);

					lockSprite = new Sprite(j * 80 + 5 + (j + 1) * 30 + 20, (i + 1) * 30 + 100 + i * 80 + 0
							+ 28, lock, mMainActivity.getVertexBufferObjectManager());
					lockSprite.setPosition(j * 80 + 5 + (j + 1) * 30 + 20, (i + 1) * 30 + 100 + i * 80 + 0
							+ 28);
					page1.attachChild(lockSprite);
				} else {
					mLevelRect[j].setColor(0.972f, 0.549f, 0.549f);
					// Only 1, 2 or 3 stars draw a sprite, placed 5 px in and 55 px down near the
					// tile's bottom. A stored 0 or any other value shows no stars.
					switch (hPrefs.getInt("Stars" + (LevelNo + 1), 0)) {
					case 1:
						Sprite oneStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i
								* 80 + 0 + 55, oneStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page1.attachChild(oneStar);
						break;
					case 2:
						Sprite twoStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i
								* 80 + 0 + 55, twoStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page1.attachChild(twoStar);
						break;
					case 3:
						Sprite threeStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5,
								(i + 1) * 30 + 100 + i * 80 + 0 + 55, threeStarTextureRegion,
								mMainActivity.getVertexBufferObjectManager());
						page1.attachChild(threeStar);
						break;
					default:
						break;
					}
				}
				// Without registering the rectangle as a touch area, onAreaTouched would never be
				// called for it.
				registerTouchArea(mLevelRect[j]);
			}
		}

		// ===========================================================
		/* Page 2 */
		// ===========================================================

		final Rectangle page2 = new Rectangle(0, 0, 0, 0, this.getVertexBufferObjectManager());

		// Level Setup
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				// Page 2 covers zero-based levels 20 to 39, labelled 21 to 40. The grid geometry
				// is the same as on page 1.
				final int LevelNo = i * 4 + j + 20;
				Text bText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 6,
						bFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());
				Text levelText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 4,
						mFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());

				mLevelRect[j] = new Rectangle(j * 80 + 5 + (j + 1) * 30, (i + 1) * 30 + 100 + i * 80 + 0, 80f, 80f,
						vbo) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
							x1 = pSceneTouchEvent.getX();
							y1 = pSceneTouchEvent.getY();
						}
						if (pSceneTouchEvent.isActionUp()) {
							x2 = pSceneTouchEvent.getX();
							y2 = pSceneTouchEvent.getY();
						}
						if (pSceneTouchEvent.isActionUp() && Math.abs(x2 - x1) < 3) {
							MainActivity.LevelNo = LevelNo;
							hud.setVisible(false);
							mMainActivity.setCurrentScene(SceneType.GAME);
							return true;
						}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};

				// This colour is replaced in both branches below, grey for incomplete levels and
				// pink for completed ones.
				mLevelRect[j].setColor(0.972f, 0.549f, 0.549f);
				page2.attachChild(mLevelRect[j]);
				page2.attachChild(bText);
				page2.attachChild(levelText);
				Sprite lockSprite;
				if (!hPrefs.getBoolean("IsCompleted" + (LevelNo + 1), false)) {
					mLevelRect[j].setColor(0.722f, 0.69f, 0.639f);

					lockSprite = new Sprite(j * 80 + 5 + (j + 1) * 30 + 20, (i + 1) * 30 + 100 + i * 80 + 0
							+ 28, lock, mMainActivity.getVertexBufferObjectManager());
					page2.attachChild(lockSprite);
				} else {
					mLevelRect[j].setColor(0.972f, 0.549f, 0.549f);
					switch (hPrefs.getInt("Stars" + (LevelNo + 1), 0)) {
					case 1:
						Sprite oneStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i * 80
								+ 0 + 55, oneStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page2.attachChild(oneStar);
						break;
					case 2:
						Sprite twoStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i * 80
								+ 0 + 55, twoStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page2.attachChild(twoStar);
						break;
					case 3:
						Sprite threeStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5,
								(i + 1) * 30 + 100 + i * 80 + 0 + 55, threeStarTextureRegion,
								mMainActivity.getVertexBufferObjectManager());
						page2.attachChild(threeStar);
						break;
					default:
						break;
					}
				}
				registerTouchArea(mLevelRect[j]);
			}

		}

		// ===========================================================
		/* Page 3 */
		// ===========================================================

		final Rectangle page3 = new Rectangle(0, 0, 0, 0, this.getVertexBufferObjectManager());

		// Level Setup
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				// Page 3 covers zero-based levels 40 to 59, labelled 41 to 60, which fills the 60
				// keys reset on the first run.
				final int LevelNo = i * 4 + j + 40;
				Text levelText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 4,
						mFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());
				Text bText = new Text(j * 80 + 5 + (j + 1) * 30 + 4, (i + 1) * 30 + 100 + i * 80 + 0 + 6,
						bFont, LevelNo + 1 + "", 20, mMainActivity.getVertexBufferObjectManager());
				mLevelRect[j] = new Rectangle(j * 80 + 5 + (j + 1) * 30, (i + 1) * 30 + 100 + i * 80 + 0, 80f, 80f,
						vbo) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
							x1 = pSceneTouchEvent.getX();
							y1 = pSceneTouchEvent.getY();
						}
						if (pSceneTouchEvent.isActionUp()) {
							x2 = pSceneTouchEvent.getX();
							y2 = pSceneTouchEvent.getY();
						}
						if (pSceneTouchEvent.isActionUp() && Math.abs(x2 - x1) < 3) {

							MainActivity.LevelNo = LevelNo;
							hud.setVisible(false);
							mMainActivity.setCurrentScene(SceneType.GAME);
							return true;
						}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};

				mLevelRect[j].setColor(0.972f, 0.549f, 0.549f);
				page3.attachChild(mLevelRect[j]);
				page3.attachChild(bText);
				page3.attachChild(levelText);
				Sprite lockSprite;
				if (!hPrefs.getBoolean("IsCompleted" + (LevelNo + 1), false)) {
					mLevelRect[j].setColor(0.722f, 0.69f, 0.639f);

					lockSprite = new Sprite(j * 80 + 5 + (j + 1) * 30 + 20, (i + 1) * 30 + 100 + i * 80 + 0
							+ 28, lock, mMainActivity.getVertexBufferObjectManager());
					page3.attachChild(lockSprite);
				} else {
					mLevelRect[j].setColor(0.972f, 0.549f, 0.549f);
					switch (hPrefs.getInt("Stars" + (LevelNo + 1), 0)) {
					case 1:
						Sprite oneStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i * 80
								+ 0 + 55, oneStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page3.attachChild(oneStar);
						break;
					case 2:
						Sprite twoStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5, (i + 1) * 30 + 100 + i * 80
								+ 0 + 55, twoStarTextureRegion, mMainActivity.getVertexBufferObjectManager());
						page3.attachChild(twoStar);
						break;
					case 3:
						Sprite threeStar = new Sprite(j * 80 + 5 + (j + 1) * 30 + 5,
								(i + 1) * 30 + 100 + i * 80 + 0 + 55, threeStarTextureRegion,
								mMainActivity.getVertexBufferObjectManager());
						page3.attachChild(threeStar);
						break;
					default:
						break;
					}
				}
				registerTouchArea(mLevelRect[j]);
			}
		}

		// Insertion order sets the page numbers 0, 1 and 2, which moveToPage and the indicator
		// bullets rely on.
		this.addPage(page1);
		this.addPage(page2);
		this.addPage(page3);

		pageIndicator = new Entity();

		float pageIndicatorTotalWidth = 0;

		float pageIndicatorItemWidth = mBulletTextureRegion.getWidth();

		float pageIndicatorItemSpace = 10;

		int pagesCount = this.getPagesCount();

		for (int i = 0; i < pagesCount; i++) {

			// Bullet i sits at x = i * (width + 10). For example, with a 20 px bullet the three
			// bullets sit at 0, 30 and 60.
			TiledSprite item = new TiledSprite(i * (pageIndicatorItemWidth + pageIndicatorItemSpace), 0,
					mBulletTextureRegion, this.getVertexBufferObjectManager());

			pageIndicator.attachChild(item);

			pageIndicatorTotalWidth += pageIndicatorItemWidth + pageIndicatorItemSpace;

		}

		// The total includes a trailing 10 px space. With a 20 px bullet the total is 90, so the
		// row starts at (480 - 90) / 2 = 195.
		float pageIndicatorCenterX = (480 - pageIndicatorTotalWidth) * 0.5f;

		pageIndicator.setPosition(pageIndicatorCenterX, 700);

		hud = new HUD();

		hud.attachChild(pageIndicator);

		// On the camera's HUD the indicator stays fixed on screen while the pages scroll beneath
		// it.
		mMainActivity.mCamera.setHUD(hud);

		TiledSprite first = (TiledSprite) pageIndicator.getChildByIndex(0);

		// Page 0 is marked as selected at creation. onMoveToPageStarted updates the mark whenever
		// the scroll scene reports a page change.
		first.setCurrentTileIndex(1);

		this.setEaseFunction(EaseBackOut.getInstance());

		// Lets this scene receive the page-change callbacks that drive the indicator.
		this.registerScrollScenePageListener(this);

		// With binding enabled, the touch area that received the down event also receives the
		// later move and up events, so a tile sees its own release even when the finger ends
		// outside it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
	
		// The thresholds match the page ranges. For example, a stored 25 is not below 20 but is
		// below 40, so page 1 is shown. A missing value reads as 0 and opens page 0.
		if(hPrefs.getInt("LevelNo", 0)<20){
			moveToPage(0);
		}else if(hPrefs.getInt("LevelNo", 0)<40){
			moveToPage(1);
		}else{
			moveToPage(2);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void attachLayers() {
		// Adds the level layer as a child of this scene.
		this.attachChild(mLevelLayer);
	}

	public MainActivity getThirdGameActivity() {
		return this.mMainActivity;
	}

	/**
	 * Delegates to the activity. mMainActivity is assigned in the constructor before this is first
	 * called there.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mMainActivity.getVertexBufferObjectManager();
	}

	public ITextureRegion getMenuTextureRegion(final GraphicsKeys.UITextureKeys pKey) {
		return this.mMainActivity.getUITextureRegion(pKey);
	}

	/**
	 * Closes the hosting activity itself, not only this scene.
	 */
	public void finish() {
		this.mMainActivity.finish();
	}

	public void setCurrentScene(SceneType pSceneType) {
		// Forwards the request to the activity, which owns scene switching.
		this.mMainActivity.setCurrentScene(pSceneType);
	}

	public MainActivity getActivity() {
		return mMainActivity;
	}

	@Override
	public void onMoveToPageFinished(int pPageNumber) {

	}

	@Override
	public void onMoveToPageStarted(int pPageNumber) {

		// First clears every bullet to tile 0, then sets the target page's bullet to tile 1. There
		// is one bullet per page, so pPageNumber indexes a child directly.
		int count = pageIndicator.getChildCount();

		for (int i = 0; i < count; i++) {
			TiledSprite item = (TiledSprite) pageIndicator.getChildByIndex(i);

			item.setCurrentTileIndex(0);
		}

		TiledSprite selected = (TiledSprite) pageIndicator.getChildByIndex(pPageNumber);

		selected.setCurrentTileIndex(1);

	}

}
