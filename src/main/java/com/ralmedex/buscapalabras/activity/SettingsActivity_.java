package com.ralmedex.buscapalabras.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.a.i;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedex.buscapalabras.R;

import org.a.a.a.e;

public final class SettingsActivity_
    extends SettingsActivity
    implements org.a.a.b.a_2, org.a.a.b.b
{

    private final org.a.a.b.c annotationHelper = new org.a.a.b.c();

    private void injectAnnotations(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    public static SettingsActivity_.IntentBuilder intentFor(i fragment) {
        return new SettingsActivity_.IntentBuilder(fragment);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        afterViews();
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
        setContentView(R.layout.activity_preference);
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

    public static class IntentBuilder
        extends org.a.a.a.a_2<SettingsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private i fragmentActivity;

        public IntentBuilder(i fragmentActivity) {
            super(fragmentActivity.j(), SettingsActivity_.class);
            this.fragmentActivity = fragmentActivity;
        }

        public e startForResult(int requestCode) {
            if (fragmentActivity!= null) {
                fragmentActivity.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        android.support.v4.a.a_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
            return new e(b);
        }

    }

}
