/*
 * Concrete main activity that hands the layout's toolbar and title view to GamesActivity and then
 * starts its view setup. onCreate briefly installs its own OnViewChangedNotifier, so registering
 * this activity as a listener lands on that notifier. The previous notifier is restored after
 * super.onCreate, and then the layout is set. Each setContentView overload notifies the notifier,
 * whose onViewChanged looks up the views and calls setupViews.
 */
package com.ralmedex.buscapalabras.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.view.TextsInSquareView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends GamesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void injectAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fullscreen
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be assigned before setupViews, which passes toolbar to setActionBar.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        titleSquares = ((TextsInSquareView) hasViews.internalFindViewById(R.id.titleSquares));
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Billing setup in super.onCreate runs before the layout exists. The views are looked up
        // only once setContentView sends its notification.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

}
