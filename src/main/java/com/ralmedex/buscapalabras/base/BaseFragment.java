package com.ralmedex.buscapalabras.base;

import android.content.Context;
import android.support.v4.a.i;

import com.ralmedex.buscapalabras.activity.BillingActivity;
import com.ralmedex.buscapalabras.activity.GamesActivity;
import com.ralmedex.buscapalabras.callback.ActionBarHost;
import com.ralmedex.buscapalabras.listener.NavigationListener;

public class BaseFragment extends i {

    protected NavigationListener navigationListener;

    protected ActionBarHost titleHost;

    // Called when the fragment is attached to its host
    @Override
    public void a(Context activity) {
        super.a(activity);

        if (activity instanceof GamesActivity) {
            titleHost = (GamesActivity) activity;

            navigationListener = (BillingActivity) activity;
        }
    }
}
