// Stand-in for Play Games' Games entry points: the API and scope names the client asks for, and
// the leaderboards.
package com.google.android.gms.games;

import com.google.android.gms.games.c.j;

public final class c_2 {
    // scope
    public static final String b = "https://www.googleapis.com/auth/games";
    // API
    public static final String d = "Games.API";
    // leaderboards
    public static j i = new j();

    private c_2() {
    }
}
