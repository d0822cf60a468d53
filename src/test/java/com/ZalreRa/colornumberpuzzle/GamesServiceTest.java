/*
 * Plays a started app through its activity and scenes to check the games-service side. The first
 * test covers unlocking and counting achievements, the count on the score screen and the
 * achievements intent. The second covers the leaderboard intent carrying the best score, and the
 * third covers when the banner shows over a round and how it moves the board.
 */
package com.ZalreRa.colornumberpuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.games.GamesClient;

import java.util.Arrays;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesServiceTest {

	@Test
	public void achievementsUnlockOnceAndShowOnTheScoreScreen() {
		final MainActivity activity = Play.start();
		activity.pushAccomplishments(700, 1);
		// The repeat adds nothing: 700 at level 1 earns the three level-one awards plus Novice,
		// four in all.
		activity.pushAccomplishments(700, 1);
		assertEquals(4, activity.getAchievementCount());
		// Level three reached: levels one and two are cleared; 1600 passes the second score step.
		activity.pushAccomplishments(1600, 3);
		// 4 plus LevelOneClearChamp, LevelTwoChamp and Competence makes 7.
		assertEquals(7, activity.getAchievementCount());

		activity.setCurrentScene(SceneType.SCORE);
		// Twenty is the 3 level-one, 9 level and 8 score achievements in MainActivity's arrays.
		assertEquals("7 of 20", ((Text) Play.field(Play.scene(activity), "achievementText")).getText().toString());
		Play.tap(activity, Play.sprite(Play.scene(activity), activity.getUITextureRegion(GraphicsKeys.UITextureKeys.ACHIEVEMENT)));
		final Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, shown.getAction());
		final String[] ids = shown.getStringArrayExtra(GamesClient.EXTRA_UNLOCKED_ACHIEVEMENTS);
		// Sorted so that the order the service lists them in does not matter.
		Arrays.sort(ids);
		assertArrayEquals(new String[] { "Competence", "LevelOneChamp", "LevelOneClearChamp", "LevelOneStarter", "LevelOneSuperior",
				"LevelTwoChamp", "Novice" }, ids);
	}

	@Test
	public void leaderboardsCarryTheBestRecordedScore() {
		final MainActivity activity = Play.start();
		activity.putScore(1234);
		// 99 is below 1234, so the best and the leaderboard value stay at 1234.
		activity.putScore(99);
		Play.tap(activity, Play.sprite(Play.scene(activity), activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.GLOBAL_SCORE)));
		final Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARDS, shown.getAction());
		assertEquals(1234, shown.getBundleExtra(GamesClient.EXTRA_BEST_SCORES).getLong("leaderboard"));

		Play.tap(activity, Play.sprite(Play.scene(activity), activity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.ACHIEVEMENTS)));
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void bannerShowsInRoundsFromTheEighthGame() {
		final MainActivity activity = Play.start();
		final AdView banner = Play.field(activity, "mAdView");
		// Writes the game count straight into the file MainActivity reads.
		activity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE).edit().putInt("GameCount", 7).commit();
		activity.setCurrentScene(SceneType.GAME);
		Play.idle(400);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// At seven games the board starts at the top, with no room kept for a banner.
		assertEquals(0f, MainActivity.adStartY, 0f);

		activity.setCurrentScene(SceneType.MENU);
		activity.getSharedPreferences("TrickyMathPuzzle", Context.MODE_PRIVATE).edit().putInt("GameCount", 8).commit();
		activity.setCurrentScene(SceneType.GAME);
		// Right after the switch the banner is still hidden; it shows only after the 400 ms idle.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		Play.idle(400);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The board starts just below the banner, at its pixel height.
		assertEquals(AdSize.BANNER.getHeightInPixels(activity), MainActivity.adStartY, 0f);

		activity.setCurrentScene(SceneType.SCORE);
		// Leaving the round for the score screen hides the banner again.
		assertTrue(banner.getVisibility() != View.VISIBLE);
	}
}
