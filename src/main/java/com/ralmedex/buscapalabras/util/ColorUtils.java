/*
 * Resolves colour resources and converts dp to pixels.
 */
package com.ralmedex.buscapalabras.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5, which becomes 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
