// Short name for AndroidAnnotations' OnViewChangedNotifier (androidannotations-api).
package org.a.a.b;

import org.androidannotations.api.view.OnViewChangedNotifier;

public class c extends OnViewChangedNotifier {

    // makes the notifier the current one and gives back the previous one
    public static c a(c notifier) {
        return (c) OnViewChangedNotifier.replaceNotifier(notifier);
    }

    // registers a listener with the current notifier
    public static void a(b listener) {
        OnViewChangedNotifier.registerOnViewChangedListener(listener);
    }

    // notifies the listeners that the views are there
    public void a(a_2 hasViews) {
        notifyViewChanged(hasViews);
    }
}
