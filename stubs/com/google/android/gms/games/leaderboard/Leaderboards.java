// Stand-in for Play Games' Leaderboards (no Play Games service here): keeps the best submitted
// score of each leaderboard in memory and answers the player's score from it. The result types
// it hands back (PendingResult, Status, LeaderboardScore) are nested here.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    private final Map<String, Long> scores = new HashMap<>();

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        // Keeps the higher score even for leaderboards where lower ranks better.
        scores.merge(leaderboardId, score, Math::max);
    }

    // the leaderboard screen
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
            String leaderboardId, int timeSpan, int collection) {
        Long score = scores.get(leaderboardId);
        return new PendingResult<>(new LoadPlayerScoreResult(score == null ? null : new LeaderboardScore(score)));
    }

    public static class PendingResult<R> {
        private final R result;

        PendingResult(R result) {
            this.result = result;
        }

        public void setResultCallback(ResultCallback<R> callback) {
            // Calls back at once, unlike Play Services, which delivers the result later.
            callback.onResult(result);
        }
    }

    // the player's score result
    public static class LoadPlayerScoreResult {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        public Status getStatus() {
            return new Status(0);
        }

        // the score, or null
        public LeaderboardScore getScore() {
            return score;
        }
    }

    public static class Status {
        private final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    public static class LeaderboardScore {
        private final long rawScore;

        LeaderboardScore(long rawScore) {
            this.rawScore = rawScore;
        }

        public long getRawScore() {
            return rawScore;
        }
    }
}
