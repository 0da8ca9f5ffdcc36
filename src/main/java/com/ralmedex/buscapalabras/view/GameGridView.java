/*
 * Turns drags over a RecyclerView of letter cells into a list of adapter positions. Touch-down and
 * moves add the free cell under the finger when it is new and next to the last one, saving its old
 * background; lifting asks the listener whether the path is a word and keeps the highlights if so,
 * restoring them otherwise.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.util.ColorUtils;

import java.util.ArrayList;

/**
 * The letter grid: a drag across adjacent cells selects a word. A found cell keeps a tag and
 * the highlight as its background; the adapter resets both when it binds a new puzzle.
 */
public class GameGridView extends RecyclerView {

    public interface OnWordSelectedListener {
        void onSelectionChanged(ArrayList<Integer> selection);

        // true when the selection is a word: its cells stay found
        boolean onWordSelected(ArrayList<Integer> selection);
    }

    /**
     * Tag marker for found cells, compared by identity, so no other tag value can match it.
     */
    private static final Object FOUND = new Object();
    /**
     * selection and backgrounds stay the same length: backgrounds.get(i) is the original
     * background of the cell at selection.get(i).
     */
    private final ArrayList<Integer> selection = new ArrayList<>();
    private final ArrayList<Drawable> backgrounds = new ArrayList<>();
    private OnWordSelectedListener listener;
    private int levelColor = R.color.amber_200;
    /**
     * Must equal the grid's column count, since adjacency derives each position's row and column
     * from it.
     */
    private int columns = 1;

    public GameGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevelColor(int colorRes) {
        levelColor = colorRes;
    }

    public void setNumberOfColumn(int columns) {
        this.columns = columns;
    }

    public void addGridDecoration(GridSpacingDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void setOnNotifyPositionTracks(OnWordSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every touch from the children sends all gestures to onTouchEvent below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                View cell = findChildViewUnder(event.getX(), event.getY());
                if (cell != null) {
                    select(cell, getChildAdapterPosition(cell));
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishSelection();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearSelection();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(View cell, int position) {
        // Skips a child with no adapter position, a found cell, and a cell already in the path, so
        // dragging back over the path changes nothing.
        if (position == NO_POSITION || cell.getTag() == FOUND || selection.contains(position)) {
            return;
        }
        // The first cell may be any free cell; later ones must touch the last one added.
        if (!selection.isEmpty() && !adjacent(selection.get(selection.size() - 1), position)) {
            return;
        }
        GradientDrawable highlight = new GradientDrawable();
        highlight.setColor(ColorUtils.getColor(getContext(), levelColor));
        highlight.setCornerRadius(ColorUtils.dpToPx(5));
        backgrounds.add(cell.getBackground());
        cell.setBackground(highlight);
        selection.add(position);
        if (listener != null) {
            // The listener gets the live list, not a copy, so it must copy it to keep it past this
            // call.
            listener.onSelectionChanged(selection);
        }
    }

    private boolean adjacent(int from, int to) {
        // Row is position / columns and column is position % columns; with 5 columns, 7 and 13
        // touch diagonally, but 4 (row 0, col 4) and 5 (row 1, col 0) do not, so a path cannot
        // wrap across rows.
        return Math.abs(from / columns - to / columns) <= 1 && Math.abs(from % columns - to % columns) <= 1;
    }

    private void finishSelection() {
        if (!selection.isEmpty() && listener != null && listener.onWordSelected(selection)) {
            for (int position : selection) {
                // The FOUND tag makes select skip these cells in later drags; their highlight
                // stays because the saved backgrounds are dropped, not restored.
                findViewHolderForAdapterPosition(position).itemView.setTag(FOUND);
            }
            selection.clear();
            backgrounds.clear();
        } else {
            clearSelection();
        }
    }

    private void clearSelection() {
        for (int i = 0; i < selection.size(); i++) {
            findViewHolderForAdapterPosition(selection.get(i)).itemView.setBackground(backgrounds.get(i));
        }
        selection.clear();
        backgrounds.clear();
    }
}
