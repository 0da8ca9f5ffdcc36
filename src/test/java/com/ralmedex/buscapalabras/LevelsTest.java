/*
 * Robolectric tests of the level screens and the database behind them. The menu opens a list of
 * three levels, and its up arrow leads back to the menu. Tapping a locked level only shows a
 * dialog that closes by itself. An open level lists its puzzles with only the first one unlocked,
 * and that puzzle opens the game. The last test checks DatabaseHelper's rules for the next record,
 * level locks and saved results.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.fragment.LevelFragment;
import com.ralmedex.buscapalabras.fragment.LevelFragment2;
import com.ralmedex.buscapalabras.fragment.MenuFragment_;
import com.ralmedex.buscapalabras.fragment.WordSearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    private boolean upArrowShown() {
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is masked out.
        return (game.activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private View row(int position) {
        ListView list = game.view(R.id.listView);
        // Builds a fresh row view through the adapter instead of reading a child of the list.
        return list.getAdapter().getView(position, null, list);
    }

    private int lockIcon(int position) {
        // Which drawable resource the row's lock image was created from, read through its shadow.
        return shadowOf(((ImageView) row(position).findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuOpensTheLevelListAndUpGoesBack() throws Exception {
        assertFalse(upArrowShown());
        ListView list = game.openLevels();
        assertTrue(game.shown() instanceof LevelFragment);
        assertEquals(3, list.getCount());
        // Row 2 is the third level, whose boradSize text reads 4X4.
        assertEquals("4X4", ((TextView) row(2).findViewById(R.id.boradSize)).getText().toString());
        assertTrue(upArrowShown());

        // Calls up navigation directly, as the action bar's arrow would.
        game.activity.onNavigateUp();
        game.idle(100);
        assertTrue(game.shown() instanceof MenuFragment_);
        assertFalse(upArrowShown());
    }

    @Test
    public void lockedLevelOpensNothing() throws Exception {
        game.openLevels();
        game.tapRow(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 1000 ms of simulated time the dialog has dismissed itself, and the level list is
        // still the screen shown.
        game.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(game.shown() instanceof LevelFragment);
    }

    @Test
    public void openLevelShowsItsPuzzlesAndOpensAPlayableOne() throws Exception {
        game.openLevels();
        game.tapRow(0);
        assertTrue(game.shown() instanceof LevelFragment2);
        assertEquals(3, ((ListView) game.view(R.id.listView)).getCount());
        assertEquals(R.drawable.unlock, lockIcon(0));
        assertEquals(R.drawable.lock, lockIcon(1));

        // The second puzzle shows the lock icon, so tapping it leaves the puzzle list up.
        game.tapRow(1);
        assertTrue(game.shown() instanceof LevelFragment2);
        game.tapRow(0);
        assertTrue(game.shown() instanceof WordSearchFragment);
    }

    @Test
    public void databaseRules() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.open();
        // For (1, 1) the next record has _id 2; for (1, 3) the cursor is empty.
        Cursor next = database.getNextRecord(1, 1);
        assertTrue(next.moveToFirst());
        assertEquals(2, next.getInt(next.getColumnIndex("_id")));
        assertFalse(database.getNextRecord(1, 3).moveToFirst());

        // Level 2 starts locked and level 1 open, and level 99, which has no row, also counts as
        // unlocked.
        assertTrue(database.isLevelLocked(2));
        assertFalse(database.isLevelLocked(1));
        assertFalse(database.isLevelLocked(99));
        database.unlockLevel(2);
        assertFalse(database.isLevelLocked(2));

        // The first result is stored and saveResult returns true. The second, 9000 with score 10,
        // returns false, and the row keeps 5000 and 40.
        assertTrue(database.saveResult(1, 5000, 40));
        assertFalse(database.saveResult(1, 9000, 10));
        Cursor first = database.getRecords(1);
        first.moveToFirst();
        assertEquals(5000, first.getLong(first.getColumnIndex("solved_time")));
        assertEquals(40, first.getInt(first.getColumnIndex("score")));
        database.close();
    }
}
