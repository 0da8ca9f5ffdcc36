package com.ralmedex.buscapalabras.callback;

/**
 * The host of the screens: shows their title and takes the player's total score.
 */
public interface ActionBarHost {

    /**
     * Sets the title text; GameCallback adds a variant that also sets its size.
     */
    void showTitle(String text);

    void submitScore(int score);
}
