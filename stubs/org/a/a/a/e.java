// Stand-in for AndroidAnnotations' PostActivityStarter: what startForResult hands back.
package org.a.a.a;

import android.content.Context;

public final class e {
    private final Context context;

    public e(Context context) {
        this.context = context;
    }
}
