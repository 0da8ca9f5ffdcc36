// Stand-in for the support library's AppCompatActivity, on the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.n;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    // fragment manager
    public n f() {
        return new n(getFragmentManager());
    }

    // action bar, or null when there is none
    public a g() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    // makes the toolbar the action bar
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // navigate up
    public boolean h() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return h();
    }
}
