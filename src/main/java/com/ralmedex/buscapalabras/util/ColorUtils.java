package com.ralmedex.buscapalabras.util;

import android.content.Context;
import android.content.res.Resources;

public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return android.support.v4.b.c.c(context, colorRes);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
