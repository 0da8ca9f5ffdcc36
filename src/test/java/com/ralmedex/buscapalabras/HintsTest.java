/*
 * Robolectric tests for the hint button on an open puzzle, which starts with 40 hints. Each tap
 * spends one hint and reveals one letter in the first word row. A tap with no hints left changes
 * nothing. A tap when every tile is already filled gives its hint back. Hints added while the game
 * is stopped reach storage but not the badge.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ralmedex.buscapalabras.util.HintManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintsTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    private String badge() {
        return ((TextView) game.view(R.id.badgeCount)).getText().toString();
    }

    /**
     * The badge sits inside the clickable hint button, so the tap goes to its parent view.
     */
    private void tapHint() {
        ((View) game.view(R.id.badgeCount).getParent()).performClick();
        game.idle(100);
    }

    @Test
    public void aHintRevealsOneLetter() throws Exception {
        game.openPuzzle(0, 0);
        assertEquals("40", badge());
        tapHint();
        assertEquals("39", badge());
        assertEquals(39, HintManager.getInstance().getHints(game.activity));
        assertEquals("Y", game.rowText(0));
    }

    @Test
    public void noHintsLeftChangesNothing() throws Exception {
        // Stored before the puzzle opens, so the game starts with zero hints.
        HintManager.getInstance().saveHints(game.activity, 0);
        game.openPuzzle(0, 0);
        tapHint();
        assertEquals("0", badge());
        assertEquals("", game.rowText(0));
    }

    @Test
    public void aHintWithEveryTileFilledIsGivenBack() throws Exception {
        game.openPuzzle(0, 0);
        // Five taps on four letters (YO and TU): four fill the tiles and take the count from 40 to
        // 36, and the fifth finds nothing to reveal and is refunded.
        for (int i = 0; i < 5; i++) {
            tapHint();
        }
        assertEquals("YOTU", game.rowText(0));
        assertEquals("36", badge());
    }

    @Test
    public void gainedHintsRaiseTheBadgeOfAStartedGameOnly() throws Exception {
        game.openPuzzle(0, 0);
        HintManager.getInstance().addHints(game.activity, 5);
        assertEquals("45", badge());

        // Once paused and stopped, the badge stays at 45 while storage rises to 50.
        game.controller.pause().stop();
        HintManager.getInstance().addHints(game.activity, 5);
        assertEquals("45", badge());
        assertEquals(50, HintManager.getInstance().getHints(game.activity));
    }
}
