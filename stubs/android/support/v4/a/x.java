// Stand-in for the support library's LoaderManager and LoaderCallbacks, on the framework LoaderManager.
package android.support.v4.a;

import android.content.Loader;
import android.os.Bundle;
import android.app.LoaderManager;
import android.support.v4.b.e;

public class x {
    private final LoaderManager manager;

    x(LoaderManager manager) {
        this.manager = manager;
    }

    // init loader
    public <D> void a(int id, Bundle args, a_2<D> callbacks) {
        manager.initLoader(id, args, callbacks);
    }

    // restart loader
    public <D> void b(int id, Bundle args, a_2<D> callbacks) {
        manager.restartLoader(id, args, callbacks);
    }

    public interface a_2<D> extends LoaderManager.LoaderCallbacks<D> {
        e<D> a(int id, Bundle args);

        void a(e<D> loader, D data);

        void a(e<D> loader);

        @Override
        default Loader<D> onCreateLoader(int id, Bundle args) {
            return a(id, args);
        }

        @Override
        default void onLoadFinished(Loader<D> loader, D data) {
            a((e<D>) loader, data);
        }

        @Override
        default void onLoaderReset(Loader<D> loader) {
            a((e<D>) loader);
        }
    }
}
