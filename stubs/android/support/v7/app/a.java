// Stand-in for the support library's ActionBar, on the framework ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // home as up
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // show title
    public void b(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
