/*
 * Robolectric tests of the Play Games link. Solving puzzles submits the points total to the
 * leaderboard only while it beats the stored best score. The leaderboard button starts the
 * leaderboard screen. A sign-in failure with no resolution shows an error dialog. Each test builds
 * its own GameDriver after setting up the leaderboard or connection state, and @After resets the
 * forced failure.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.ralmedex.buscapalabras.util.HintManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * Not built as a field initializer, because a test may need to set a connection failure or a
     * new Leaderboards before the activity starts.
     */
    private GameDriver game;

    @After
    public void close() {
        game.close();
        GoogleApiClient.failWith(null);
    }

    private long leaderboardScore() {
        // A one-element array lets the callback write the score. It stays -1 unless the callback
        // runs before this method returns.
        final long[] score = {-1};
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null, game.activity.getString(R.string.leader_board_id), 2, 0)
                .setResultCallback(result -> score[0] = result.getScore().getRawScore());
        return score[0];
    }

    private void solve(String words, String order) {
        // Lets the puzzle's timer run two seconds before both words are dragged.
        game.idle(2000);
        game.drag(GameDriver.cellsOf(words, order, 0));
        game.drag(GameDriver.cellsOf(words, order, 1));
    }

    @Test
    public void aHigherTotalReachesTheLeaderboardAndALowerOneDoesNot() throws Exception {
        Games.Leaderboards = new Leaderboards();
        game = new GameDriver();
        game.openPuzzle(0, 0);
        solve("YO#TU", "3201");
        int total = HintManager.getInstance().getPoints(game.activity);
        assertEquals(total, leaderboardScore());

        // A best score far above any total means the next solve is not submitted, and the
        // leaderboard keeps the first total.
        HintManager.getInstance().setBestScore(game.activity, 1000000);
        // 3100 ms lets the solved puzzle give way to the next one, whose words are SI and NO.
        game.idle(3100);
        solve("SI#NO", "0213");
        assertEquals(total, leaderboardScore());
    }

    @Test
    public void theLeaderboardButtonOpensTheLeaderboard() {
        game = new GameDriver();
        game.click(R.id.leaderboardButton);
        ShadowActivity.IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
        // 5001 is the request code the activity uses for the leaderboard screen.
        assertEquals(5001, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", started.intent.getAction());
    }

    @Test
    public void aFailedSignInWithoutResolutionShowsTheError() {
        // A failure result with a null resolution, so sign-in has nothing to start and shows the
        // other-error message.
        GoogleApiClient.failWith(new ConnectionResult(8, null));
        game = new GameDriver();
        assertEquals(game.activity.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
