/*
 * Pads every grid cell by the same pixel spacing on all four sides, reading the spacing once from
 * a dimension resource when the decoration is built.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around each cell of the letter grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(Context context, int dimenRes) {
        spacing = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each cell adds its own offset, so two neighbouring cells end up twice the spacing apart,
        // while a cell on the outer edge is spaced once from the border.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
