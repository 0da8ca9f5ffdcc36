// Stand-in for the support library's CursorLoader: loads the Cursor that h() gives.
package android.support.v4.b;

import android.content.Context;
import android.database.Cursor;

public abstract class d extends e<Cursor> {

    public d(Context context) {
        super(context);
    }

    @Override
    public Object d() {
        return h();
    }

    // the cursor to load
    public abstract Cursor h();
}
