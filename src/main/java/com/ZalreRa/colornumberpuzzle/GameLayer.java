/*
 * Runs one round of a 7x7 colour-and-number puzzle as an AndEngine entity: the constructor lays
 * out the HUD, builds 49 touchable cells indexed row*7+column, and seeds random colour cells and
 * number tiles. mColorRect is the board model that every method reads and writes, while the
 * rectangles, sprites and their UserData show it on screen. A drag that moves a piece calls
 * checkSequence(0), which measures the colour runs beside each number tile. validateSequences then
 * clears each run whose length equals its tile's value and re-checks every 2 seconds while clears
 * continue. When a pass clears nothing, mode 0 spawns new cells through generateNewSequence, whose
 * animations call checkSequence(1), and mode 1 unlocks input and advances the level bar.
 */
package com.ZalreRa.colornumberpuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * Extends Entity so the board, HUD and sprites hang under one node, while touch areas are
 * registered on the owning GameScene.
 */
public class GameLayer extends Entity {

	private Sprite backButton, retryButton;
	/**
	 * color is the code of the colour cell being dragged and touchRectCount is its cell index;
	 * touchNumberCount is the cell of the number tile being dragged. All three are set on
	 * touch-down and read on release.
	 */
	private int color, touchRectCount, touchNumberCount;
	/**
	 * One rectangle per board cell, indexed row*7+column; only indexes 0-48 are created by the
	 * grid loop.
	 */
	private Rectangle[] mGreyRect = new Rectangle[50];
	// Cell codes: 0 empty, 1-3 and 6 colours, 11-14 number tiles
	private int[] mColorRect = new int[50];
	/**
	 * spriteRect holds the number-tile sprite for each cell index; mNumberSqRect slots 0-3 are the
	 * half-transparent drag ghosts for codes 11-14.
	 */
	private Sprite[] spriteRect = new Sprite[50], mNumberSqRect = new Sprite[6];
	/**
	 * userData is a shared scratch reference that both the touch handlers and updateUserData
	 * overwrite, so it holds whichever cell was looked at last; lastMoveUData follows the cell
	 * that received the latest move event.
	 */
	private UserData userData, lastMoveUData;
	/**
	 * repeat counts consecutive clearing passes in one cascade and selects the score multiplier in
	 * validateSequences; moveCount counts spawn rounds.
	 */
	private int totalScore, randomSeq, sameColorMultiple = 0,
			repeat = 0, lastTouchPosition, moveCount = 0, newSeq;
	private Text scoreText, hudLevelText;
	private Text[] graphicScoreText = new Text[49];
	private float startY = 0;
	private SharedPreferences hPrefs;
	private TextureRegion one, two, three, four, newTexture;
	/**
	 * Uptime in milliseconds of the previous and current release on the same cell, compared
	 * against a 400 ms double-tap window.
	 */
	private double lastTime, thisTime;
	private StrokeFont mFont, hudLevelFont, mScoreFont;
	/**
	 * greyTouch and numberTouch mark which kind of drag is active; firstTap is true after one
	 * release while a second release on the same cell is awaited.
	 */
	private boolean greyTouch = false, numberTouch = false, firstTap = false;
	private Rectangle hudRect, mSquareRect, doubleTouchBttn, mBigRect;
	/**
	 * lineWidth is the gap between cells, scaled from 4 px at a 720-wide screen; scaleFactor fits
	 * number textures into a cell, and widthFactor and moveRectFactor are position offsets derived
	 * from the fitted size.
	 */
	private float lineWidth, widthFactor, scaleFactor = 0,
			moveRectFactor;
	private SequenceEntityModifier rectModifier;
	/**
	 * newSequence is the input lock: a drag may start only while it is true. It becomes true again
	 * when a turn settles or a release makes no move. correctGenerated is the accept flag written
	 * by checkNewSequence.
	 */
	private boolean correctGenerated = false, newSequence = true, isOver;
	private float[] greyCell = { 0.722f, 0.690f, 0.639f },
			themeOneYellow = { 0.77255f, 0.86275f, 0.19609f },
			themeOneBlue = { 0.0196078f, 0.596078f, 0.98039f },
			themeOneRed = {0.929412f, 0.258824f, 0.384314f},
			themeOneSpecial = { 0.78039f, 0.12549f, 0.87843f };
	/**
	 * Ten outline squares and ten fill squares sit at the same HUD positions; filling a slot hides
	 * its outline and shows its fill.
	 */
	private Rectangle[] hudLevelRects = new Rectangle[10], 
			hudFillRects = new Rectangle[10];
	/**
	 * levelCount is the number of filled HUD slots in the current level, totalLevelCount is the
	 * number of slots needed to finish it, and hudColorCount selects the fill colour row of
	 * hudRectColor.
	 */
	private int levelCount = 0, totalLevelCount = 10, currentLevel = 1,
			hudColorCount, correctCounter, totalGreyCells, bonusMultiple,
			doubleTouchCount = 0, lastMoveCount = 0;
	/**
	 * Scratch values for the spawn and clear logic; validIndex and lastRectIndex keep the last
	 * tile and the last run cell handled by validateSequences.
	 */
	int newNoSquares, totalSquares, totalGreyRect, totalNumRect,
			noColorRects, validIndex, checkMode, lastRectIndex;
	/**
	 * Top of the HUD band. Texts and HUD squares are centred vertically between yAd and yAd plus
	 * about 11% of the screen height, since (2*yAd + 0.110*H - h) / 2 equals yAd + (0.110*H - h) /
	 * 2.
	 */
	private float yAd = MainActivity.adStartY;
	private float[][] hudRectColor = { { 0.77255f, 0.86275f, 0.19609f },
			{ 0.0196078f, 0.596078f, 0.98039f },
			{0.929412f, 0.258824f, 0.384314f } };
	private VertexBufferObjectManager vbo;
	private final GameScene mGameScene;
	private MainActivity mainActivity;
	
	/**
	 * Builds everything in order: fonts and HUD, then the grid of cells, the initial pieces, the
	 * drag ghosts and the board-wide catcher. The cell handlers use fields such as mNumberSqRect
	 * and moveRectFactor, but only when touched, after the constructor has assigned them.
	 */
	public GameLayer(final GameScene mainScene, final MainActivity mActivity) {
		this.mGameScene = mainScene;
		this.mainActivity = mActivity;

		// Stores the current MainActivity.LevelNo under the key LevelNo; commit writes
		// synchronously before layout continues.
		hPrefs = mActivity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE);

		final SharedPreferences.Editor editor = hPrefs.edit();
		editor.putInt("LevelNo", MainActivity.LevelNo);
		editor.commit();

		// Pulse animation: a 0.1 s wait, growth to 1.5 over 0.4 s, then back to 1 over 0.2 s.
		rectModifier = new SequenceEntityModifier(new DelayModifier(0.1f),
				new ScaleModifier(0.4f, 1, 1.5f), new ScaleModifier(0.2f,
						1.5f, 1));

		vbo = mGameScene.getVertexBufferObjectManager();

		// The textures one to four draw number tiles with codes 11 to 14 respectively.
		one = (TextureRegion) mGameScene.getUITextureRegion(GraphicsKeys.UITextureKeys.ONE);
		two = (TextureRegion) mGameScene.getUITextureRegion(GraphicsKeys.UITextureKeys.TWO);
		three = (TextureRegion) mGameScene.getUITextureRegion(GraphicsKeys.UITextureKeys.THREE);
		four = (TextureRegion) mGameScene.getUITextureRegion(GraphicsKeys.UITextureKeys.FOUR);

		// Three stroke fonts from the same asset, sized as fractions of the screen height: mFont
		// (4%) draws the score and hudLevelFont (3.5%) the level label, while mScoreFont is 6%.
		// Each one is loaded before any text uses it.
		mFont = new StrokeFont(mActivity.getFontManager(),
				new BitmapTextureAtlas(mActivity.getTextureManager(), 256, 256,
						TextureOptions.BILINEAR), Typeface.createFromAsset(
						mActivity.getAssets(), "font/Fontfabric.otf"),
				0.04f * MainActivity.SCREEN_HIGHT, true, Color.argb(255, 245,
						238, 232), 0.0f, Color.argb(255, 245, 238, 232));
		mFont.load();

		hudLevelFont = new StrokeFont(mActivity.getFontManager(),
				new BitmapTextureAtlas(mActivity.getTextureManager(), 256, 256,
						TextureOptions.BILINEAR), Typeface.createFromAsset(
						mActivity.getAssets(), "font/Fontfabric.otf"),
				0.035f * MainActivity.SCREEN_HIGHT, true, Color.argb(255, 245,
						238, 232), 0.0f, Color.rgb(245, 238, 232));
		hudLevelFont.load();

