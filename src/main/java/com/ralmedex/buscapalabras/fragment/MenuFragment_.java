/*
 * Subclass of MenuFragment that inflates the menu layout and wires its two buttons. onCreate
 * installs this fragment's own view-change notifier while registering as a listener, so the
 * registration lands on it; onViewCreated then fires that notifier, which calls onViewChanged to
 * bind the clicks and run setupViews. The nested builder creates it with arguments.
 */
package com.ralmedex.buscapalabras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmedex.buscapalabras.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuFragment_ extends MenuFragment implements HasViews, OnViewChangedListener {
    private View rootView_;

    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater_, ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            // Falls back to the menu layout only when the superclass returns no view.
            rootView_ = inflater_.inflate(R.layout.fragment_menu, container_, false);
        }
        return rootView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; restoring it after super.onCreate
        // keeps the swap limited to this fragment's setup.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper_.notifyViewChanged(this);
    }

    // Binds the buttons once the layout is available
    @Override
    public void onViewChanged(HasViews finder) {
        finder.internalFindViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });
        finder.internalFindViewById(R.id.leaderboardButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderboard();
            }
        });

        // setupViews runs after the buttons are bound, each time a view is created, so the title
        // is shown again after returning from the back stack.
        setupViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups give null
        // instead of throwing.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MenuFragment> {

        @Override
        public MenuFragment build() {
            MenuFragment_ fragment_ = new MenuFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
