package com.ralmedex.buscapalabras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmedex.buscapalabras.R;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public final class LevelFragment extends LevelListFragment implements org.a.a.b.a_2, org.a.a.b.b {
    private View rootView_;

    private final org.a.a.b.c viewHelper_ = new org.a.a.b.c();

    /**
     * The fragment builder for the arguments of {@link com.ralmedex.buscapalabras.fragment.LevelFragment}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater_,
                             ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.a(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_level, container_, false);
        }
        return rootView_;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        final org.a.a.b.c previous = org.a.a.b.c.a(viewHelper_);
        injectDependencies(savedInstanceState);
        super.a(savedInstanceState);
        org.a.a.b.c.a(previous);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        viewHelper_.a((org.a.a.b.a_2) this);
    }

    // Binds the views once the layout is available
    @Override
    public void a(org.a.a.b.a_2 finder) {
        listView = (ListView)finder.d(R.id.listView);
        adView = (AdView)finder.d(R.id.adView);

        setupViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T d(int id) {
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    // Drops the view references when the view is destroyed
    @Override
    public void f() {
        super.f();
        rootView_ = null;
        listView = null;
        adView = null;
    }

    /**
     * A fragment builder for {@link com.ralmedex.buscapalabras.fragment.LevelFragment}, which can
     * be used to set the arguments for the
     * Fragment and build the Fragment with {@link #a()}.
     */
    public static class Builder extends org.a.a.a.c<Builder, LevelListFragment> {

        @Override
        public LevelListFragment a() {
            LevelFragment fragment_ = new LevelFragment();
            // pass the collected arguments to the fragment
            fragment_.g(a);
            return fragment_;
        }
    }
}
