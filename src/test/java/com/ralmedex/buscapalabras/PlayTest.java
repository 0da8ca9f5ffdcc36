/*
 * Robolectric tests of playing a puzzle. Dragging its words fills the word rows and scores points,
 * and a solved time is saved before the next puzzle loads. Wrong words and non-adjacent cells are
 * refused. Finishing a level's last puzzle unlocks the next level and adds hints. The timer keeps
 * its count through a reload but does not count time while the app is stopped.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.fragment.LevelFragment;
import com.ralmedex.buscapalabras.fragment.WordSearchFragment;
import com.ralmedex.buscapalabras.util.HintManager;
import com.ralmedex.buscapalabras.view.GameGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    /**
     * Reads each cell's letter in adapter order through its view holder, so every cell must be
     * laid out.
     */
    private String gridText() {
        GameGridView grid = game.view(R.id.gridView);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            text.append(((TextView) grid.findViewHolderForAdapterPosition(i).itemView).getText());
        }
        return text.toString();
    }

    @Test
    public void playsAPuzzleToItsEnd() throws Exception {
        game.openPuzzle(0, 0);
        assertTrue(game.shown() instanceof WordSearchFragment);
        // Cells read U, T, Y, O, the layout that cellsOf maps with order "3201".
        assertEquals("UTYO", gridText());
        assertEquals("", game.rowText(0));
        game.idle(2000);
        // Two seconds of simulated time read as 00:02.
        assertEquals("00:02", ((TextView) game.view(R.id.timerText)).getText().toString());

        game.drag(GameDriver.cellsOf("YO#TU", "3201", 0));
        assertEquals("YO", game.rowText(0));
        game.drag(GameDriver.cellsOf("YO#TU", "3201", 1));
        assertEquals("YOTU", game.rowText(0));
        assertEquals("2", text(R.id.pointsText));

        DatabaseHelper database = new DatabaseHelper(game.activity);
        database.open();
        Cursor records = database.getRecords(1);
        records.moveToFirst();
        // The first record of level 1 now holds a solved time above zero.
        assertTrue(records.getLong(records.getColumnIndex("solved_time")) > 0);

        // 3100 ms after the win the grid holds the next puzzle, and the second record's solved
        // column reads 1.
        game.idle(3100);
        assertEquals("SNIO", gridText());
        records = database.getRecords(1);
        records.moveToPosition(1);
        assertEquals(1, records.getInt(records.getColumnIndex("solved")));
    }

    private String text(int id) {
        return ((TextView) game.view(id)).getText().toString();
    }

    private DatabaseHelper database() {
        DatabaseHelper database = new DatabaseHelper(game.activity);
        database.open();
        return database;
    }

    @Test
    public void wrongWordAndNonAdjacentCellAreRefused() throws Exception {
        // Level 2 starts locked, so it is unlocked in the database before its first puzzle is
        // opened.
        database().unlockLevel(2);
        game.openPuzzle(1, 0);
        // Nine cells, read in adapter order as N S O A P L R A M.
        assertEquals("NSOAPLRAM", gridText());
        GameGridView grid = game.view(R.id.gridView);
        // Cell 1's background before any drag, to show later that a refused drag leaves it
        // unchanged.
        Drawable plain = grid.getChildAt(1).getBackground();

        // Only S stays selected, because cell 7 is refused as not adjacent to cell 1.
        game.drag(1, 7);
        assertEquals("S", text(R.id.selectionText));
        assertSame(plain, grid.getChildAt(1).getBackground());
        // S, O, P is shown as the selection but is no word of the puzzle, so the rows stay empty.
        game.drag(1, 2, 4);
        assertEquals("SOP", text(R.id.selectionText));
        assertEquals("", game.rowText(0));

        game.drag(1, 2, 5);
        assertEquals("SOL", game.rowText(0));
        // The drag starts on cell 5, already used by SOL, and the selection still ends as PAN,
        // which fills the second row.
        game.drag(5, 4, 3, 0);
        assertEquals("PAN", text(R.id.selectionText));
        assertEquals("PAN", game.rowText(1));
    }

    @Test
    public void lastPuzzleUnlocksTheNextLevel() throws Exception {
        // Marks record 3 as played, so the third puzzle of the first level can be opened.
        database().markRecordPlayed(3);
        game.openPuzzle(0, 2);
        game.idle(2000);
        game.drag(GameDriver.cellsOf("VA#YA", "0312", 0));
        game.drag(GameDriver.cellsOf("VA#YA", "0312", 1));
        game.idle(3100);

        assertFalse(database().isLevelLocked(2));
        // 42 is the starting 40 plus 2, with no hint spent along the way.
        assertEquals(42, HintManager.getInstance().getHints(game.activity));
        AlertDialog finished = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the end-of-level dialog returns to the level list.
        finished.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        game.idle(100);
        assertTrue(game.shown() instanceof LevelFragment);
    }

    private int seconds() {
        String[] time = text(R.id.timerText).split(":");
        // Parses mm:ss; for example, 01:05 gives 65 seconds.
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    @Test
    public void reloadAndLeavingKeepTheTimer() throws Exception {
        game.openPuzzle(0, 0);
        game.idle(3000);
        game.drag(GameDriver.cellsOf("YO#TU", "3201", 0));
        // The second button reloads the puzzle: the found word leaves the row, but the timer keeps
        // its count, so 3 s plus 1 s reads at least 4.
        game.click(R.id.secondButton);
        assertEquals("", game.rowText(0));
        game.idle(1000);
        assertTrue(seconds() >= 4);

        int beforeLeaving = seconds();
        // Five seconds pass while stopped. After resuming and one more second, the timer may show
        // at most 2 s beyond its count before leaving, so the stopped time was not counted.
        game.controller.pause().stop();
        game.idle(5000);
        game.controller.start().resume();
        game.idle(1000);
        assertTrue(seconds() <= beforeLeaving + 2);
    }
}
