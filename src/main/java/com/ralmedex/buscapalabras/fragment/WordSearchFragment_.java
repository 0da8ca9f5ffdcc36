/*
 * Subclass of WordSearchFragment that fills its fields from fragment arguments, inflates the
 * puzzle layout and binds its views and buttons. The nested builder writes the scramble key, word
 * list, level and record ids and theme colour into arguments under the public keys; onCreate
 * copies them into the inherited fields before super.onCreate runs. Once the view exists,
 * onViewCreated fires the notifier, and onViewChanged assigns every view field, attaches the three
 * button actions and starts the level.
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

public final class WordSearchFragment_ extends WordSearchFragment implements HasViews, OnViewChangedListener {
    /**
     * Public so the builder and any other caller use the same argument keys.
     */
    public static final String SCRAMBLE_KEY_ARG = "scrambleKey";
    public static final String WORD_LIST_ARG = "wordList";
    public static final String LEVEL_ID_ARG = "levelId";
    public static final String RECORD_ID_ARG = "recordId";
    public static final String THEME_COLOR_ARG = "themeColor";

    private View rootView_;

    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the superclass's onCreate already sees the argument
        // values.
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments every field keeps its prior value; with them, a missing int key reads
        // as 0 and a missing string key as null.
        if (args_ != null) {
            scrambleKey = args_.getString(SCRAMBLE_KEY_ARG);
            wordList = args_.getString(WORD_LIST_ARG);
            levelId = args_.getInt(LEVEL_ID_ARG);
            recordId = args_.getInt(RECORD_ID_ARG);
            // themeColor holds the value as passed, for example the colour resource id that
            // LevelFragment2 sends as its levelData.
            themeColor = args_.getInt(THEME_COLOR_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater_, ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_word_search, container_, false);
        }
        return rootView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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

    // Binds the views and buttons once the layout is available, then starts the puzzle
    @Override
    public void onViewChanged(HasViews finder) {
        // All view fields are assigned before startLevel runs, so it can use any of them.
        popupLayout = finder.internalFindViewById(R.id.popupLayout);
        firstButton = finder.internalFindViewById(R.id.firstButton);
        secondButton = finder.internalFindViewById(R.id.secondButton);
        thirdButton = finder.internalFindViewById(R.id.thirdButton);
        pointsText = finder.internalFindViewById(R.id.pointsText);
        timerText = finder.internalFindViewById(R.id.timerText);
        gridView = finder.internalFindViewById(R.id.gridView);
        selectionText = finder.internalFindViewById(R.id.selectionText);
        wordRowsLayout = finder.internalFindViewById(R.id.wordRowsLayout);
        // The first button calls openSettings, the second reloadLevel and the third
        // showPurchaseDialog.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadLevel();
            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPurchaseDialog();
            }
        });

        // startLevel runs on every new view, so returning from the back stack starts the puzzle
        // again with the same arguments.
        startLevel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WordSearchFragment> {

        public FragmentBuilder_ scrambleKey(String scrambleKey) {
            args.putString(SCRAMBLE_KEY_ARG, scrambleKey);
            return this;
        }

        public FragmentBuilder_ wordList(String wordList) {
            args.putString(WORD_LIST_ARG, wordList);
            return this;
        }

        public FragmentBuilder_ levelId(int levelId) {
            args.putInt(LEVEL_ID_ARG, levelId);
            return this;
        }

        public FragmentBuilder_ recordId(int recordId) {
            args.putInt(RECORD_ID_ARG, recordId);
            return this;
        }

        public FragmentBuilder_ themeColor(int themeColor) {
            args.putInt(THEME_COLOR_ARG, themeColor);
            return this;
        }

        @Override
        public WordSearchFragment build() {
            // build returns this subclass, so the argument copying and view binding above run for
            // the created fragment.
            WordSearchFragment_ fragment_ = new WordSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
