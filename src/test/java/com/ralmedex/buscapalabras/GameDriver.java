/*
 * A test helper that starts MainActivity_ through Robolectric and acts on it the way a player
 * would. After each action it advances the main looper by simulated time, so posted work and
 * timers run before the test checks the screen. openLevels, tapRow and openPuzzle walk from the
 * menu to the level list and then the puzzle list, in that order. rowText, cellsOf and drag read
 * the found-word rows and swipe across grid cells. Tests call close in their @After.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmedex.buscapalabras.activity.MainActivity_;
import com.ralmedex.buscapalabras.view.GameGridView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the game as a player would: starts it, taps lists and buttons, drags across the grid. */
public class GameDriver {
    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so it is
     * on screen as soon as the driver is built.
     */
    public final ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
    public final MainActivity_ activity = controller.get();

    public void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given millis of simulated time,
        // moving the clock forward without any real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls at most 300 times. Each pass advances the looper 20 ms and sleeps 5 ms of real time so
     * work on other threads can finish. If the condition still fails after that, the final
     * assertion fails the test.
     */
    public void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    public Fragment shown() {
        // The fragment currently in the holder, which tests check to tell which screen is up.
        return activity.getFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        idle(100);
    }

    public ListView openLevels() throws InterruptedException {
        click(R.id.playButton);
        final ListView list = view(R.id.listView);
        // The list's rows may arrive after the click returns, so this waits until it has any.
        waitUntil(() -> list.getCount() > 0);
        return list;
    }

    public void tapRow(int position) {
        ListView list = view(R.id.listView);
        // Clicks the row with its adapter id, so the list's item-click listener runs as it would
        // for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle(100);
    }

    /**
     * Level and puzzle are zero-based rows. The first tapRow picks a level, and the second picks a
     * puzzle from the list that level opens, which reuses R.id.listView.
     */
    public void openPuzzle(int level, int puzzle) throws InterruptedException {
        openLevels();
        tapRow(level);
        tapRow(puzzle);
        idle(100);
    }

    public String rowText(int row) {
        // Each child of wordRowsLayout is a row of tile views. Its text is their letters joined,
        // and is empty while no tile shows a letter.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) view(R.id.wordRowsLayout)).getChildAt(row);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            text.append(((TextView) tiles.getChildAt(i)).getText());
        }
        return text.toString();
    }

    // The grid cells holding the letters of one word of the puzzle, in order
    public static int[] cellsOf(String words, String order, int wordIndex) {
        // Every letter of the words is numbered across all words in base 36, and order holds, for
        // each grid cell, the digit of its letter, so a letter's cell is the index of its digit.
        // For "YO#TU" with order "3201", word 1 starts at 2; digits '2' and '3' sit at indexes 1
        // and 0, giving cells {1, 0}.
        String[] parts = words.split("#");
        int start = 0;
        for (int i = 0; i < wordIndex; i++) {
            start += parts[i].length();
        }
        int[] cells = new int[parts[wordIndex].length()];
        for (int k = 0; k < cells.length; k++) {
            // forDigit gives lowercase letters above 9, hence toUpperCase; a digit missing from
            // order yields -1.
            cells[k] = order.indexOf(Character.toUpperCase(Character.forDigit(start + k, 36)));
        }
        return cells;
    }

    /**
     * Sends DOWN at the first cell's centre, MOVE at each later cell, and UP at the last one, all
     * with the same time; a single cell gives DOWN then UP. Each cell needs a bound view holder,
     * or findViewHolderForAdapterPosition returns null.
     */
    public void drag(int... cells) {
        GameGridView grid = view(R.id.gridView);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            View cell = grid.findViewHolderForAdapterPosition(cells[i]).itemView;
            // getLeft and getTop are relative to the grid, which matches coordinates dispatched to
            // the grid itself.
            float x = cell.getLeft() + cell.getWidth() / 2f;
            float y = cell.getTop() + cell.getHeight() / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle(100);
    }

    public void close() {
        // Takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy();
    }
}
