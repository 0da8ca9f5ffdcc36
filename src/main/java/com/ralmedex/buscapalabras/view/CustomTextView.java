/*
 * A TextView set to the bold default typeface when constructed.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The game's TextView, in its bold letters.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super applies the XML attributes, so it replaces any typeface given in the
        // layout.
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
