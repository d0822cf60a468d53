/*
 * Checks level selection through the scroll pages: a swipe turns one page and marks its bullet, a
 * tap opens a level, and the page survives leaving and reopening the scene. It also checks that
 * More and Buy show their backgrounds, that resetScene builds a fresh round, and that LevelDesign
 * yields the expected board for two level indices.
 */
package com.ZalreRa.colornumberpuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	@Test
	public void swipeTapAndReopenOnTheSavedPage() {
		final MainActivity activity = Play.start();
		activity.setCurrentScene(SceneType.LEVEL);
		LevelScene levels = (LevelScene) Play.scene(activity);
		Play.idle(600);
		// After the slide-in the first page's bullet is the marked one.
		assertEquals(0, markedBullet(levels));

		// A drag from 300 to 50 is a 250 leftward swipe; one page spans 480, so a quarter page is
		// at most 120 and the page turns.
		Play.touch(activity, MotionEvent.ACTION_DOWN, new float[] { 300, 300 });
		Play.touch(activity, MotionEvent.ACTION_MOVE, new float[] { 150, 300 });
		Play.touch(activity, MotionEvent.ACTION_UP, new float[] { 50, 300 });
		Play.idle(600);
		assertEquals(1, markedBullet(levels));
		// Page 1 sits at minus one page span.
		assertEquals(-480f, ((Entity) Play.field(levels, "mPages")).getX(), 0.01f);

		// A swipe back that starts where the last one was lifted turns the page; it opens no level.
		swipe(activity, 51, 300);
		// The 51 to 300 swipe is a rightward 249, so page 0 is marked again.
		assertEquals(0, markedBullet(levels));
		swipe(activity, 300, 50);
		assertTrue(Play.scene(activity) instanceof LevelScene);
		assertEquals(1, markedBullet(levels));

		// Level 25 is the first cell of the second row on page two.
		Play.tap(activity, new float[] { 75, 280 });
		assertTrue(Play.scene(activity) instanceof GameScene);
		// LevelNo is 0-based, so level 25 is stored as 24.
		assertEquals(24, MainActivity.LevelNo);
		// The page bullets on the hud are hidden once a round opens.
		assertFalse(levels.hud.isVisible());

		back(activity);
		activity.setCurrentScene(SceneType.LEVEL);
		levels = (LevelScene) Play.scene(activity);
		Play.idle(600);
		assertEquals(1, markedBullet(levels));
		// Reopening returns to the saved page 1, not page 0.
		assertEquals(-480f, ((Entity) Play.field(levels, "mPages")).getX(), 0.01f);

		back(activity);
		assertTrue(Play.scene(activity) instanceof MenuScene);
		// Back from the levels goes to the menu, and the bullets stay hidden there.
		assertFalse(levels.hud.isVisible());
	}

	@Test
	public void moreBuyAndResetShowTheirScenes() {
		final MainActivity activity = Play.start();
		activity.setCurrentScene(SceneType.MORE);
		assertSame(activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.MORESCENE), ((MoreScene) Play.scene(activity)).getBackground().getSprite().getTextureRegion());
		activity.setCurrentScene(SceneType.BUY);
		assertSame(activity.getGameTextureRegion(GraphicsKeys.GameTextureKeys.GAME_BACKGROUND), ((BuyScene) Play.scene(activity)).getBackground().getSprite().getTextureRegion());

		activity.setCurrentScene(SceneType.GAME);
		final GameScene round = (GameScene) Play.scene(activity);
		// resetScene replaces the round with a new GameScene instead of clearing the old one.
		round.resetScene();
		assertTrue(Play.scene(activity) instanceof GameScene);
		assertNotSame(round, Play.scene(activity));
	}

	@Test
	public void levelDesignGivesALevelAndTheDefault() {
		// Level index 0 is a 2 by 2 board of 2, 3, 4 and 5, with target 5 and five moves.
		final LevelDesign first = new LevelDesign(0);
		assertEquals(2, first.lSizeX);
		assertEquals(2, first.lSizeY);
		assertArrayEquals(new int[] { 2, 3, 4, 5 }, Arrays.copyOf(first.lNumbers, 4));
		assertEquals(5, first.lTarget);
		assertEquals(5, first.lMaxMoves);

		// Index 60 is expected to give a 2 by 3 board of these six numbers, with target 10 and six
		// moves.
		final LevelDesign other = new LevelDesign(60);
		assertEquals(2, other.lSizeX);
		assertEquals(3, other.lSizeY);
		assertArrayEquals(new int[] { 9, 3, 5, 1, 5, 6 }, Arrays.copyOf(other.lNumbers, 6));
		assertEquals(10, other.lTarget);
		assertEquals(6, other.lMaxMoves);
	}

	private static int markedBullet(LevelScene pLevels) {
		// The hud's first child holds one bullet per page; tile 1 marks the current page.
		final Entity bullets = (Entity) pLevels.hud.getChildByIndex(0);
		int marked = -1;
		for (int i = 0; i < bullets.getChildCount(); i++) {
			if (((TiledSprite) bullets.getChildByIndex(i)).getCurrentTileIndex() == 1) {
				// Fails if a second bullet is marked.
				assertEquals(-1, marked);
				marked = i;
			}
		}
		// Gives -1 when no bullet is marked.
		return marked;
	}

	private static void swipe(MainActivity pActivity, float pFromX, float pToX) {
		Play.touch(pActivity, MotionEvent.ACTION_DOWN, new float[] { pFromX, 300 });
		// The move goes to the midpoint so that the pages are dragged before the lift.
		Play.touch(pActivity, MotionEvent.ACTION_MOVE, new float[] { (pFromX + pToX) / 2, 300 });
		Play.touch(pActivity, MotionEvent.ACTION_UP, new float[] { pToX, 300 });
		Play.idle(600);
	}

	private static void back(MainActivity pActivity) {
		// Only the key-down is sent; onKeyDown handles Back on that event.
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
