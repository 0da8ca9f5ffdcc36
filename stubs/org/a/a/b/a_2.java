// Short name for AndroidAnnotations' HasViews (androidannotations-api): d(int) finds a view.
package org.a.a.b;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface a_2 extends HasViews {
    <T extends View> T d(int id);

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return d(id);
    }
}
