// Stand-in for the support library's CursorLoader: loads the Cursor that h() gives and closes
// the one it gave before once the new one is delivered, and one whose load was cancelled.
package android.support.v4.b;

import android.content.Context;
import android.database.Cursor;

public abstract class d extends e<Cursor> {
    private Cursor cursor;

    public d(Context context) {
        super(context);
    }

    @Override
    public Object d() {
        return h();
    }

    // the cursor to load
    public abstract Cursor h();

    @Override
    public void deliverResult(Cursor data) {
        Cursor old = cursor;
        cursor = data;
        super.deliverResult(data);
        if (old != null && old != data) {
            old.close();
        }
    }

    @Override
    public void onCanceled(Cursor data) {
        if (data != null) {
            data.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
