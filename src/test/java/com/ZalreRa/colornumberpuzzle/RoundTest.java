/*
 * Plays rounds of the colour and number puzzle under Robolectric, driving the real game through
 * Play's helpers and reading the game layer's private fields by name. Board codes: 0 is empty, 1
 * to 10 are colours, and 10 plus n is a tile of n. Most tests rewrite the 49-cell board through
 * setCell, which keeps the board array and each cell's UserData tag in step. Touches then move
 * pieces, and Play.idle lets spawns and scene changes run before the asserts. The last tests check
 * the score screen's texture upkeep and the local top-ten list.
 */
package com.ZalreRa.colornumberpuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Set;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	@Test
	public void roundPlayedToTheScoreScreen() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		final Rectangle[] filled = Play.field(layer, "hudFillRects");
		// A fresh round opens with 20 cells holding a colour or tile code; the other 29 are 0.
		assertEquals(20, count(codes, 1, 14));

		// Capped at 100 moves so a round that never ends fails the instanceof check below instead
		// of hanging; the loop stops as soon as the score screen replaces the game scene.
		for (int move = 0; move < 100 && Play.scene(activity) instanceof GameScene; move++) {
			playAnyColourMove(activity, cells, codes);
			// Four seconds let the move and the following spawn finish before the next move reads
			// the board.
			Play.idle(4000);
			if (move == 0) {
				assertTrue("a spawn fills a progress box", filled[0].isVisible());
			}
		}

		assertTrue(Play.scene(activity) instanceof ScoreScene);
		// The HUD text and the activity's last, best and total points all equal this round's
		// total, since it is the first game played.
		final int score = Play.field(layer, "totalScore");
		assertEquals(String.valueOf(score), ((Text) Play.field(layer, "scoreText")).getText().toString());
		assertEquals("Level 2", ((Text) Play.field(layer, "hudLevelText")).getText().toString());
		assertEquals(score, activity.getScore());
		assertEquals(score, activity.getBestScore());
		assertEquals(score, activity.getTotalPoints());
		assertEquals(1, activity.getGameCount());
		final Text roundText = Play.field(Play.scene(activity), "tRoundText");
		assertEquals(String.valueOf(score), roundText.getText().toString());

		// Play on the score screen starts a fresh round.
		Play.tap(activity, Play.sprite(Play.scene(activity), activity.getUITextureRegion(GraphicsKeys.UITextureKeys.PLAYBUTTN)));
		assertTrue(Play.scene(activity) instanceof GameScene);
		// A new GameLayer replaces the old one, so the finished round's state does not carry over.
		assertFalse(((GameScene) Play.scene(activity)).mGameLayer == layer);
	}

	@Test
	public void dropOnUnreachableCellLeavesBoard() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		clearBoard(cells, codes);
		// Cell 48 is walled in by 41 above and 47 on its left.
		setCell(cells, codes, 0, 1);
		setCell(cells, codes, 41, 2);
		setCell(cells, codes, 47, 3);
		final int[] before = codes.clone();

		Play.drag(activity, cells[0], cells[48]);
		Play.idle(4000);

		// The refused drop changes no code, and cell 0's tag still holds colour 1.
		assertArrayEquals(before, codes);
		assertEquals(1, ((UserData) cells[0].getUserData()).color);
	}

	@Test
	public void numberTileClearsRunOfItsLengthAndScores() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		final Sprite[] tiles = Play.field(layer, "spriteRect");
		int tile = 0;
		// Finds a cell whose code is a number tile and that has a sprite, so that sprite can be
		// reused at cell 21.
		while (tiles[tile] == null || codes[tile] < 11) {
			tile++;
		}
		clearBoard(cells, codes);
		// Tile 2 on a row's first column, one yellow beside it and one more dragged in after it.
		final int at = 21;
		tiles[at] = tiles[tile];
		codes[at] = 12;
		setCell(cells, codes, at + 1, 1);
		setCell(cells, codes, 0, 1);

		Play.drag(activity, cells[0], cells[at + 2]);
		Play.idle(100);

		// Two cells, first pass (10 each), one direction, same colour (triple): 60.
		assertEquals(60, (int) Play.field(layer, "totalScore"));
		assertEquals("60", ((Text) Play.field(layer, "scoreText")).getText().toString());
		// The tile is cleared along with the run of its length.
		assertEquals(0, codes[at]);
		assertEquals(0, codes[at + 1]);
		assertEquals(0, codes[at + 2]);
	}

	@Test
	public void numberTileMovesToEmptyCellAndLiftedBetweenCellsToTheLastPassed() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		int tile = 0;
		while (codes[tile] < 11) {
			tile++;
		}
		final int value = codes[tile];
		// The value is saved first because clearBoard zeroes every code; it goes back into the
		// board array only, so the cell's tag stays 0.
		clearBoard(cells, codes);
		codes[tile] = value;

		// 25 is used only when the tile already sits on 24.
		final int first = tile == 24 ? 25 : 24;
		Play.drag(activity, cells[tile], cells[first]);
		// The tile has moved before any idle, so the drop takes effect at once.
		assertEquals(value, codes[first]);
		assertEquals(0, codes[tile]);
		Play.idle(2000);

		// Passes over cell 10, then lifts in the gap on its right.
		final float[] gap = Play.center(cells[10]);
		// Half a cell width plus half a pixel right of the centre is just past cell 10's right
		// edge, over no cell.
		gap[0] += cells[10].getWidth() / 2 + 0.5f;
		Play.touch(activity, MotionEvent.ACTION_DOWN, Play.center(cells[first]));
		Play.touch(activity, MotionEvent.ACTION_MOVE, Play.center(cells[10]));
		Play.touch(activity, MotionEvent.ACTION_MOVE, gap);
		Play.touch(activity, MotionEvent.ACTION_UP, gap);
		// Lifting over no cell drops the tile on cell 10, the last cell it passed.
		assertEquals(value, codes[10]);
		assertEquals(0, codes[first]);
	}

	@Test
	public void everySpawnedTileIsPlacedWhereItCompletesNoLine() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		// Colours 1, 2 and 3 repeat across the board, so no cell starts empty.
		for (int i = 0; i < 49; i++) {
			setCell(cells, codes, i, i % 3 + 1);
		}
		// Tiles of 4 end the columns below cells 1 and 5, which the move leaves the only empty
		// cells: each has runs of 1, 2 and 3 beside it, so only a 4 may spawn on either.
		codes[22] = 14;
		codes[26] = 14;
		setCell(cells, codes, 1, 0);
		setCell(cells, codes, 6, 0);

		// Seeded so that the spawn's draws, unchecked, would put a tile where it clears at once.
		MathUtils.RANDOM.setSeed(1);
		// Moving the colour from 5 onto the emptied 6 leaves cells 1 and 5 empty, and the spawn
		// fills both before the drag returns.
		Play.drag(activity, cells[5], cells[6]);
		assertEquals(14, codes[1]);
		assertEquals(14, codes[5]);
		Play.idle(4000);
		// No line was completed, so nothing scored.
		assertEquals(0, (int) Play.field(layer, "totalScore"));
	}

	@Test
	public void boardFullOfTilesEndsTheRound() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		clearBoard(cells, codes);
		// Every cell becomes a tile of 4 except colour 1 at cell 0 and empty cells 1, 24 and 48.
		for (int i = 0; i < 49; i++) {
			codes[i] = 14;
		}
		setCell(cells, codes, 0, 1);
		codes[1] = 0;
		codes[24] = 0;
		codes[48] = 0;

		// The move leaves three empty cells, and the spawn fills them.
		Play.drag(activity, cells[0], cells[1]);
		Play.idle(4000);
		// No empty cell remains after the spawn, so the round ends.
		assertTrue(Play.scene(activity) instanceof ScoreScene);
	}

	@Test
	public void colourLiftedOffTheCellsGoesBackAndFreesInput() {
		final MainActivity activity = Play.start();
		final GameLayer layer = Play.startRound(activity);
		final Rectangle[] cells = Play.field(layer, "mGreyRect");
		final int[] codes = Play.field(layer, "mColorRect");
		clearBoard(cells, codes);
		setCell(cells, codes, 0, 1);
		// Two lift points: the gap right of cell 3, and one cell height above it, which is above
		// the top row.
		final float[] gap = Play.center(cells[3]);
		gap[0] += cells[3].getWidth() / 2 + 0.5f;
		final float[] aboveBoard = Play.center(cells[3]);
		aboveBoard[1] -= cells[3].getHeight();

		// The same press, pass over cell 3 and lift runs once for each point.
		for (float[] lift : new float[][] { gap, aboveBoard }) {
			Play.touch(activity, MotionEvent.ACTION_DOWN, Play.center(cells[0]));
			Play.touch(activity, MotionEvent.ACTION_MOVE, Play.center(cells[3]));
			Play.touch(activity, MotionEvent.ACTION_MOVE, lift);
			Play.touch(activity, MotionEvent.ACTION_UP, lift);
			// Red below 1 means cell 3 is no longer painted white as a reachable cell.
			assertTrue("the reachable cells are no longer shown", cells[3].getRed() < 1);
			// A later tap on an empty cell moves nothing.
			Play.tap(activity, cells[6]);
			// Colour 1 stays at 0 and cell 6 stays empty, so the lift left nothing selected.
			assertEquals(1, codes[0]);
			assertEquals(0, codes[6]);
		}
	}

	@Test
	public void scoreScreenVisitsFreeTheFontsOfTheLastOne() {
		final MainActivity activity = Play.start();
		activity.setCurrentScene(SceneType.SCORE);
		// The texture manager's loaded set is read directly; its size after the first visit is the
		// baseline.
		final Set<?> loaded = Play.field(activity.getTextureManager(), "mTexturesLoaded");
		final int textures = loaded.size();
		for (int i = 0; i < 3; i++) {
			activity.setCurrentScene(SceneType.MENU);
			activity.setCurrentScene(SceneType.SCORE);
		}
		// Three more menu and score round trips leave the count unchanged, so each visit frees
		// what the previous one loaded.
		assertEquals(textures, loaded.size());
	}

	@Test
	public void localScoresKeepTheTenBestInOrder() {
		final MainActivity activity = Play.start();
		activity.putScore(300);
		// The first score beats an empty list.
		assertTrue(activity.isHighScore());
		activity.putScore(100);
		assertFalse(activity.isHighScore());
		activity.putScore(200);
		activity.putScore(300);
		assertFalse("a tie does not beat the best", activity.isHighScore());
		for (int i = 0; i < 8; i++) {
			activity.putScore(50 + i);
		}
		activity.putScore(500);
		assertTrue(activity.isHighScore());

		// Thirteen scores were put; sorted high to low they run 500, 300, 300, 200, 100, then 57
		// down to 50, and only ten are kept, so 52, 51 and 50 drop off.
		final int[] expected = { 500, 300, 300, 200, 100, 57, 56, 55, 54, 53 };
		for (int i = 0; i < 10; i++) {
			assertEquals(expected[i], activity.getLocalScore(i));
		}
		assertEquals(500, activity.getBestScore());
		// Every putScore counts as a game: 4 + 8 + 1 = 13.
		assertEquals(13, activity.getGameCount());
	}

	/** Presses colour cells until one whitens an empty cell it can reach, and drops it there. */
	private static void playAnyColourMove(MainActivity pActivity, Rectangle[] pCells, int[] pCodes) {
		// Only codes 1 to 10 are colours that can be pressed; 0 is empty and higher codes are
		// number tiles.
		for (int from = 0; from < 49; from++) {
			if (pCodes[from] == 0 || pCodes[from] > 10) {
				continue;
			}
			Play.touch(pActivity, MotionEvent.ACTION_DOWN, Play.center(pCells[from]));
			for (int to = 0; to < 49; to++) {
				// While a colour is pressed, each reachable empty cell is painted pure white.
				if (pCodes[to] == 0 && pCells[to].getRed() == 1 && pCells[to].getGreen() == 1 && pCells[to].getBlue() == 1) {
					Play.touch(pActivity, MotionEvent.ACTION_MOVE, Play.center(pCells[to]));
					Play.touch(pActivity, MotionEvent.ACTION_UP, Play.center(pCells[to]));
					return;
				}
			}
			// No reachable cell: release where pressed and try the next colour; if none can move,
			// the method returns without a move.
			Play.touch(pActivity, MotionEvent.ACTION_UP, Play.center(pCells[from]));
		}
	}

	private static int count(int[] pCodes, int pMin, int pMax) {
		int count = 0;
		// Both bounds are inclusive.
		for (int code : pCodes) {
			if (code >= pMin && code <= pMax) {
				count++;
			}
		}
		return count;
	}

	static void clearBoard(Rectangle[] pCells, int[] pCodes) {
		for (int i = 0; i < 49; i++) {
			// Going through setCell clears the tags as well as the board array.
			setCell(pCells, pCodes, i, 0);
		}
	}

	/** Puts a colour code (0 for empty) on a cell, in the board and in the cell's tag alike. */
	static void setCell(Rectangle[] pCells, int[] pCodes, int pIndex, int pCode) {
		pCodes[pIndex] = pCode;
		((UserData) pCells[pIndex].getUserData()).color = pCode;
	}
}
