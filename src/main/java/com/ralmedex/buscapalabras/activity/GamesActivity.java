/*
 * Adds Play Games sign-in, leaderboard score sync and fragment navigation on top of the billing
 * base activity. setupViews builds the GoogleApiClient, which onStart connects and onStop
 * disconnects, so setupViews must run before onStart. When the client connects, the player's
 * leaderboard score is stored as the local best score, and submitScore later posts only scores
 * above it. A connection failure is resolved automatically once, or after a leaderboard request,
 * and the resolution result returns under request code 9001. The up button follows the fragment
 * back stack.
 */
package com.ralmedex.buscapalabras.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toolbar;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.base.PlayServicesHelper;
import com.ralmedex.buscapalabras.callback.GameCallback;
import com.ralmedex.buscapalabras.fragment.MenuFragment;
import com.ralmedex.buscapalabras.fragment.MenuFragment_;
import com.ralmedex.buscapalabras.util.HintManager;
import com.ralmedex.buscapalabras.view.TextsInSquareView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class GamesActivity
        extends BillingActivity
        implements GameCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient googleApiClient;
    /**
     * True while a sign-in resolution started by onConnectionFailed is pending. It is cleared when
     * the 9001 result returns.
     */
    private boolean resolvingConnectionFailure = false;
    /**
     * Set when the leaderboard is asked for while disconnected. It lets the next connection
     * failure be resolved interactively.
     */
    private boolean leaderboardRequested = false;
    /**
     * Allows one automatic resolution attempt; the first failure that gets handled clears it.
     */
    private boolean autoResolve = true;

    Toolbar toolbar;
    TextsInSquareView titleSquares;

    /**
     * A result counts only if it exists, its status code is 0 and it carries a score.
     */
    private boolean isScoreValid(Leaderboards.LoadPlayerScoreResult result) {
        return result != null
                && result.getStatus().getStatusCode() == 0
                && result.getScore() != null;
    }

    // Stores the player's current leaderboard score locally
    private void loadScore() {
        // Runs asynchronously. The callback stores the raw leaderboard score, cast to int, through
        // HintManager.setBestScore.
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient,
                getString(R.string.leader_board_id), 2, 0)
                .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                    @Override
                    public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                        if (isScoreValid(result)) {
                            int score = (int) result.getScore().getRawScore();
                            HintManager.getInstance().setBestScore(GamesActivity.this, score);
                        }
                    }
                });
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("", "onConnected() called. Sign in successful!");
        loadScore();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("MainActivity", "onConnectionFailed() called, result: " + result);
        if (resolvingConnectionFailure) {
            Log.d("MainActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }

        // Example: the first failure, with autoResolve true, clears both flags and starts a
        // resolution. Later failures are resolved only after showLeaderboard sets
        // leaderboardRequested again. The return value of resolveError decides whether further
        // failures are ignored until onActivityResult runs.
        if (leaderboardRequested || autoResolve) {
            autoResolve = false;
            leaderboardRequested = false;
            resolvingConnectionFailure = PlayServicesHelper.resolveError(this, googleApiClient, result,
                    9001, getString(R.string.signin_other_error));
        }
    }

    @Override
    public void showTitle(String text, int size) {
        titleSquares.setText(text, size);
    }

    /**
     * Nothing is sent while disconnected. Otherwise only a score strictly above the stored best is
     * submitted; for example, with a best of 120, a score of 120 submits nothing.
     */
    @Override
    public void submitScore(int score) {
        if (isConnected()) {
            if (score > HintManager.getInstance().getBestScore(this)) {
                Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leader_board_id), score);
            }
        }
    }

    /**
     * Reconnects at once, whatever the cause of the suspension.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        googleApiClient.connect();
    }

    @Override
    public void showTitle(String text) {
        titleSquares.setText(text);
    }

    @Override
    public boolean onNavigateUp() {
        getFragmentManager().popBackStack();
        return true;
    }

    /**
     * super runs first so billing results reach the helper. 9001 matches the request code passed
     * to resolveError. That result clears both flags whatever its outcome, and the client
     * reconnects only when the user finished sign-in with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        if (requestCode == 9001) {
            leaderboardRequested = false;
            resolvingConnectionFailure = false;

            if (responseCode == RESULT_OK) {
                googleApiClient.connect();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    /**
     * MainActivity_ calls this from onViewChanged during onCreate, before onStart dereferences
     * googleApiClient.
     */
    void setupViews() {
        MobileAds.initialize(this, getString(R.string.app_ad_id));
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        setActionBar(toolbar);
        if (getActionBar() != null) {
            getActionBar().setDisplayShowTitleEnabled(false);
        }
        // Keeps the up arrow in step each time fragments are pushed or popped.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                updateBackButton();
            }
        });

        MenuFragment fragment = MenuFragment_.builder().build();
        getFragmentManager().beginTransaction().replace(R.id.fragmentHolder, fragment).commit();
    }

    public void updateBackButton() {
        boolean showBack = getFragmentManager().getBackStackEntryCount() > 0;
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    public boolean isConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    /**
     * When disconnected, this only records the request and starts connecting; it does not show the
     * leaderboard. The flag lets a failed connection prompt for resolution.
     */
    public void showLeaderboard() {
        if (isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(googleApiClient,
                    getString(R.string.leader_board_id)),
                    5001);
        } else {
            leaderboardRequested = true;
            googleApiClient.connect();
        }
    }

    @Override
    public void openLeaderboard() {
        showLeaderboard();
    }
}
