package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.fragment.WordSearchFragment;
import com.ralmedex.buscapalabras.view.GameGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    private String rowText(int row) {
        LinearLayout tiles = (LinearLayout) ((LinearLayout) game.view(R.id.wordRowsLayout)).getChildAt(row);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            text.append(((TextView) tiles.getChildAt(i)).getText());
        }
        return text.toString();
    }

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
        assertEquals("UTYO", gridText());
        assertEquals("", rowText(0));
        game.idle(2000);
        assertEquals("00:02", ((TextView) game.view(R.id.timerText)).getText().toString());

        game.drag(GameDriver.cellsOf("YO#TU", "3201", 0));
        assertEquals("YO", rowText(0));
        game.drag(GameDriver.cellsOf("YO#TU", "3201", 1));
        assertEquals("YOTU", rowText(0));

        DatabaseHelper database = new DatabaseHelper(game.activity);
        database.open();
        Cursor records = database.getRecords(1);
        records.moveToFirst();
        assertTrue(records.getLong(records.getColumnIndex("solved_time")) > 0);

        game.idle(3100);
        assertEquals("SNIO", gridText());
        records = database.getRecords(1);
        records.moveToPosition(1);
        assertEquals(1, records.getInt(records.getColumnIndex("solved")));
    }
}
