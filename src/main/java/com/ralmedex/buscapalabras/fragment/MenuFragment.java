package com.ralmedex.buscapalabras.fragment;

import android.content.Context;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.base.BaseFragment;
import com.ralmedex.buscapalabras.callback.GameCallback;

/**
 * The menu: the game's title, Play and Leaderboard.
 */
public class MenuFragment extends BaseFragment {
    private static final int TITLE_SIZE = 22;

    private GameCallback gameCallback;

    @Override
    public void a(Context activity) {
        super.a(activity);
        if (activity instanceof GameCallback) {
            gameCallback = (GameCallback) activity;
        }
    }

    void setupViews() {
        if (gameCallback != null) {
            gameCallback.showTitle(a(R.string.app_title), TITLE_SIZE);
        }
    }

    void play() {
        l().a()
                .a(R.id.fragmentHolder, LevelFragment.newBuilder().a())
                .a((String) null)
                .b();
    }

    void showLeaderboard() {
        if (gameCallback != null) {
            gameCallback.openLeaderboard();
        }
    }
}
