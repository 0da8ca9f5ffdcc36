// Stand-in for Play Games' Games entry points: the API and scope names the client asks for, and
// the leaderboards.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";
    public static final String API = "Games.API";
    public static Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
