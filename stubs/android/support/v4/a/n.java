// Stand-in for the support library's FragmentManager, on the framework FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    // begin transaction
    public s a() {
        return new s(manager.beginTransaction());
    }

    // find by tag
    public i a(String tag) {
        return (i) manager.findFragmentByTag(tag);
    }

    // pop back stack
    public void b() {
        manager.popBackStack();
    }

    // back stack entry count
    public int d() {
        return manager.getBackStackEntryCount();
    }

    // back stack listener
    public void a(b listener) {
        manager.addOnBackStackChangedListener(listener);
    }

    public interface b extends FragmentManager.OnBackStackChangedListener {
        void a();

        @Override
        default void onBackStackChanged() {
            a();
        }
    }
}
