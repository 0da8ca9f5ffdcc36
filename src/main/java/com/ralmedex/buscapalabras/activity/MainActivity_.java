package com.ralmedex.buscapalabras.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.view.TextsInSquareView;

public final class MainActivity_
    extends GamesActivity
    implements org.a.a.b.a_2, org.a.a.b.b
{

    private final org.a.a.b.c annotationHelper = new org.a.a.b.c();

    private void injectAnnotations(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
        // Fullscreen
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.d(R.id.toolbar));
        titleSquares = ((TextsInSquareView) hasViews.d(R.id.titleSquares));
        setupViews();
    }

    @Override
    public <T extends View> T d(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c applicationTrousseauAsBundle = org.a.a.b.c.a(annotationHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(applicationTrousseauAsBundle);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.a((org.a.a.b.a_2) this);
    }

}
