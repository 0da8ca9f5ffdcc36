package com.ralmedex.buscapalabras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedex.buscapalabras.R;

public final class MenuFragment_ extends MenuFragment implements org.a.a.b.a_2, org.a.a.b.b {
    private View rootView_;

    private final org.a.a.b.c viewHelper_ = new org.a.a.b.c();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        org.a.a.b.c.a((org.a.a.b.b) this);
    }

    @Override
    public View a(LayoutInflater inflater_, ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.a(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_menu, container_, false);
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

    // Binds the buttons once the layout is available
    @Override
    public void a(org.a.a.b.a_2 finder) {
        finder.d(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });
        finder.d(R.id.leaderboardButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderboard();
            }
        });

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

    @Override
    public void f() {
        super.f();
        rootView_ = null;
    }

    public static class FragmentBuilder_ extends org.a.a.a.c<FragmentBuilder_, MenuFragment> {

        @Override
        public MenuFragment a() {
            MenuFragment_ fragment_ = new MenuFragment_();
            fragment_.g(a);
            return fragment_;
        }

        public MenuFragment build() {
            return a();
        }
    }
}
