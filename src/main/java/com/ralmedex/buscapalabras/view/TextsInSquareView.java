/*
 * Lays out a string as a row of square letter tiles, one SquareTextView per character, centred
 * vertically. Each setText call clears the row and rebuilds it. The two-argument form first stores
 * a new text size in sp, and later one-argument calls keep using that size.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ralmedex.buscapalabras.R;

/**
 * The toolbar title: one square per letter.
 */
public class TextsInSquareView extends LinearLayout {
    /**
     * Text size in sp for each tile; it stays 16 until setText(text, size) changes it.
     */
    private int textSize = 16;

    public TextsInSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setText(String text, int size) {
        textSize = size;
        setText(text);
    }

    public void setText(String text) {
        removeAllViews();
        int margin = getResources().getDimensionPixelSize(R.dimen.grig_item_margin);
        for (char letter : text.toCharArray()) {
            SquareTextView square = new SquareTextView(getContext());
            square.setText(String.valueOf(letter));
            square.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            square.setGravity(Gravity.CENTER);
            square.setBackgroundResource(R.drawable.title_square_background);
            // A space still gets a tile, but an invisible one, so it keeps a square's width and
            // leaves a gap between words.
            square.setVisibility(letter == ' ' ? INVISIBLE : VISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are horizontal only, so neighbouring tiles sit two margins apart.
            params.setMargins(margin, 0, margin, 0);
            addView(square, params);
        }
    }
}
