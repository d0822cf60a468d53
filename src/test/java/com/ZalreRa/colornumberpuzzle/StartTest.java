/*
 * Checks the app's first screens under Robolectric: the splash hands over to the menu, the help
 * pages cycle with wrap-around, and the back key goes from help to the menu and then finishes the
 * activity. Buttons are found by the texture region their sprite shows.
 */
package com.ZalreRa.colornumberpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMenu() {
		// Built directly rather than through Play.start, so the splash scene is still showing.
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(Play.scene(activity) instanceof SplashScene);
		// Just over two seconds of idle lets the splash give way to the menu.
		Play.idle(2100);
		assertTrue(Play.scene(activity) instanceof MenuScene);
	}

	@Test
	public void helpPagesCycleBothWays() {
		final MainActivity activity = Play.start();
		Play.tap(activity, Play.sprite(Play.scene(activity), activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_BUTTON)));
		assertTrue(Play.scene(activity) instanceof HelpScene);
		final HelpScene help = (HelpScene) Play.scene(activity);
		final Sprite[] pages = Play.field(help, "helpBackground");
		final Sprite forward = Play.sprite(help, activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.FORWARD));
		final Sprite backward = Play.sprite(help, activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.BACKWARD));

		assertEquals(0, shownPage(pages));
		// Four pages: forward goes from 0 to 1, 2, 3 and wraps back to 0.
		for (int expected : new int[] { 1, 2, 3, 0 }) {
			Play.tap(activity, forward);
			assertEquals(expected, shownPage(pages));
		}
		// Backward from page 0 wraps to the last page, 3.
		Play.tap(activity, backward);
		assertEquals(3, shownPage(pages));
	}

	@Test
	public void backReturnsToMenuThenLeaves() {
		final MainActivity activity = Play.start();
		activity.setCurrentScene(SceneType.HELP);
		back(activity);
		assertTrue(Play.scene(activity) instanceof MenuScene);
		// Back from a sub-screen returns to the menu and keeps the activity alive; a second back,
		// on the menu, finishes it.
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	private static void back(MainActivity pActivity) {
		// Both halves of the key press are sent, as a real press would send them.
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The one page in view; fails when none or several are. */
	private static int shownPage(Sprite[] pPages) {
		int shown = -1;
		for (int i = 0; i < pPages.length; i++) {
			if (pPages[i].isVisible()) {
				// A second visible page fails here; with none visible the method returns -1.
				assertEquals(-1, shown);
				shown = i;
			}
		}
		return shown;
	}
}