		mScoreFont = new StrokeFont(mActivity.getFontManager(),
				new BitmapTextureAtlas(mActivity.getTextureManager(), 256, 256,
						TextureOptions.BILINEAR), Typeface.createFromAsset(
						mActivity.getAssets(), "font/Fontfabric.otf"),
				0.06f * MainActivity.SCREEN_HIGHT, true, Color.argb(255, 16,
						64, 112), 0.0f, Color.rgb(16, 64, 112));
		mScoreFont.load();

		// HUD bar, full screen width and 10% of the screen height, starting at yAd.
		hudRect = new Rectangle(0, yAd, MainActivity.SCREEN_WIGHT,
				(MainActivity.SCREEN_HIGHT) * 0.100f,
				getVertexBufferObjectManager());
		hudRect.setColor(0.533333f, 0.4588f, 0.39217f);
		attachChild(hudRect);

		// The Text reserves 20 characters and is right-aligned at 95% of the width by subtracting
		// its own width; every score update repeats this placement.
		scoreText = new Text(0, (MainActivity.SCREEN_HIGHT) * .250f, mFont, "0",
				20, mActivity.getVertexBufferObjectManager());
		scoreText.setPosition((MainActivity.SCREEN_WIGHT) * .950f
				- scoreText.getWidth(),
				(yAd * 2 + (MainActivity.SCREEN_HIGHT) * .110f - scoreText
						.getHeight()) / 2);

		hudLevelText = new Text(0, (MainActivity.SCREEN_HIGHT) * .05f,
				hudLevelFont, "Level " + 1, 20,
				mActivity.getVertexBufferObjectManager());
		hudLevelText.setPosition((MainActivity.SCREEN_WIGHT) * 0.020f,
				((MainActivity.SCREEN_HIGHT) * .110f + yAd * 2 - hudLevelText
						.getHeight()) / 2);
		attachChild(hudLevelText);

		attachChild(scoreText);

		// Each slot is a square 4% of the screen width, starting 10% of the width past the level
		// label, with a step of 1.15 slot widths. On a 720-wide screen the squares are 28.8 px
		// across and 33.12 px apart.
		for (int iCount = 0; iCount < 10; iCount++) {
			hudLevelRects[iCount] = new Rectangle(
					(MainActivity.SCREEN_WIGHT) * .100f
							+ hudLevelText.getWidth()
							+ (MainActivity.SCREEN_WIGHT) * .040f * iCount
							* 1.15f, ((MainActivity.SCREEN_HIGHT) * 0.100f + yAd
							* 2 - ((MainActivity.SCREEN_WIGHT) * 0.040f)) / 2,
					(MainActivity.SCREEN_WIGHT) * 0.040f,
					(MainActivity.SCREEN_WIGHT) * 0.040f,
					getVertexBufferObjectManager());

			hudLevelRects[iCount].setColor(0.96078f, 0.93333f, 0.9098f);
			attachChild(hudLevelRects[iCount]);
		}

		// Fill squares lie exactly over the outlines and start hidden, coloured from row
		// hudColorCount, which is 0 at this point.
		for (int iCount = 0; iCount < 10; iCount++) {
			hudFillRects[iCount] = new Rectangle(
					(MainActivity.SCREEN_WIGHT) * .100f
							+ hudLevelText.getWidth()
							+ (MainActivity.SCREEN_WIGHT) * .040f * iCount
							* 1.15f, ((MainActivity.SCREEN_HIGHT) * 0.100f + yAd
							* 2 - ((MainActivity.SCREEN_WIGHT) * 0.040f)) / 2,
					(MainActivity.SCREEN_WIGHT) * 0.040f,
					(MainActivity.SCREEN_WIGHT) * 0.040f,
					getVertexBufferObjectManager());

			hudFillRects[iCount].setColor(hudRectColor[hudColorCount][0],
					hudRectColor[hudColorCount][1],
					hudRectColor[hudColorCount][2]);
			hudFillRects[iCount].setVisible(false);
			attachChild(hudFillRects[iCount]);
		}
		// For a 1080-wide screen, lineWidth is 6 and the cell width is (1080 - 36) / 7 ≈ 149.1, so
		// seven cells and six gaps span the width exactly. The board is a square as wide as the
		// screen whose bottom sits at 99.7% of the screen height.
		lineWidth = 4 * (MainActivity.SCREEN_WIGHT / 720f);
		float width = ((MainActivity.SCREEN_WIGHT) - (lineWidth * 6)) / 7;
		startY = 0.997f * (MainActivity.SCREEN_HIGHT) - MainActivity.SCREEN_WIGHT;

		// Drag ghost for colour cells, created off-screen at -300 and shown only while a colour
		// drag is active.
		mSquareRect = new Rectangle(-300, -300, width, width, vbo);
		// scaleFactor fits the number textures into one cell. widthFactor is the offset applied to
		// sprites that shrink about their centre; for example, scaleFactor 0.75 gives widthFactor
		// 15.
		scaleFactor = width / one.getWidth();
		widthFactor = 60 * (1 - scaleFactor);

