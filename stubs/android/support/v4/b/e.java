// Stand-in for the support library's Loader, on the framework AsyncTaskLoader: d() loads in the background.
package android.support.v4.b;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class e<D> extends AsyncTaskLoader<D> {

    public e(Context context) {
        super(context);
    }

    // load in background
    public abstract Object d();

    @SuppressWarnings("unchecked")
    @Override
    public D loadInBackground() {
        return (D) d();
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
