// Short name for the real ContextCompat (support-compat).
package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class c {
    private c() {
    }

    // colour
    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