		// A square at the right edge, halfway down the space above the board, that opens the
		// DOUBLETOUCH scene on touch-down.
		doubleTouchBttn = new Rectangle((MainActivity.SCREEN_WIGHT) - width,
				startY * 0.5f, width, width * 0.8f,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.isActionDown()) {
					mActivity.setCurrentScene(SceneType.DOUBLETOUCH);
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			}
		};
		mGameScene.registerTouchArea(doubleTouchBttn);

		// wCount is the column and hCount is the row, so index hCount*7+wCount runs left to right,
		// then top to bottom; row 2, column 3 is cell 17.
		for (int wCount = 0; wCount < 7; wCount++) {
			for (int hCount = 0; hCount < 7; hCount++) {
				mGreyRect[hCount * 7 + wCount] = new Rectangle(wCount
						* (lineWidth + width), startY + hCount
						* (lineWidth + width), width, width, vbo) {
					@Override
					public boolean onAreaTouched(
							final TouchEvent pTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// A drag can begin only on touch-down while the board is idle. Clearing
						// newSequence here blocks other drags until the turn settles.
						if (pTouchEvent.isActionDown() && newSequence) {
							newSequence = false;
							userData = (UserData) this.getUserData();

							// A cell with a non-zero UserData colour starts a colour drag: the
							// cell is enlarged, the ghost takes its colour, and checkVacantPlace
							// marks and highlights the cells it may drop on.
							if (userData.color != 0
									&& mColorRect[userData.count] != 11) {
								greyTouch = true;
								touchRectCount = userData.count;
								color = userData.color;
								mGreyRect[touchRectCount].setScale(1.2f);
								if (color == 1) {
									mSquareRect.setColor(themeOneYellow[0],
											themeOneYellow[1],
											themeOneYellow[2]);
								} else if (color == 2) {
									mSquareRect.setColor(themeOneBlue[0],
											themeOneBlue[1], themeOneBlue[2]);
								} else if (color == 3) {
									mSquareRect.setColor(themeOneRed[0],
											themeOneRed[1], themeOneRed[2]);
								} else if (color == 6) {
									mSquareRect.setColor(themeOneSpecial[0],
											themeOneSpecial[1],
											themeOneSpecial[2]);
								}
								mSquareRect.setVisible(true);
								checkVacantPlace(touchRectCount);
							} else if (userData.color == 0
									&& mColorRect[userData.count] >= 11) {
								numberTouch = true;
								if (mColorRect[userData.count] == 11) {
									mNumberSqRect[0].setVisible(true);
								} else if (mColorRect[userData.count] == 12) {
									mNumberSqRect[1].setVisible(true);
								} else if (mColorRect[userData.count] == 13) {
									mNumberSqRect[2].setVisible(true);
								} else if (mColorRect[userData.count] == 14) {
									mNumberSqRect[3].setVisible(true);
								}
								touchNumberCount = userData.count;
								spriteRect[touchNumberCount]
										.setScale(1.2f * scaleFactor);

							} else {
								// Touching an empty cell starts nothing, so the lock is released
								// at once.
								newSequence = true;
							}
						}
						// lastMoveCount records the cell whose handler received the move event;
						// the board catcher falls back to it when the finger lifts outside every
						// cell.
						if (pTouchEvent.isActionMove()
								&& (greyTouch || numberTouch)) {
							lastMoveUData = (UserData) this.getUserData();
							lastMoveCount = lastMoveUData.count;
						}
						// The ghost is centred on the finger using the receiving cell's size,
						// which is the same for every cell.
						if (greyTouch) {
							mSquareRect.setPosition(pTouchEvent.getX()
									- this.getWidth() / 2, pTouchEvent.getY()
									- this.getHeight() / 2);
						} else if (numberTouch) {
							if (mColorRect[userData.count] == 11) {
								mNumberSqRect[0].setPosition(
										pTouchEvent.getX()
												- this.getWidthScaled() / 2
												- moveRectFactor,
										pTouchEvent.getY()
												- this.getHeightScaled() / 2
												- moveRectFactor);
							} else if (mColorRect[userData.count] == 12) {
								mNumberSqRect[1].setPosition(
										pTouchEvent.getX()
												- this.getWidthScaled() / 2
												- moveRectFactor,
										pTouchEvent.getY()
												- this.getHeightScaled() / 2
												- moveRectFactor);
							} else if (mColorRect[userData.count] == 13) {
								mNumberSqRect[2].setPosition(
										pTouchEvent.getX()
												- this.getWidthScaled() / 2
												- moveRectFactor,
										pTouchEvent.getY()
												- this.getHeightScaled() / 2
												- moveRectFactor);
							} else if (mColorRect[userData.count] == 14) {
								mNumberSqRect[3].setPosition(
										pTouchEvent.getX()
												- this.getWidthScaled() / 2
												- moveRectFactor,
										pTouchEvent.getY()
												- this.getHeightScaled() / 2
												- moveRectFactor);
							}
						}

						if (pTouchEvent.isActionUp()) {

							if (greyTouch) {
								userData = (UserData) this.getUserData();
								
								// toCellCode is read before the board changes, so the later move
								// decision still knows whether the target was empty.
								int toCell = userData.count;
								int fromCell = touchRectCount;
								int toCellCode = mColorRect[toCell];

								updateInValidRects(false);

								// The drop succeeds only on an empty cell that checkVacantPlace
								// marked as reachable. The source turns grey and the target takes
								// the dragged colour in the board model, the rectangle colour and
								// both UserData records.
								if (mColorRect[toCell] == 0 && vacantPlaces[toCell] == 1) {
									mGreyRect[fromCell].setScale(1.0f);
									mGreyRect[fromCell].setColor(greyCell[0],
											greyCell[1], greyCell[2]);

									if (color == 1) {
										mColorRect[toCell] = 1;
										mGreyRect[toCell].setColor(themeOneYellow[0],
												themeOneYellow[1],
												themeOneYellow[2]);
									} else if (color == 2) {
										mColorRect[toCell] = 2;
										mGreyRect[toCell].setColor(themeOneBlue[0],
												themeOneBlue[1],
												themeOneBlue[2]);
									} else if (color == 3) {
										mColorRect[toCell] = 3;
										mGreyRect[toCell].setColor(themeOneRed[0],
												themeOneRed[1], themeOneRed[2]);
									} else if (color == 6) {
										mColorRect[toCell] = 6;
										mGreyRect[toCell].setColor(
												themeOneSpecial[0],
												themeOneSpecial[1],
												themeOneSpecial[2]);
									}
									updateUserData(mGreyRect[fromCell], fromCell, 0);
									updateUserData(mGreyRect[toCell], toCell, color);
									mColorRect[fromCell] = 0;
								}

								greyTouch = false;
								mSquareRect.setVisible(false);
								mGreyRect[fromCell].setScale(1.0f);

								// Only a real move ends the turn through checkSequence(0); a
								// release on the source or on an unreachable cell just unlocks
								// input. For example, dragging from cell 10 to cell 12 across an
								// empty cell 11 runs the check.
								if (fromCell != toCell && toCellCode == 0 && vacantPlaces[toCell] == 1) {
									repeat = 0;
									checkSequence(0);
								} else {
									newSequence = true;
								}

								// Double-tap detection: the first release records the cell and the
								// time, and a second release on the same cell within 400 ms
								// removes that cell's colour. A release on another cell only
								// resets the detector, and the next release starts a new window.
								// Two quick taps on a colour cell without moving it count as a
								// double tap.
								if (!firstTap) {
									firstTap = true;
									lastTouchPosition = toCell;
									lastTime = SystemClock.uptimeMillis();
								} else {
									if (lastTouchPosition == toCell && firstTap) {
										firstTap = false;
										thisTime = SystemClock.uptimeMillis();
										if (thisTime > lastTime
												&& (thisTime - lastTime) <= 400) {

											// A player whose remover flag is 0 gets it set to 1
											// before anything else happens.
											if (mActivity.getIsRemover() == 0) {
												mActivity.updateRemoverHelp(1);
											}

											// With no removers left, the remover scene opens. Once
											// doubleTouchCount reaches 3 it stops growing, so
											// every later double-tap in this game shows the help
											// dialog instead of removing.
											if (mActivity.getRemovers() == 0) {
												mActivity
														.setCurrentScene(SceneType.DOUBLETOUCH);
											} else {
												if (doubleTouchCount == 3) {
													// Dialogs need the Android UI thread, so the call is
													// posted there.
													mActivity
															.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	mActivity
																			.showHelpDialog();
																}
															});

												} else {
													// Removal greys the cell and runs checkSequence(1).
													// If that clears nothing, one level slot fills, as
													// at the end of a spawn round. The use is then
													// counted and the remover store updated.
													mGreyRect[toCell]
															.setColor(
																	greyCell[0],
																	greyCell[1],
																	greyCell[2]);
													mColorRect[toCell] = 0;
													updateUserData(
															mGreyRect[toCell], toCell, 0);
													repeat = 0;
													checkSequence(1);
													doubleTouchCount++;
													mActivity
															.updateOnlyRemovers();
												}
											}
											
										} 
									} else {
										firstTap = false;
									}
								}
							} else if (numberTouch) {
								// A number-tile release on a cell; touchUpLogic handles both moved
								// and returned tiles.
								touchUpLogic(this);
							}
						}

						return true;
					}
				};
				// UserData starts as (cell index, colour 0); updateUserData later rewrites both
				// fields in place.
				mGreyRect[hCount * 7 + wCount].setUserData(new UserData(hCount
						* 7 + wCount, 0));
				mColorRect[hCount * 7 + wCount] = 0;
				mGreyRect[hCount * 7 + wCount].setColor(greyCell[0],
						greyCell[1], greyCell[2]);
				attachChild(mGreyRect[hCount * 7 + wCount]);
				// Registering each cell as a touch area routes its down, move and up events to the
				// handler above.
				mGameScene.registerTouchArea(mGreyRect[hCount * 7 + wCount]);

			}
		}

		// Resets all 50 codes, including index 49, which lies outside the 7x7 grid, before random
		// seeding.
		for (int aCount = 0; aCount < 50; aCount++) {
			mColorRect[aCount] = 0;
		}

		// Rejection sampling: a random cell is redrawn until it is empty, so 6 yellow, 6 blue and
		// 4 red cells land on 16 distinct cells.
		for (int i = 0; i < 6; i++) {

			randomSeq = MathUtils.random(0, 48);
			while (mColorRect[randomSeq] != 0) {
				randomSeq = MathUtils.random(0, 48);
			}
			mGreyRect[randomSeq].setColor(themeOneYellow[0], themeOneYellow[1],
					themeOneYellow[2]);
			updateUserData(mGreyRect[randomSeq], randomSeq, 1);
			mColorRect[randomSeq] = 1;

		}

		for (int i = 0; i < 6; i++) {
			randomSeq = MathUtils.random(0, 48);
			while (mColorRect[randomSeq] != 0) {
				randomSeq = MathUtils.random(0, 48);
			}
			mGreyRect[randomSeq].setColor(themeOneBlue[0], themeOneBlue[1],
					themeOneBlue[2]);
			updateUserData(mGreyRect[randomSeq], randomSeq, 2);
			mColorRect[randomSeq] = 2;

		}

		for (int i = 0; i < 4; i++) {
			randomSeq = MathUtils.random(0, 48);
			while (mColorRect[randomSeq] != 0) {
				randomSeq = MathUtils.random(0, 48);
			}
			mGreyRect[randomSeq].setColor(themeOneRed[0], themeOneRed[1],
					themeOneRed[2]);
			updateUserData(mGreyRect[randomSeq], randomSeq, 3);
			mColorRect[randomSeq] = 3;

		}

		// The colour ghost starts yellow at 1.5 times cell size; each colour drag sets its colour
		// again.
		mSquareRect.setColor(themeOneYellow[0], themeOneYellow[1],
				themeOneYellow[2]);
		mSquareRect.setScale(1.5f);
		this.attachChild(mSquareRect);

		// Seeds four number tiles, each accepted only if checkNewSequence finds no neighbouring
		// run already equal to its value. A rejected cell is reset to 0, so the inner while keeps
		// that same cell and only a new value from 11 to 14 is drawn.
		for (int xCount = 0; xCount < 4; xCount++) {
			correctGenerated = false;
			randomSeq = MathUtils.random(0, 48);

			while (!correctGenerated) {

				while (mColorRect[randomSeq] != 0) {
					randomSeq = MathUtils.random(0, 48);
				}
				newSeq = MathUtils.random(11, 14);
				mColorRect[randomSeq] = newSeq;

				checkNewSequence(randomSeq);

				if (!correctGenerated) {
					mColorRect[randomSeq] = 0;
				}
			}

			// Chooses the texture from the accepted code: 11 gives one, 12 two, 13 three, and
			// anything else four.
			newTexture = four;
			if (newSeq == 11) {
				newTexture = one;
			} else if (newSeq == 12) {
				newTexture = two;
			} else if (newSeq == 13) {
				newTexture = three;
			}

			// Sprites are offset by widthFactor and scaled so the shrunken texture covers the
			// cell. spriteRect is indexed by cell so that later moves and clears can find each
			// sprite.
			spriteRect[randomSeq] = new Sprite(mGreyRect[randomSeq].getX()
					- widthFactor, mGreyRect[randomSeq].getY() - widthFactor,
					newTexture, vbo);
			spriteRect[randomSeq].setScale(scaleFactor);
			attachChild(spriteRect[randomSeq]);
		}

		// Drag ghosts start off-screen at x -400, drawn half transparent at 1.5 times the fitted
		// scale.
		mNumberSqRect[0] = new Sprite(-400, 10, one, vbo);
		this.attachChild(mNumberSqRect[0]);

		mNumberSqRect[0].setScale(1.5f * scaleFactor);
		mNumberSqRect[0].setAlpha(0.5f);

		mNumberSqRect[1] = new Sprite(-400, 10, two, vbo);
		this.attachChild(mNumberSqRect[1]);
		mNumberSqRect[1].setScale(1.5f * scaleFactor);
		mNumberSqRect[1].setAlpha(0.5f);

		mNumberSqRect[2] = new Sprite(-400, 10, three, vbo);
		this.attachChild(mNumberSqRect[2]);
		mNumberSqRect[2].setScale(1.5f * scaleFactor);
		mNumberSqRect[2].setAlpha(0.5f);

		mNumberSqRect[3] = new Sprite(-400, 10, four, vbo);
		this.attachChild(mNumberSqRect[3]);
		mNumberSqRect[3].setScale(1.5f * scaleFactor);
		mNumberSqRect[3].setAlpha(0.5f);

		// moveRectFactor shrinks as the ghost grows: a scaled ghost 120 wide gives 30, one 150
		// wide gives 22.5, and one 240 wide gives 0.
		moveRectFactor = 30 * (1 - (mNumberSqRect[3].getWidthScaled() - 120)
				/ 120);

		mBigRect = new Rectangle(0, startY, MainActivity.SCREEN_WIGHT,
				MainActivity.SCREEN_WIGHT, vbo) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Finishes a tile drag when the finger lifts between or outside cells, using the
				// last cell passed over as the drop target. A colour lifted there goes back to
				// where it started.
				if (pTouchEvent.isActionUp() && numberTouch) {
					// If that cell is occupied or is the tile's own cell, touchUpLogic leaves the
					// tile where it was and only unlocks input.
					touchUpLogic(mGreyRect[lastMoveCount]);
				} else if (pTouchEvent.isActionUp() && greyTouch) {
					// A colour released here never moves: highlights are cleared and input is
					// unlocked without a sequence check.
					updateInValidRects(false);
					greyTouch = false;
					mSquareRect.setVisible(false);
					mGreyRect[touchRectCount].setScale(1.0f);
					newSequence = true;
				}
				return true;
			}

		};
		// The fourth argument is alpha 0, so the catcher is invisible but still receives touches.
		mBigRect.setColor(0, 0.7f, 0.30f, 0);
		this.attachChild(mBigRect);
		
		mGameScene.registerTouchArea(mBigRect);
		// A finger lifted off the board reaches no cell; the board's handler ends its drag.
		mGameScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				return mBigRect.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
		});
		// Remover help is offered 0.5 s after setup, only when the game count is a multiple of 3.
		// It goes to players whose remover flag is 0 from the third game on, or to players with at
		// least 5000 total points whose flag is not 2.
		if (mActivity.getIsRemover() == 0 && mActivity.getGameCount() % 3 == 0
				&& mActivity.getGameCount() > 2) {
			// The one-shot timer fires on the engine's update thread, so the dialog call is posted
			// to the UI thread.
			final TimerHandler starttimer = new TimerHandler(0.5f, false,
					new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {

							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mActivity.showHelpRemover();
								}
							});
						}
					});
			mGameScene.registerUpdateHandler(starttimer);
		} else if (mActivity.getTotalPoints() >= 5000
				&& mActivity.getIsRemover() != 2
				&& mActivity.getGameCount() % 3 == 0) {

			final TimerHandler starttimer = new TimerHandler(0.5f, false,
					new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mActivity.showHelpRemover();
								}
							});
						}
					});
			mGameScene.registerUpdateHandler(starttimer);
		}
		
	}

	/**
	 * Completes a number-tile drag onto the given cell. An empty target gets a new sprite with the
	 * same texture and code, and the source's code is cleared and its sprite hidden. The ghost and
	 * the enlargement are then reset, and only an actual move runs checkSequence(0). For example,
	 * a 12 tile dragged from cell 3 to empty cell 24 leaves code 12 at 24 and 0 at 3.
	 */
	private void touchUpLogic(Rectangle rectangle) {
		userData = (UserData) rectangle.getUserData();
		numberTouch = false;
		int toCell = userData.count;
		int fromCell = touchNumberCount;
		// prevColor and toCellCode are read before any write, so the later checks see the codes as
		// they were before the move.
		int prevColor = mColorRect[fromCell];
		int toCellCode = mColorRect[toCell];

		if (mColorRect[toCell] == 0) {
			if (prevColor == 11) {
				mColorRect[toCell] = 11;
				spriteRect[toCell] = new Sprite(mGreyRect[toCell].getX() - widthFactor,
						mGreyRect[toCell].getY() - widthFactor, one, vbo);
				spriteRect[toCell].setScale(scaleFactor);

			} else if (prevColor == 12) {
				mColorRect[toCell] = 12;
				spriteRect[toCell] = new Sprite(mGreyRect[toCell].getX() - widthFactor,
						mGreyRect[toCell].getY() - widthFactor, two, vbo);
				spriteRect[toCell].setScale(scaleFactor);

			} else if (prevColor == 13) {
				mColorRect[toCell] = 13;
				spriteRect[toCell] = new Sprite(mGreyRect[toCell].getX() - widthFactor,
						mGreyRect[toCell].getY() - widthFactor, three, vbo);
				spriteRect[toCell].setScale(scaleFactor);

			} else if (prevColor == 14) {
				mColorRect[toCell] = 14;
				spriteRect[toCell] = new Sprite(mGreyRect[toCell].getX() - widthFactor,
						mGreyRect[toCell].getY() - widthFactor, four, vbo);
				spriteRect[toCell].setScale(scaleFactor);

			}
			// The new sprite joins the GameScene directly, and setPosition places it at the cell's
			// offset position.
			mGameScene.attachChild(spriteRect[toCell]);
			spriteRect[toCell].setPosition(mGreyRect[toCell].getX() - widthFactor,
					mGreyRect[toCell].getY() - widthFactor);
			
			mColorRect[fromCell] = 0;
			// The old sprite is hidden, not detached, and stays in spriteRect until that slot is
			// overwritten.
			spriteRect[fromCell].setVisible(false);

		}

		// Undoes the 1.2x enlargement from touch-down whether or not the tile moved.
		spriteRect[fromCell].setScale(1.0f * scaleFactor);

		if (prevColor == 11) {
			mNumberSqRect[0].setVisible(false);
		} else if (prevColor == 12) {
			mNumberSqRect[1].setVisible(false);
		} else if (prevColor == 13) {
			mNumberSqRect[2].setVisible(false);
		} else if (prevColor == 14) {
			mNumberSqRect[3].setVisible(false);
		}
		if (fromCell != toCell && toCellCode == 0) {
			repeat = 0;
			checkSequence(0);
		} else {
			newSequence = true;
		}
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mGameScene.getVertexBufferObjectManager();
	}

	public ITextureRegion getGameTextureRegion(
			final GraphicsKeys.GameTextureKeys pTextureKey) {
		return mGameScene.getGameTextureRegion(pTextureKey);
	}

	public void setCurrentScene(final SceneType pSceneType) {
		mGameScene.setCurrentScene(pSceneType);
	}

	public void setGameSpeed(final float pGameSpeed) {
		mGameScene.setGameSpeed(pGameSpeed);
	}

	public Activity getThirdGameActivity() {
		return mGameScene.getThirdGameActivity();
	}

	public void runOnUpdateThread(Runnable runnable) {
		mGameScene.runOnUpdateThread(runnable);
	}

	/**
	 * Number of spawn rounds so far; generateNewSequence increments it, and it drives both the
	 * batch size and the tile and colour odds.
	 */
	public int getMoveCount() {
		return moveCount;
	}

	/**
	 * Rewrites the cell's UserData in place and leaves the shared userData field pointing at it,
	 * so code that reads userData afterwards sees this cell.
	 */
	private void updateUserData(final Rectangle mRect, int mCount, int mColor) {
		userData = (UserData) mRect.getUserData();
		userData.color = mColor;
		userData.count = mCount;
	}

	/**
	 * Spawns a batch after a player move: it counts occupied cells, picks a batch size from
	 * moveCount, splits the batch into colour cells and number tiles, and places them on random
	 * empty cells with a grow animation. The first animation to finish runs checkSequence(1), and
	 * if that pass finds all 49 cells filled, the round ends on the score scene.
	 */
	private void generateNewSequence() {
		moveCount++;
		totalGreyRect = 0;
		totalNumRect = 0;
		correctGenerated = false;

		// Codes above 10 are number tiles; other non-zero codes are colour cells.
		for (int i = 0; i < 49; i++) {
			if (mColorRect[i] != 0) {
				if (mColorRect[i] > 10) {
					totalNumRect++;
				} else {
					totalGreyRect++;
				}
			}
		}

		// Integer division turns the colour-to-tile ratio into noColorRects: 10 colour cells and 4
		// tiles give 10/4 = 2, so noColorRects becomes 2. With no tiles on the board, the previous
		// value is kept.
		if (totalNumRect != 0) {
			if (totalGreyRect / totalNumRect <= 1) {
				noColorRects = 1;
			} else if (totalGreyRect / totalNumRect <= 2) {
				noColorRects = 2;
			} else {
				noColorRects = 3;
			}
		}

		// The batch size follows moveCount in fixed bands, for example 6 cells for moves 6-14 and
		// 7 for moves 22-29, and it stays 6 from move 74 on.
		if (moveCount < 6) {
			totalSquares = 4;
		} else if (moveCount < 15) {
			totalSquares = 6;
		} else if (moveCount < 22) {
			totalSquares = 5;
		} else if (moveCount < 30) {
			totalSquares = 7;
		} else if (moveCount < 33) {
			totalSquares = 4;
		} else if (moveCount < 42) {
			totalSquares = 6;
		} else if (moveCount < 45) {
			totalSquares = 4;
		} else if (moveCount < 49) {
			totalSquares = 5;
		} else if (moveCount < 55) {
			totalSquares = 7;
		} else if (moveCount < 65) {
			totalSquares = 6;
		} else if (moveCount < 69) {
			totalSquares = 5;
		} else if (moveCount < 74) {
			totalSquares = 7;
		} else {
			totalSquares = 6;
		}

		randomSeq = MathUtils.random(0, 48);
		boolean noneFound = true;
		newNoSquares = 0;
		int seq;

		// A batch is never larger than the number of empty cells: with 46 cells occupied and a
		// batch of 6, only 3 are added.
		if ((49 - (totalGreyRect + totalNumRect)) < totalSquares) {
			totalSquares = 49 - (totalGreyRect + totalNumRect);
		}

		// colorRects raises the share of colour cells. For batches of 3 or 4 it becomes 2 when the
		// random draw exceeds noColorRects, and 0 otherwise. With three or fewer tiles on the
		// board it is 0, which keeps two number tiles in any batch of two or more.
		int colorRects = MathUtils.random(0, 5);

		if (colorRects > noColorRects && totalSquares == 3) {
			colorRects = 2;
		} else if (totalSquares == 3) {
			colorRects = 0;
		}

		if (colorRects > noColorRects && totalSquares == 4) {
			colorRects = 2;
		} else if (totalSquares == 4) {
			colorRects = 0;
		}

		if (totalNumRect <= 3) {
			colorRects = 0;
		}

		// noneFound makes the loop run at least once. The loop keeps drawing random cells until
		// totalSquares spawns have been placed on empty cells.
		while (noneFound || newNoSquares < totalSquares) {

			if (mColorRect[randomSeq] == 0) {
				noneFound = false;

				// The first totalSquares - 2 + colorRects spawns are colour cells and the rest are
				// number tiles. For example, a batch of 6 with colorRects 0 gives 4 colour cells
				// and 2 tiles, while colorRects 2 or more makes all 6 colour cells.
				if (newNoSquares < (totalSquares - 2 + colorRects)) {
					newNoSquares++;

					// For New Squares
					seq = MathUtils.random(1, 5);

					if (moveCount > 70) {
						seq = MathUtils.random(1, 9);
					} else if (moveCount > 50) {
						seq = MathUtils.random(1, 7);
					} else if (moveCount > 40) {
						seq = MathUtils.random(1, 10);
					} else if (moveCount > 20) {
						seq = MathUtils.random(1, 7);
					} else if (moveCount > 10) {
						seq = MathUtils.random(1, 6);
					}

					if (seq == 1) {
						mGreyRect[randomSeq].setColor(themeOneYellow[0],
								themeOneYellow[1], themeOneYellow[2]);
						updateUserData(mGreyRect[randomSeq], randomSeq, 1);
						mColorRect[randomSeq] = 1;
					} else if (seq == 2) {
						mGreyRect[randomSeq].setColor(themeOneBlue[0],
								themeOneBlue[1], themeOneBlue[2]);
						updateUserData(mGreyRect[randomSeq], randomSeq, 2);
						mColorRect[randomSeq] = 2;
					} else if (seq == 3) {
						mGreyRect[randomSeq].setColor(themeOneRed[0],
								themeOneRed[1], themeOneRed[2]);
						updateUserData(mGreyRect[randomSeq], randomSeq, 3);
						mColorRect[randomSeq] = 3;
					} else if (seq >= 4) {
						mGreyRect[randomSeq].setColor(themeOneSpecial[0],
								themeOneSpecial[1], themeOneSpecial[2]);
						updateUserData(mGreyRect[randomSeq], randomSeq, 6);
						mColorRect[randomSeq] = 6;
					}

					// Each new cell grows from scale 0 after 0.2 s. All spawns are placed in this
					// loop before any animation advances, so newNoSquares already equals
					// totalSquares when the first one finishes. That callback resets the counter,
					// so only the first callback runs checkSequence(1).
					mGreyRect[randomSeq]
							.registerEntityModifier(new SequenceEntityModifier(
									new DelayModifier(0.2f), new ScaleModifier(
											1, 0, 1)) {
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									super.onModifierFinished(pItem);

									if (newNoSquares == totalSquares) {
										newNoSquares = 0;
										repeat = 0;
										checkSequence(1);

										// totalGreyCells reaches 49 only through the full-board
										// count in validateSequences; the score is then saved and
										// pushed, and the score scene opens.
										if (totalGreyCells == 49
												&& totalGreyCells != 0) {
											mainActivity.putScore(totalScore);
											mainActivity.pushAccomplishments(
													totalScore, currentLevel);
											mainActivity.
											setCurrentScene(SceneType.SCORE);
										}
									}
								}
							});
				} else { // For New number rects
					newNoSquares++;
					// correctCounter starts at 0 so the loop body runs; checkNewSequence always
					// leaves it at 1.
					correctCounter = 0;
					correctGenerated = false;

					// The loop retries random empty cells until checkNewSequence accepts a tile.
					// Each tile starts unaccepted, so every tile of the spawn is checked.
					while (!correctGenerated || (correctCounter == 0)) {
						randomSeq = MathUtils.random(0, 48);

						while (mColorRect[randomSeq] != 0) {
							randomSeq = MathUtils.random(0, 48);
						}

						// Tile value odds: 1-6 give 11, 7-10 give 12, 11-12 give 13, and 13 or
						// more give 14. A 14 is 1 in 13 early on and 8 in 20 after move 75.
						seq = MathUtils.random(1, 13);

						if (moveCount > 75) {
							seq = MathUtils.random(1, 20);
						} else if (moveCount > 60) {
							seq = MathUtils.random(1, 18);
						} else if (moveCount > 50) {
							seq = MathUtils.random(1, 16);
						} else if (moveCount > 40) {
							seq = MathUtils.random(1, 14);
						}
						correctCounter++;

						if (seq <= 6) {
							mColorRect[randomSeq] = 11;
						} else if (seq <= 10) {
							mColorRect[randomSeq] = 12;
						} else if (seq <= 12) {
							mColorRect[randomSeq] = 13;
						} else if (seq >= 13) {
							mColorRect[randomSeq] = 14;
						}

						if (!correctGenerated) {
							checkNewSequence(randomSeq);

							if (!correctGenerated) {
								mColorRect[randomSeq] = 0;
							}
						}

						// A sprite is built only for an accepted cell, since rejected cells were
						// reset to 0 above; when the loop ends, randomSeq is the accepted cell.
						if (seq <= 6) {
							if (correctGenerated) {
								spriteRect[randomSeq] = new Sprite(
										mGreyRect[randomSeq].getX()
												- widthFactor,
										mGreyRect[randomSeq].getY()
												- widthFactor, one, vbo);
							}
						} else if (seq <= 10) {
							if (correctGenerated) {
								spriteRect[randomSeq] = new Sprite(
										mGreyRect[randomSeq].getX()
												- widthFactor,
										mGreyRect[randomSeq].getY()
												- widthFactor, two, vbo);
							}
						} else if (seq <= 12) {
							if (correctGenerated) {
								spriteRect[randomSeq] = new Sprite(
										mGreyRect[randomSeq].getX()
												- widthFactor,
										mGreyRect[randomSeq].getY()
												- widthFactor, three, vbo);
							}
						} else if (seq >= 13) {
							if (correctGenerated) {
								spriteRect[randomSeq] = new Sprite(
										mGreyRect[randomSeq].getX()
												- widthFactor,
										mGreyRect[randomSeq].getY()
												- widthFactor, four, vbo);
							}
						}
					}

					// Tile sprites start at scale 0 and grow to scaleFactor over 1 s after a 0.2 s
					// delay, with the same end-of-batch callback as colour cells.
					spriteRect[randomSeq].setScale(0);
					spriteRect[randomSeq]
							.registerEntityModifier(new SequenceEntityModifier(
									new DelayModifier(0.2f), new ScaleModifier(
											1f, 0, scaleFactor)) {
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									super.onModifierFinished(pItem);

									if (newNoSquares == totalSquares) {
										newNoSquares = 0;
										repeat = 0;
										checkSequence(1);

										if (totalGreyCells == 49
												&& totalGreyCells != 0) {
											mainActivity.putScore(totalScore);
											mainActivity.pushAccomplishments(
													totalScore, currentLevel);
											mainActivity.
											setCurrentScene(SceneType.SCORE);
										}
									}
								}
							});

					if (correctGenerated) {
						this.attachChild(spriteRect[randomSeq]);
					}
				}
			} else {
				randomSeq = MathUtils.random(0, 48);
			}
		}
	}

	int[] pointRSequence = new int[49];
	int[] pointLSequence = new int[49];
	int[] pointDSequence = new int[49];
	int[] pointUSequence = new int[49];
	int seqNull[] = new int[49];
	private int graphicScore[] = new int[49];
	/**
	 * For every number tile, counts how many consecutive colour cells (non-zero codes below 9) lie
	 * beside it in each of the four directions, stopping at an empty cell, another tile or the
	 * board edge. validateSequences then decides what clears. check is 0 after a player move and 1
	 * after a spawn or removal.
	 */
	private void checkSequence(int check) {

		// Every per-tile count and clear mark is reset, so each pass reflects only the current
		// board.
		for (int l = 0; l < 49; l++) {
			pointRSequence[l] = 0;
			pointLSequence[l] = 0;
			pointDSequence[l] = 0;
			pointUSequence[l] = 0;
			seqNull[l] = 0;
			graphicScore[l] = 0;
		}

		for (int i = 0; i < 49; i++) {
			checkMode = check;
			if (mColorRect[i] > 9) {
				int k;
				
				k = i+1;
				// i % 7 != 6 skips tiles in the last column, and i / 7 == k / 7 stops the count at
				// the row end. For example, a tile at cell 8 with colours at 9 and 10 and an empty
				// cell 11 gets pointRSequence[8] = 2.
				while((i % 7 != 6) && (i / 7==k / 7) && (mColorRect[k] < 9) && (mColorRect[k] != 0)){
					pointRSequence[i]++;
					k++;
				}

				k = i-1;
				// In Java -1 / 7 is 0, so the row test alone would pass at k = -1 for row 0; k >=
				// 0 is evaluated before the array read and stops the count there.
				while((i / 7==k / 7) && (k >= 0) && (mColorRect[k] < 9) && (mColorRect[k] != 0)){
					pointLSequence[i]++;
					k--;
				}

				k=i+7;
				// Vertical counts need only the board bounds, because steps of 7 stay in the same
				// column.
				while((k < 49) && (mColorRect[k] < 9) && (mColorRect[k] != 0)){
					pointDSequence[i]++;
					k=k+7;
				}

				k=i-7;
				while((k >= 0) && (mColorRect[k] < 9) && (mColorRect[k] != 0)){
					pointUSequence[i]++;
					k=k-7;
				}
			}
		}

		validateSequences(check);
	}

	/**
	 * Clears every run whose length equals its tile's value (code minus 10), scores it, and then
	 * either schedules another pass or ends the turn. Clears are first recorded in seqNull, and
	 * board codes are zeroed only after all tiles are examined, so two tiles sharing a run both
	 * still see it.
	 */
	private void validateSequences(int check) {
		boolean cleared = false;
		for (int i = 0; i < 49; i++) {
			checkMode = check;
			bonusMultiple = 0;
			// bonusMultiple ends as the number of directions this tile completes;
			// sameColorMultiple starts again at 1 for each tile.
			sameColorMultiple = 1;
			if (mColorRect[i] > 9) {
				int t;

				// The length must match exactly: a 13 tile with two or four colour cells to its
				// right clears nothing on that side.
				if (pointRSequence[i] > 0 && mColorRect[i] - 10 == pointRSequence[i]) {

					seqNull[i] = 1;
					bonusMultiple = 1;

					for (t = i + 1; t < pointRSequence[i] + i+1 ; t++) {
						graphicScore[i]++;
						cleared = true;

						// Special cells (code 6) are not cleared. updateDifferentRect turns them
						// into a random plain colour, and because their seqNull stays 0, they
						// remain on the board.
						if (mColorRect[t] != 6) {
							// sameColorMultiple is overwritten for each cell. It ends as 3 when
							// the last plain cell checked matches the cell next to the tile and
							// the run is longer than 1. The comparison uses codes that have not
							// yet been zeroed.
							if (mColorRect[t] == mColorRect[i + 1]
									&& pointRSequence[i] != 1) {
								sameColorMultiple = 3;
							} else {
								sameColorMultiple = 1;
							}

							seqNull[t] = 1;
							lastRectIndex = t;
							mGreyRect[lastRectIndex].setColor(greyCell[0],
									greyCell[1], greyCell[2]);
							updateUserData(mGreyRect[lastRectIndex],
									lastRectIndex, 0);

							// The emptied cell pops from scale 0 back to 1 after 0.2 s.
							mGreyRect[t]
									.registerEntityModifier(new SequenceEntityModifier(
											new DelayModifier(0.2f),
											new ScaleModifier(1f, 0, 1)) {
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											super.onModifierFinished(pItem);
										}
									});
						} else if (mColorRect[t] == 6) {
							updateDifferentRect(t);
						}
					}
				}

				if (pointLSequence[i] > 0 && mColorRect[i] - 10 == pointLSequence[i]) {
					seqNull[i] = 1;
					bonusMultiple++;

					// t >= 0 bounds the left walk; the count itself already stopped at the start
					// of the row.
					for (t = i - 1; t > i-pointLSequence[i] - 1 && t>=0; t--) {
						cleared = true;
						graphicScore[i]++;
						if (mColorRect[t] != 6) {
							if (mColorRect[t] == mColorRect[i - 1]
									&& pointLSequence[i] != 1) {
								sameColorMultiple = 3;
							} else {
								sameColorMultiple = 1;
							}

							seqNull[t] = 1;
							lastRectIndex = t;
							mGreyRect[lastRectIndex].setColor(greyCell[0],
									greyCell[1], greyCell[2]);
							updateUserData(mGreyRect[lastRectIndex],
									lastRectIndex, 0);

							mGreyRect[t]
									.registerEntityModifier(new SequenceEntityModifier(
											new DelayModifier(0.2f),
											new ScaleModifier(1f, 0, 1)) {
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											super.onModifierFinished(pItem);

										}
									});
						} else if (mColorRect[t] == 6) {
							updateDifferentRect(t);
						}

					}
				}

				if (pointDSequence[i] > 0 && mColorRect[i] - 10 == pointDSequence[i]) {
					seqNull[i] = 1;
					bonusMultiple++;

					for (t = i + 7; t <= i + (7 * pointDSequence[i]); t = t + 7) {
						cleared = true;
						graphicScore[i]++;
						if (mColorRect[t] != 6) {
							if (mColorRect[t] == mColorRect[i + 7]
									&& pointDSequence[i] != 1) {
								sameColorMultiple = 3;
							} else {
								sameColorMultiple = 1;
							}

							seqNull[t] = 1;
							lastRectIndex = t;
							mGreyRect[lastRectIndex].setColor(greyCell[0],
									greyCell[1], greyCell[2]);
							updateUserData(mGreyRect[lastRectIndex],
									lastRectIndex, 0);

							mGreyRect[t]
									.registerEntityModifier(new SequenceEntityModifier(
											new DelayModifier(0.2f),
											new ScaleModifier(1f, 0, 1)) {
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											super.onModifierFinished(pItem);

										}
									});
						} else if (mColorRect[t] == 6) {
							updateDifferentRect(t);
						}
					}
				}
				
				if (pointUSequence[i] > 0 && mColorRect[i] - 10 == pointUSequence[i]) {
					seqNull[i] = 1;
					bonusMultiple++;

					for (t = i - 7; (t >= 0) && t >= (i - (7 * pointUSequence[i])); t = t - 7) {
						cleared = true;
						graphicScore[i]++;
						if (mColorRect[t] != 6) {
							if (mColorRect[t] == mColorRect[i - 7]
									&& pointUSequence[i] != 1) {
								sameColorMultiple = 3;
							} else {
								sameColorMultiple = 1;
							}

							seqNull[t] = 1;
							lastRectIndex = t;
							mGreyRect[lastRectIndex].setColor(greyCell[0],
									greyCell[1], greyCell[2]);
							updateUserData(mGreyRect[lastRectIndex],
									lastRectIndex, 0);

							mGreyRect[t]
									.registerEntityModifier(new SequenceEntityModifier(
											new DelayModifier(0.2f),
											new ScaleModifier(1f, 0, 1)) {
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											super.onModifierFinished(pItem);

										}
									});
						} else if (mColorRect[t] == 6) {
							updateDifferentRect(t);
						}
					}
				}

				// Score is cells cleared times the cascade multiplier (10, 100, 200, then 300),
				// bonusMultiple and sameColorMultiple. For example, a first pass with a 13 tile
				// and three yellow cells to its right gives 3 * 10 * 1 * 3 = 90.
				if (cleared && seqNull[i] == 1) {
					int multiple;
					validIndex = i;
					seqNull[i] = 1;
					if (repeat == 0) {
						multiple = 10;
					} else if (repeat == 1) {
						multiple = 100;
					} else if (repeat == 2) {
						multiple = 200;
					} else {
						multiple = 300;
					}

					totalScore = totalScore +  (graphicScore[i]
							* multiple * bonusMultiple * sameColorMultiple) ;
					scoreText.setText(totalScore + "");
					scoreText.setPosition((MainActivity.SCREEN_WIGHT)
							* .950f - scoreText.getWidth(),
							(MainActivity.SCREEN_HIGHT * .110f + yAd
									* 2 - scoreText.getHeight()) / 2);

					mainActivity.pushAccomplishments(totalScore,currentLevel);
					// The tile sprite shrinks to 0 over 1 s after 0.2 s; the callback reads
					// validIndex when it finishes, not when it was registered.
					spriteRect[i]
							.registerEntityModifier(new SequenceEntityModifier(
									new DelayModifier(0.2f), new ScaleModifier(
											1f, scaleFactor, 0)) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									spriteRect[validIndex].setVisible(false);
								}
							});
				}
			}
		}

		// Run cells and matched tiles are emptied in the model here, while special cells keep code
		// 6 until their flip finishes.
		for (int q = 0; q < 49; q++) {
			if (seqNull[q] >= 1) {
				mColorRect[q] = 0;
			}
		}

		// A pass with no clear ends the cascade. After a player move (checkMode 0), new cells
		// spawn. After a spawn or removal (checkMode 1), input is unlocked and one level slot
		// fills, and filling the last slot schedules the level change.
		if (!cleared) {
			if (checkMode == 0) {
				generateNewSequence();
			} else {
				
				newSequence = true;
				if (levelCount < totalLevelCount) {
					hudFillRects[levelCount].setVisible(true);
					hudLevelRects[levelCount].setVisible(false);
					levelCount++;	
				}
				
				if (levelCount == totalLevelCount) {
					updateHUDRects();
				}
			}

			// totalGreyCells is counted only on the first mode-1 pass, and only when the counts
			// from the last spawn round exceed 35. The count stops at the first empty cell, so it
			// reaches 49 only on a full board.
			totalGreyCells = 0;
			if (totalGreyRect + totalNumRect > 35 && repeat == 0 && checkMode == 1) {
				for (int i = 0; i < 49; i++) {
					if (mColorRect[i] != 0) {
						totalGreyCells++;
					} else {
						break;
					}
				}
			}
		} else {

			// A clear raises repeat, and with it the next multiplier, and re-runs the check after
			// 2 s with the current checkMode, so chains keep clearing until a pass finds nothing.
			// The 2 s delay outlasts the 0.6 s special-cell flip, so the next pass sees the new
			// colour.
			repeat++;
			
			final TimerHandler timer = new TimerHandler(2f, false,
					new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							repeatValidate(checkMode);
						}
					});
			mGameScene.registerUpdateHandler(timer);
		}
	}
	
	private void repeatValidate(int check) {
		checkSequence(check);
	}

	/**
	 * Flips a special cell horizontally: its X scale goes from 1 to 0 over 0.5 s after 0.1 s, and
	 * then logicDifferentRect recolours it while it is edge-on.
	 */
	private void updateDifferentRect(final int cell) {
		mGreyRect[cell]
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(0.1f), new ScaleModifier(0.5f,
								1, 0, 1, 1)) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						logicDifferentRect(cell);
					}
				});
	}

	/**
	 * Gives the cell a random plain colour (1-3) in the model, the rectangle and UserData, then
	 * scales its X back from 0 to 1.
	 */
	private void logicDifferentRect(int cell) {
		int seq = MathUtils.random(1, 3);
		if (seq == 1) {
			mGreyRect[cell].setColor(themeOneYellow[0], themeOneYellow[1],
					themeOneYellow[2]);
			updateUserData(mGreyRect[cell], cell, 1);
			mColorRect[cell] = 1;
		} else if (seq == 2) {
			mGreyRect[cell].setColor(themeOneBlue[0], themeOneBlue[1],
					themeOneBlue[2]);
			updateUserData(mGreyRect[cell], cell, 2);
			mColorRect[cell] = 2;
		} else if (seq == 3) {
			mGreyRect[cell].setColor(themeOneRed[0], themeOneRed[1],
					themeOneRed[2]);
			updateUserData(mGreyRect[cell], cell, 3);
			mColorRect[cell] = 3;
		}

		mGreyRect[cell]
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(0.1f), new ScaleModifier(0.5f,
								0, 1, 1, 1)) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

					}
				});
	}

	private int horizontalVacancy[] = new int[49],
			verticalVacancy[] = new int[49], mHorizontal[] = new int[49],
			mVertical[] = new int[49], vacantPlaces[] = new int[49];
	private int lCount = 1;

	/**
	 * Marks in vacantPlaces each empty cell that the colour at place can reach by straight runs
	 * through empty cells, turning at cells already reached, then highlights them. The four for
	 * loops mark the straight runs; the while loop then alternates vertical and horizontal
	 * extensions, tagging new cells with the turn number lCount, until a pass adds nothing.
	 */
	private void checkVacantPlace(int place) {

		for (int i = 0; i < 49; i++) {
			horizontalVacancy[i] = 0;
			verticalVacancy[i] = 0;
			mHorizontal[i] = 0;
			mVertical[i] = 0;
			vacantPlaces[i] = 0;
			isOver = false;
			lCount = 1;
		}

		// i % 7 != 0 stops the rightward run at the row end. Leftward, i % 7 != 6 does the same,
		// and i > -1 is needed because -1 % 7 is -1 in Java. For example, place 9 with cells 10
		// and 11 empty and cell 12 occupied marks 10 and 11.
		for (int i = place + 1; i % 7 != 0 && i < 49 && mColorRect[i] == 0; i++) {
			horizontalVacancy[i] = 1;
			vacantPlaces[i] = 1;
		}
		for (int i = place - 1; i % 7 != 6 && i > -1 && mColorRect[i] == 0; i--) {
			horizontalVacancy[i] = 1;
			vacantPlaces[i] = 1;
		}
		for (int i = place + 7; i < 49 && mColorRect[i] == 0; i = i + 7) {
			verticalVacancy[i] = 1;
			vacantPlaces[i] = 1;
		}
		for (int i = place - 7; i > -1 && mColorRect[i] == 0; i = i - 7) {
			verticalVacancy[i] = 1;
			vacantPlaces[i] = 1;
		}

		int i;
		// Each pass extends vertically from cells reached horizontally, either in the first step
		// or at the previous turn (mHorizontal == lCount - 1). It then extends horizontally from
		// cells reached vertically at this turn; isOver stays true only if nothing new was marked.
		while (!isOver) {
			isOver = true;
			for (i = 0; i < 49; i++) {
				if ((horizontalVacancy[i] == 1)
						|| ((mHorizontal[i] == lCount - 1) && lCount != 1)) {
					for (int k = i + 7; k < 49 && mColorRect[k] == 0; k += 7) {
						if (vacantPlaces[k] != 1) {
							vacantPlaces[k] = 1;
							mVertical[k] = lCount;
							horizontalVacancy[i] = 0;
							isOver = false;

						}
					}

					for (int k = i - 7; k > -1 && mColorRect[k] == 0; k -= 7) {
						if (vacantPlaces[k] != 1) {
							vacantPlaces[k] = 1;
							mVertical[k] = lCount;
							horizontalVacancy[i] = 0;
							isOver = false;
						}
					}
				}
			}

			for (i = 0; i < 49; i++) {
				if ((verticalVacancy[i] == 1)
						|| ((mVertical[i] == lCount) && mVertical[i] > 0)) {
					for (int k = i + 1; k % 7 != 0 && k < 49
							&& mColorRect[k] == 0; k++) {
						if (vacantPlaces[k] != 1) {
							vacantPlaces[k] = 1;
							mHorizontal[k] = lCount;
							verticalVacancy[i] = 0;
							isOver = false;
						}
					}

					for (int k = i - 1; k % 7 != 6 && k > -1
							&& mColorRect[k] == 0; k--) {
						if (vacantPlaces[k] != 1) {
							vacantPlaces[k] = 1;
							mHorizontal[k] = lCount;
							verticalVacancy[i] = 0;
							isOver = false;
						}
					}
				}
			}
			lCount++;
		}

		// Paints every reachable cell white for the rest of the drag; the release handlers restore
		// grey before recolouring.
		updateInValidRects(true);

	}

	/**
	 * When highlight is true, reachable cells are shown in white while dragging. When it is false,
	 * they are set back to grey. The reset has to run before the destination is recoloured, or the
	 * new colour would be painted over with grey.
	 */
	void updateInValidRects(boolean highlight) {
		for (int i = 0; i < 49; i++) {
			if (highlight) {
				if (vacantPlaces[i] == 1) {
					mGreyRect[i].setColor(1, 1, 1);
				}
			} else {
				if (vacantPlaces[i] == 1) {
					mGreyRect[i].setColor(greyCell[0], greyCell[1], greyCell[2]);
				}
			}
		}

	}

	/**
	 * Accepts a new tile at number only if none of its four neighbouring colour runs already has a
	 * length equal to its value, so it cannot clear the moment it appears. correctCounter serves
	 * both as the run length and as the -4 marker for a match, which skips the remaining
	 * directions. correctGenerated is only ever set to true here, so callers reset it first. For
	 * example, a 12 at cell 8 with colours at 9 and 10 and an empty cell 11 matches on the right
	 * and is rejected.
	 */
	private void checkNewSequence(int number) {
		correctCounter = 0;
		int k;

		for (k = number + 1; number % 7 != 6 && number / 7 == k / 7
				&& mColorRect[k] < 9 && mColorRect[k] != 0; k++) {
			correctCounter++;
		}

		// A mismatch resets the count to 0 before the next direction; counts start at 0, so they
		// can never produce -4 by themselves.
		if (correctCounter == mColorRect[number] - 10) {
			correctCounter = -4;
		} else {
			correctCounter = 0;
		}

		for (k = number - 1; number / 7 == k / 7 && k >= 0 && correctCounter != -4
				&& mColorRect[k] < 9 && mColorRect[k] != 0; k--) {
			correctCounter++;
		}

		if (correctCounter == mColorRect[number] - 10) {
			correctCounter = -4;
		} else if (correctCounter != -4) {
			correctCounter = 0;
		}

		for (k = number + 7; k < 49 && correctCounter != -4
				&& mColorRect[k] < 9 && mColorRect[k] != 0; k += 7) {
			correctCounter++;
		}

		if (correctCounter == mColorRect[number] - 10) {
			correctCounter = -4;
		} else if (correctCounter != -4) {
			correctCounter = 0;
		}

		for (k = number - 7; k >= 0 && correctCounter != -4
				&& mColorRect[k] < 9 && mColorRect[k] != 0; k -= 7) {
			correctCounter++;
		}

		if (correctCounter == mColorRect[number] - 10) {
			correctCounter = -4;
		}

		if (correctCounter != -4) {
			correctGenerated = true;
		}
		// Ending at 1 makes the spawn loop's correctCounter == 0 condition false.
		correctCounter = 1;
	}

	/**
	 * After 1 s, moves to the next level: sets the slot count from a per-level table, adds a 15%
	 * bonus truncated to int, relabels the HUD and cycles the fill colour. For example, 1000
	 * points become 1150, and 333 become 382.
	 */
	private void updateHUDRects() {
		final TimerHandler rectTimer = new TimerHandler(1f, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						currentLevel = currentLevel + 1;
						// Slot filling restarts for the new level; until this timer fires,
						// levelCount stays at totalLevelCount and no further slot fills.
						levelCount = 0;

						if (currentLevel == 2) {
							totalLevelCount = 8;
						} else if (currentLevel == 3) {
							totalLevelCount = 6;
						} else if (currentLevel == 4) {
							totalLevelCount = 5;
						} else if (currentLevel == 5) {
							totalLevelCount = 4;
						} else if (currentLevel == 6) {
							totalLevelCount = 3;
						} else if (currentLevel == 7) {
							totalLevelCount = 5;
						} else if (currentLevel == 8) {
							totalLevelCount = 4;
						} else if (currentLevel == 9) {
							totalLevelCount = 6;
						} else if (currentLevel == 10) {
							totalLevelCount = 3;
						} else if (currentLevel == 11) {
							totalLevelCount = 4;
						} else if (currentLevel == 12) {
							totalLevelCount = 5;
						} else if (currentLevel == 13) {
							totalLevelCount = 2;
						} else {
							totalLevelCount = 4;
						}

						totalScore = (int) (totalScore + (totalScore*(0.15f)));
						scoreText.setText(totalScore + "");
						scoreText.setPosition((MainActivity.SCREEN_WIGHT)
								* .950f - scoreText.getWidth(),
								(MainActivity.SCREEN_HIGHT * .110f + yAd
										* 2 - scoreText.getHeight()) / 2);
						hudLevelText.setText("Level " + currentLevel);

						mainActivity.pushAccomplishments(totalScore,currentLevel);
						hudColorCount++;
						if (hudColorCount == 3) {
							hudColorCount = 0;
						}

						// Only the first totalLevelCount outlines are shown again; the rest stay
						// hidden because the finished level had hidden every outline it showed.
						// For example, after level 1 fills all ten, level 2 shows slots 0-7.
						for (int i = 0; i < totalLevelCount; i++) {
							hudLevelRects[i].setVisible(true);
						}

						// All ten fills are hidden and recoloured, because a new level may use
						// fewer slots than the last.
						for (int j = 0; j < 10; j++) {
							hudFillRects[j].setVisible(false);
							hudFillRects[j]
									.setColor(
											hudRectColor[hudColorCount][0],
											hudRectColor[hudColorCount][1],
											hudRectColor[hudColorCount][2]);
						}
					}
				});
		mGameScene.registerUpdateHandler(rectTimer);
	}
}
