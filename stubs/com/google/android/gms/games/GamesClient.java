/*
 * Stand-in for the games service's client (a sign-in service is not rebuilt): always signed in, it
 * keeps what the game sends it on this device and hands it back in the intents of its screens.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashSet;

public class GamesClient {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	/** String array extra: the ids of the unlocked achievements. */
	public static final String EXTRA_UNLOCKED_ACHIEVEMENTS = "unlocked_achievements";
	/** Bundle extra: the best score (long) under each leaderboard id. */
	public static final String EXTRA_BEST_SCORES = "best_scores";

	private final LinkedHashSet<String> mUnlockedAchievements = new LinkedHashSet<String>();
	private final Bundle mBestScores = new Bundle();

	public void unlockAchievement(final String pAchievementId) {
		this.mUnlockedAchievements.add(pAchievementId);
	}

	/** Keeps a score only when it beats the best one on that leaderboard. */
	public void submitScore(final String pLeaderboardId, final long pScore) {
		if (!this.mBestScores.containsKey(pLeaderboardId) || this.mBestScores.getLong(pLeaderboardId) < pScore) {
			this.mBestScores.putLong(pLeaderboardId, pScore);
		}
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS).putExtra(EXTRA_UNLOCKED_ACHIEVEMENTS, this.mUnlockedAchievements.toArray(new String[0]));
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_SHOW_LEADERBOARDS).putExtra(EXTRA_BEST_SCORES, new Bundle(this.mBestScores));
	}
}
