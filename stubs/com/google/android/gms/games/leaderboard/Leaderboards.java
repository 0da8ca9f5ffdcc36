// Stand-in for Play Games' Leaderboards (no Play Games service here): keeps the best submitted
// score of each leaderboard in memory and answers the player's score from it.
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.i;

import java.util.HashMap;
import java.util.Map;

public class j {
    private final Map<String, Long> scores = new HashMap<>();

    // submit score
    public void a(GoogleApiClient client, String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    // the leaderboard screen
    public Intent a(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    // load the current player's score
    public a<b> b(GoogleApiClient client, String leaderboardId, int timeSpan, int collection) {
        Long score = scores.get(leaderboardId);
        return new a<>(new b(score == null ? null : new d(score)));
    }

    // pending result
    public static class a<R> {
        private final R result;

        a(R result) {
            this.result = result;
        }

        // set result callback
        public void a(i<R> callback) {
            callback.a(result);
        }
    }

    // the player's score result
    public static class b {
        private final d score;

        b(d score) {
            this.score = score;
        }

        // status
        public c b() {
            return new c(0);
        }

        // score, or null
        public d c() {
            return score;
        }
    }

    // status
    public static class c {
        private final int statusCode;

        c(int statusCode) {
            this.statusCode = statusCode;
        }

        // status code
        public int d() {
            return statusCode;
        }
    }

    // leaderboard score
    public static class d {
        private final long rawScore;

        d(long rawScore) {
            this.rawScore = rawScore;
        }

        // raw score
        public long e() {
            return rawScore;
        }
    }
}
