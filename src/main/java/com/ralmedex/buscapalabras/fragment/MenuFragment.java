/*
 * Holds the menu's actions: showing the large title, opening the level list, and asking the host
 * for the leaderboard.
 */
package com.ralmedex.buscapalabras.fragment;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.base.BaseFragment;
import com.ralmedex.buscapalabras.callback.GameCallback;

/**
 * The menu: the game's title, Play and Leaderboard.
 */
public class MenuFragment extends BaseFragment {
    private static final int TITLE_SIZE = 22;

    void setupViews() {
        // The host must implement GameCallback, since titleHost is cast to it here and in
        // showLeaderboard.
        if (titleHost != null) {
            ((GameCallback) titleHost).showTitle(getString(R.string.app_title), TITLE_SIZE);
        }
    }

    void play() {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragmentHolder, LevelFragment.newBuilder().build())
                .addToBackStack(null)
                .commit();
    }

    void showLeaderboard() {
        if (titleHost != null) {
            ((GameCallback) titleHost).openLeaderboard();
        }
    }
}
