/*
 * Covers the remover feature from a started round. It checks that double taps spend removers until
 * a help dialog appears, and that the remover screen sells removers for points and returns to the
 * same round. It also checks the hidden button that opens that screen and the hint dialog at the
 * start of a game. Preferences are seeded by key before each round starts, and cells are picked
 * from the layer's own colour codes.
 */
package com.ZalreRa.colornumberpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoverTest {

	@Test
	public void doubleTapSpendsRemoverThenFourthShowsHelp() {
		final MainActivity activity = Play.start();
		// Five removers: three double taps spend one each, leaving 4, 3 and then 2.
		activity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE).edit().putInt("Removers", 5).commit();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");

		for (int removed = 0; removed < 3; removed++) {
			final int cell = colourCell(codes);
			doubleTap(activity, cells[cell]);
			assertEquals(0, codes[cell]);
			assertEquals(0, ((UserData) cells[cell].getUserData()).color);
			assertEquals(4 - removed, activity.getRemovers());
			// Waits three seconds before the next double tap.
			Play.idle(3000);
		}
		// State 1 records that a remover was found by a double tap.
		assertEquals(1, activity.getIsRemover());
		assertNull(ShadowDialog.getLatestDialog());

		final int cell = colourCell(codes);
		doubleTap(activity, cells[cell]);
		assertTrue(codes[cell] != 0);
		// The fourth double tap keeps both the cell and the count of 2 and shows the help dialog
		// instead.
		assertEquals(2, activity.getRemovers());
		final Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertNotNull(((ImageView) help.findViewById(R.id.gameHelp)).getDrawable());
		help.findViewById(R.id.cancel).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void withoutRemoversTheRemoverScreenSellsThemAndReturns() {
		final MainActivity activity = Play.start();
		// 6000 points pay for exactly one remover at 5000.
		activity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE).edit().putInt("TotalPoints", 6000).commit();
		final GameScene round = (GameScene) Play.startRound(activity).getParent();
		final Rectangle[] cells = Play.field(round.mGameLayer, "mGreyRect");
		final int cell = colourCell(Play.<int[]>field(round.mGameLayer, "mColorRect"));

		doubleTap(activity, cells[cell]);
		assertTrue(Play.scene(activity) instanceof DoubleTouchScene);
		final DoubleTouchScene shop = (DoubleTouchScene) Play.scene(activity);
		final Text points = Play.field(shop, "mPointsText");
		final Text removers = Play.field(shop, "mRemoverText");
		assertEquals("You have total 6000 Points", points.getText().toString());

		Play.tap(activity, Play.sprite(shop, activity.getUITextureRegion(GraphicsKeys.UITextureKeys.BUY)));
		assertEquals(1, activity.getRemovers());
		// 6000 minus 5000 leaves 1000, and state 2 marks a bought remover.
		assertEquals(1000, activity.getTotalPoints());
		assertEquals(2, activity.getIsRemover());
		assertEquals("You have total 1000 Points", points.getText().toString());
		assertEquals("You have total 1 Removers", removers.getText().toString());

		// Too few points left: a second Buy changes nothing.
		Play.tap(activity, Play.sprite(shop, activity.getUITextureRegion(GraphicsKeys.UITextureKeys.BUY)));
		// Neither the removers nor the points change after the second Buy.
		assertEquals(1, activity.getRemovers());
		assertEquals(1000, activity.getTotalPoints());

		Play.tap(activity, Play.sprite(shop, activity.getUITextureRegion(GraphicsKeys.UITextureKeys.DONE)));
		// Done returns to the very round that was left, not a new one.
		assertSame(round, Play.scene(activity));
	}

	@Test
	public void hiddenButtonAboveTheBoardOpensRemoverScreen() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		Play.tap(activity, Play.<Rectangle>field(layer, "doubleTouchBttn"));
		assertTrue(Play.scene(activity) instanceof DoubleTouchScene);
	}

	@Test
	public void everyThirdGameStartsWithTheRemoverHint() {
		final MainActivity activity = Play.start();
		// With the game count seeded at 3, the hint shows shortly after the round starts.
		activity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE).edit().putInt("GameCount", 3).commit();
		Play.startRound(activity);
		Play.idle(200);
		final Dialog hint = ShadowDialog.getLatestDialog();
		assertNotNull(hint);
		assertNotNull(hint.findViewById(R.id.layout_root));
		hint.findViewById(R.id.cancel).performClick();
		assertFalse(hint.isShowing());
	}

	private static int colourCell(int[] pCodes) {
		int cell = 0;
		// Returns the first cell whose code is from 1 to 10, passing over 0 and anything above 10.
		// The board must hold such a cell, or the index runs past the array and throws.
		while (pCodes[cell] == 0 || pCodes[cell] > 10) {
			cell++;
		}
		return cell;
	}

	/** Two taps on one cell, 100 ms apart. */
	private static void doubleTap(MainActivity pActivity, Rectangle pCell) {
		Play.tap(pActivity, pCell);
		// The two taps are 100 ms apart, close enough to count as a double tap.
		Play.idle(100);
		Play.tap(pActivity, pCell);
	}
}
