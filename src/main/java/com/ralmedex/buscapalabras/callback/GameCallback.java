/*
 * Extends the title host with a sized title and a leaderboard opener.
 */
package com.ralmedex.buscapalabras.callback;

public interface GameCallback extends ActionBarHost {

    void showTitle(String text, int size);

    void openLeaderboard();
}
