/*
 * A text tile that, after the normal text measuring, sets both its width and its height to the
 * larger of the two measured sizes.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A letter tile as high as it is wide.
 */
public class SquareTextView extends CustomTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A tile measured at 40 by 56 becomes 56 by 56, and the side may exceed what the parent's
        // measure spec allowed.
        int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
