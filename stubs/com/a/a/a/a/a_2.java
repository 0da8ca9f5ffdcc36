// Short name for ListViewAnimations' appearance adapter (the real lib-core AlphaInAnimationAdapter).
package com.a.a.a.a;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.ViewAnimator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

public class a_2 extends AlphaInAnimationAdapter {

    public a_2(BaseAdapter adapter) {
        super(adapter);
    }

    // the list it animates
    public void a(AbsListView listView) {
        setAbsListView(listView);
    }

    // animator
    public ViewAnimator c() {
        return getViewAnimator();
    }
}
