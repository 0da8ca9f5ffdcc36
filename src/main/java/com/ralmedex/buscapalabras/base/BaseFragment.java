/*
 * Gives fragments two views of their hosting activity, a title host and a navigation listener,
 * which are filled in when the fragment attaches.
 */
package com.ralmedex.buscapalabras.base;

import android.app.Fragment;
import android.content.Context;

import com.ralmedex.buscapalabras.activity.BillingActivity;
import com.ralmedex.buscapalabras.activity.GamesActivity;
import com.ralmedex.buscapalabras.callback.ActionBarHost;
import com.ralmedex.buscapalabras.listener.NavigationListener;

public class BaseFragment extends Fragment {

    protected NavigationListener navigationListener;

    protected ActionBarHost titleHost;

    // Called when the fragment is attached to its host
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Both fields stay null for any other host, so subclasses must null-check them before use,
        // as setupViews does with titleHost.
        if (activity instanceof GamesActivity) {
            titleHost = (GamesActivity) activity;

            navigationListener = (BillingActivity) activity;
        }
    }
}
