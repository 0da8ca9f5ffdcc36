// Short name for AndroidAnnotations' OnViewChangedListener (androidannotations-api).
package org.a.a.b;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface b extends OnViewChangedListener {
    void a(a_2 hasViews);

    @Override
    default void onViewChanged(HasViews hasViews) {
        a((a_2) hasViews);
    }
}
