/*
 * Runs the engine's start-up callbacks in order. onCreateEngineOptions sizes the camera to the
 * display, onSetContentView stacks the banner over the render view, onCreateResources builds the
 * SceneManager and loads only the splash art, and onPopulateScene starts a two-second timer that
 * loads menu and UI art and then opens the menu. The texture maps are filled by SceneManager
 * through the put methods and read back by the scenes. Round records, remover counts and one flag
 * per unlocked achievement all live in a single private preferences file, and every getter rereads
 * it, so values are seen only after a commit.
 */
package com.ZalreRa.colornumberpuzzle;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.games.GamesClient;

import java.util.EnumMap;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: shows the splash, loads the textures and hands scene changes to the
 * SceneManager. It keeps the player's records, removers and achievements in the one preferences
 * file the scenes read, and holds the ad banner over the game view.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * Display size in pixels, set in onCreateEngineOptions before any scene is built; scenes
	 * divide these by their 600 by 960 design size to scale their art.
	 */
	public static int SCREEN_WIGHT;
	public static int SCREEN_HIGHT;
	/** Top of the game board below the banner; SceneManager sets it before building a round. */
	public static float adStartY;
	/** 0-based level picked on the level screen; GameLayer saves it. */
	public static int LevelNo;

	/**
	 * Tests open this same literal name to seed values, so renaming it breaks them and leaves
	 * earlier records behind.
	 */
	private static final String PREFS_NAME = "TrickyMathPuzzle";
	/**
	 * After this many seconds the splash timer fires once; Play.start idles 2100 ms to get past
	 * it.
	 */
	private static final float SPLASH_SECONDS = 2f;
	/**
	 * Top-list slots are stored under "LocalScore0" to "LocalScore9".
	 */
	private static final int LOCAL_SCORE_COUNT = 10;
	/** Points one remover costs; GameLayer offers removers to players who have this many. */
	private static final int REMOVER_PRICE = 5000;

	/** Unlocked by the round's score while still on level one, in rising order. */
	private static final int[] LEVEL_ONE_ACHIEVEMENTS = { R.string.LevelOneStarter, R.string.LevelOneSuperior, R.string.LevelOneChamp };
	/**
	 * Matched by index to LEVEL_ONE_ACHIEVEMENTS, so both arrays must keep the same length; a
	 * level-one score of 350 unlocks the first two.
	 */
	private static final int[] LEVEL_ONE_SCORES = { 100, 300, 600 };
	/** Unlocked once the level beside them is cleared, that is, the next level is reached. */
	private static final int[] LEVEL_ACHIEVEMENTS = { R.string.LevelOneClearChamp, R.string.LevelTwoChamp, R.string.LevelThreeChamp,
			R.string.LevelFiveChamp, R.string.LevelSevenChamp, R.string.LevelEightChamp, R.string.LevelTenChamp,
			R.string.LevelTwelveChamp, R.string.LevelFifteenChamp };
	/**
	 * Matched by index to LEVEL_ACHIEVEMENTS; an entry unlocks when the level is strictly above
	 * it, so level 3 unlocks the entries for 1 and 2.
	 */
	private static final int[] LEVELS_CLEARED = { 1, 2, 3, 5, 7, 8, 10, 12, 15 };
	/** Unlocked by the round's score at any level. */
	private static final int[] SCORE_ACHIEVEMENTS = { R.string.Novice, R.string.Competence, R.string.Proficiency, R.string.Expertise,
			R.string.Mastery, R.string.SupremeChamp, R.string.UltimateChamp, R.string.UnbeatableChamp };
	/**
	 * Matched by index to SCORE_ACHIEVEMENTS; a score of 1600 passes 500 and 1500, which unlocks
	 * Novice and Competence.
	 */
	private static final int[] ACHIEVEMENT_SCORES = { 500, 1500, 3000, 6000, 10000, 20000, 35000, 50000 };

	/**
	 * Score holds only the last round; the best is kept separately.
	 */
	private static final String KEY_SCORE = "Score";
	private static final String KEY_BEST_SCORE = "BestScore";
	/**
	 * True when the last round beat the best that stood before it.
	 */
	private static final String KEY_HIGH_SCORE = "IsHighScore";
	private static final String KEY_LOCAL_SCORE = "LocalScore";
	private static final String KEY_TOTAL_POINTS = "TotalPoints";
	private static final String KEY_GAME_COUNT = "GameCount";
	private static final String KEY_REMOVERS = "Removers";
	private static final String KEY_REMOVER_HELP = "IsRemover";
	/**
	 * The prefix plus an achievement's string value marks one unlock, and getAchievementCount
	 * counts keys by this prefix, so no other key may start with it.
	 */
	private static final String KEY_ACHIEVEMENT = "Achievement_";

	public Camera mCamera;
	/**
	 * Set in onCreateResources, so anything that reaches it earlier finds it null.
	 */
	private SceneManager mSceneManager;
	private GameScene mGameScene;
	/**
	 * Created in onSetContentView; setAdviewVisible relies on it.
	 */
	private AdView mAdView;
	private final GamesClient mGamesClient = new GamesClient();

	/**
	 * An EnumMap returns null for a key not yet put. The menu and UI regions are put only when the
	 * splash timer fires, so a scene that reads them earlier gets null.
	 */
	private final EnumMap<GraphicsKeys.BitmapTextureAtlasKeys, BitmapTextureAtlas> mBitmapTextureAtlases = new EnumMap<GraphicsKeys.BitmapTextureAtlasKeys, BitmapTextureAtlas>(GraphicsKeys.BitmapTextureAtlasKeys.class);
	private final EnumMap<GraphicsKeys.MenuTextureKeys, ITextureRegion> mMenuTextureRegions = new EnumMap<GraphicsKeys.MenuTextureKeys, ITextureRegion>(GraphicsKeys.MenuTextureKeys.class);
	private final EnumMap<GraphicsKeys.UITextureKeys, ITextureRegion> mUITextureRegions = new EnumMap<GraphicsKeys.UITextureKeys, ITextureRegion>(GraphicsKeys.UITextureKeys.class);
	private final EnumMap<GraphicsKeys.SplashTextureKeys, ITextureRegion> mSplashTextureRegions = new EnumMap<GraphicsKeys.SplashTextureKeys, ITextureRegion>(GraphicsKeys.SplashTextureKeys.class);
	private final EnumMap<GraphicsKeys.GameTextureKeys, ITextureRegion> mGameTextureRegions = new EnumMap<GraphicsKeys.GameTextureKeys, ITextureRegion>(GraphicsKeys.GameTextureKeys.class);

	// ===========================================================
	// Engine start
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		SCREEN_WIGHT = metrics.widthPixels;
		SCREEN_HIGHT = metrics.heightPixels;
		// The camera spans the display one to one, so scene coordinates are screen pixels with the
		// origin at the top left.
		mCamera = new Camera(0, 0, SCREEN_WIGHT, SCREEN_HIGHT);
		return new EngineOptions(mCamera);
	}

	/** The banner sits at the top, over the game view, hidden until SceneManager shows it. */
	@Override
	protected void onSetContentView() {
		// A FrameLayout draws later children over earlier ones, so the banner added second lies
		// over the game view.
		final FrameLayout layout = new FrameLayout(this);
		layout.addView(mRenderSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdView = new AdView(this, AdSize.BANNER);
		mAdView.setVisibility(View.INVISIBLE);
		// The banner wraps its content and is pinned to the top centre; SceneManager moves the
		// board down by adStartY when it shows.
		layout.addView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Later texture loads name their files relative to the assets' gfx folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Built here, after onCreateEngineOptions has set mCamera.
		mSceneManager = new SceneManager(this, mEngine, mCamera);
		mSceneManager.loadSplashSceneResources();
		// The engine waits for this callback, so it must come after the splash load.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// The state is set to SPLASH before the scene exists, so onKeyDown ignores Back from the
		// first frame.
		mSceneManager.setCurrentScene(SceneType.SPLASH);
		pOnCreateSceneCallback.onCreateSceneFinished(mSceneManager.createSplashScene());
	}

	/** The rest of the textures load while the splash shows, then the menu opens. */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Passing false as autoReset makes the timer fire once after two seconds, on the engine's
		// update thread.
		pScene.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Both loads come before the switch because the menu scene reads these regions
				// when it is built.
				mSceneManager.loadMenuSceneResources();
				mSceneManager.loadUISceneResources();
				mSceneManager.setCurrentScene(SceneType.MENU);
			}
		}));
		// The engine is released at once; the timer keeps running on the splash scene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/** Back leaves the app from the menu, does nothing on the splash, and returns to the menu elsewhere. */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Keys other than Back get the default handling.
		if (pKeyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		final SceneType current = mSceneManager.getCurrentScene();
		if (current == SceneType.MENU) {
			finish();
		} else if (current != SceneType.SPLASH) {
			setCurrentScene(SceneType.MENU);
		}
		// Returning true consumes Back, so the system does not also close the activity.
		return true;
	}

	// ===========================================================
	// Scenes and textures
	// ===========================================================

	public void setCurrentScene(SceneType pSceneType) {
		mSceneManager.setCurrentScene(pSceneType);
	}

	public void setGameScene(GameScene pGameScene) {
		mGameScene = pGameScene;
	}

	public void resetGame() {
		mSceneManager.resetGameScene();
	}

	/**
	 * A second put under the same key replaces the earlier entry.
	 */
	public void putBitmapTextureAtlas(GraphicsKeys.BitmapTextureAtlasKeys pKey, BitmapTextureAtlas pBitmapTextureAtlas) {
		mBitmapTextureAtlases.put(pKey, pBitmapTextureAtlas);
	}

	public void putMenuITextureRegion(GraphicsKeys.MenuTextureKeys pKey, ITextureRegion pTextureRegion) {
		mMenuTextureRegions.put(pKey, pTextureRegion);
	}

	public ITextureRegion getMenuTextureRegion(GraphicsKeys.MenuTextureKeys pKey) {
		return mMenuTextureRegions.get(pKey);
	}

	public void putUITextureRegion(GraphicsKeys.UITextureKeys pKey, ITextureRegion pTextureRegion) {
		mUITextureRegions.put(pKey, pTextureRegion);
	}

	public ITextureRegion getUITextureRegion(GraphicsKeys.UITextureKeys pKey) {
		return mUITextureRegions.get(pKey);
	}

	public void putSplashITextureRegion(GraphicsKeys.SplashTextureKeys pKey, ITextureRegion pTextureRegion) {
		mSplashTextureRegions.put(pKey, pTextureRegion);
	}

	public ITextureRegion getSplashTextureRegion(GraphicsKeys.SplashTextureKeys pKey) {
		return mSplashTextureRegions.get(pKey);
	}

	public void putGameTextureRegion(GraphicsKeys.GameTextureKeys pKey, ITextureRegion pTextureRegion) {
		mGameTextureRegions.put(pKey, pTextureRegion);
	}

	public ITextureRegion getGameTextureRegion(GraphicsKeys.GameTextureKeys pKey) {
		return mGameTextureRegions.get(pKey);
	}

	// ===========================================================
	// Records
	// ===========================================================

	private SharedPreferences getPrefs() {
		// Each call returns the same private file, so all readers see every committed write.
		return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Records a finished round: its score, best and high-score flag, the ten best, points and games played. */
	public void putScore(int pScore) {
		final SharedPreferences prefs = getPrefs();
		// The best is read before editing because the editor's puts become visible only on commit.
		final int best = getBestScore();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(KEY_SCORE, pScore);
		// The comparison is strict, so tying the best is no high score; a first round of 0 against
		// the default 0 is not one either.
		editor.putBoolean(KEY_HIGH_SCORE, pScore > best);
		editor.putInt(KEY_BEST_SCORE, Math.max(pScore, best));
		// The totals are read from the committed file, not the editor, so each is raised exactly
		// once.
		editor.putInt(KEY_TOTAL_POINTS, getTotalPoints() + pScore);
		editor.putInt(KEY_GAME_COUNT, getGameCount() + 1);
		// The round takes its place among the ten best and pushes each lower one down a place.
		int carried = pScore;
		// Each read returns the old value at i, because the editor's writes are not yet committed.
		// With 900, 500, 300, 0… and a round of 600, slot 1 takes 600 and carries 500, slot 2
		// takes 500 and carries 300, slot 3 takes 300 and carries 0, and nothing after changes. An
		// equal score does not displace.
		for (int i = 0; i < LOCAL_SCORE_COUNT; i++) {
			final int local = getLocalScore(i);
			if (carried > local) {
				editor.putInt(KEY_LOCAL_SCORE + i, carried);
				carried = local;
			}
		}
		// commit writes synchronously, so the score screen read next sees the new values.
		editor.commit();
		// Every round's score is sent, whether or not it beat the best.
		mGamesClient.submitScore(getString(R.string.leaderboard), pScore);
	}

	public int getScore() {
		return getPrefs().getInt(KEY_SCORE, 0);
	}

	public int getBestScore() {
		return getPrefs().getInt(KEY_BEST_SCORE, 0);
	}

	public boolean isHighScore() {
		return getPrefs().getBoolean(KEY_HIGH_SCORE, false);
	}

	public int getLocalScore(int pIndex) {
		return getPrefs().getInt(KEY_LOCAL_SCORE + pIndex, 0);
	}

	public int getTotalPoints() {
		return getPrefs().getInt(KEY_TOTAL_POINTS, 0);
	}

	public int getGameCount() {
		return getPrefs().getInt(KEY_GAME_COUNT, 0);
	}

	// ===========================================================
	// Removers
	// ===========================================================

	/** 0 never used, 1 found by a double tap, 2 bought. */
	public int getIsRemover() {
		return getPrefs().getInt(KEY_REMOVER_HELP, 0);
	}

	public void updateRemoverHelp(int pState) {
		// The state is committed at once, so GameLayer's next read sees it.
		getPrefs().edit().putInt(KEY_REMOVER_HELP, pState).commit();
	}

	public int getRemovers() {
		return getPrefs().getInt(KEY_REMOVERS, 0);
	}

	public void updateOnlyRemovers() {
		// Reads then writes the count, so 3 becomes 2.
		getPrefs().edit().putInt(KEY_REMOVERS, getRemovers() - 1).commit();
	}

	/** Buys one remover when the points cover its price; otherwise nothing changes. */
	public void updatePointsRemovers() {
		// With 6000 points this leaves 1000 and one more remover; with 1000 nothing changes.
		if (getTotalPoints() >= REMOVER_PRICE) {
			// Both keys go in one commit, so points and removers always change together.
			getPrefs().edit().putInt(KEY_TOTAL_POINTS, getTotalPoints() - REMOVER_PRICE).putInt(KEY_REMOVERS, getRemovers() + 1).commit();
		}
	}

	public void showHelpDialog() {
		showCancelableDialog(R.layout.help_dialog);
	}

	public void showHelpRemover() {
		showCancelableDialog(R.layout.remover_helpdialog);
	}

	private void showCancelableDialog(int pLayoutId) {
		// The layout must contain a view with id cancel; without one, findViewById gives null and
		// the next call throws.
		final Dialog dialog = new Dialog(this, R.style.Theme_CustomDialog);
		dialog.setContentView(pLayoutId);
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// ===========================================================
	// Games service and banner
	// ===========================================================

	/** Called often during play, so only what is newly earned goes to the games service. */
	public void pushAccomplishments(int pScore, int pLevel) {
		// The level test sits inside the loop, so at any level other than 1 none of these unlock.
		for (int i = 0; i < LEVEL_ONE_ACHIEVEMENTS.length; i++) {
			if (pLevel == 1 && pScore >= LEVEL_ONE_SCORES[i]) {
				unlockAchievement(LEVEL_ONE_ACHIEVEMENTS[i]);
			}
		}
		for (int i = 0; i < LEVEL_ACHIEVEMENTS.length; i++) {
			if (pLevel > LEVELS_CLEARED[i]) {
				unlockAchievement(LEVEL_ACHIEVEMENTS[i]);
			}
		}
		for (int i = 0; i < SCORE_ACHIEVEMENTS.length; i++) {
			if (pScore >= ACHIEVEMENT_SCORES[i]) {
				unlockAchievement(SCORE_ACHIEVEMENTS[i]);
			}
		}
	}

	private void unlockAchievement(int pAchievementId) {
		// The service id is the string resource's value, and the same value names the flag key.
		final String id = getString(pAchievementId);
		// The flag makes repeats free: pushing the same score twice adds no unlock and no service
		// call.
		if (!getPrefs().getBoolean(KEY_ACHIEVEMENT + id, false)) {
			// The flag is committed before the service call, so the count already includes the new
			// unlock.
			getPrefs().edit().putBoolean(KEY_ACHIEVEMENT + id, true).commit();
			mGamesClient.unlockAchievement(id);
		}
	}

	public int getAchievementCount() {
		int count = 0;
		// Only true flags are ever written, so counting keys with the prefix equals counting
		// unlocks.
		for (String key : getPrefs().getAll().keySet()) {
			if (key.startsWith(KEY_ACHIEVEMENT)) {
				count++;
			}
		}
		return count;
	}

	public void onShowAchievementsRequested() {
		// The intent comes from the games client; the tests check its action and extras.
		startActivity(mGamesClient.getAchievementsIntent());
	}

	public void onShowLeaderboardsRequested() {
		startActivity(mGamesClient.getAllLeaderboardsIntent());
	}

	public void setAdviewVisible(boolean pVisible) {
		// INVISIBLE hides the banner without removing it, so showing it again needs no new view.
		mAdView.setVisibility(pVisible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setAdviewInVisible() {
		setAdviewVisible(false);
	}
}
