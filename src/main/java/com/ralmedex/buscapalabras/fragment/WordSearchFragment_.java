package com.ralmedex.buscapalabras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.view.CustomTextView;
import com.ralmedex.buscapalabras.view.GameGridView;

public final class WordSearchFragment_ extends WordSearchFragment implements org.a.a.b.a_2, org.a.a.b.b {
    public static final String SCRAMBLE_KEY_ARG = "scrambleKey";
    public static final String WORD_LIST_ARG = "wordList";
    public static final String LEVEL_ID_ARG = "levelId";
    public static final String RECORD_ID_ARG = "recordId";
    public static final String THEME_COLOR_ARG = "themeColor";

    private View rootView_;

    private final org.a.a.b.c viewHelper_ = new org.a.a.b.c();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        org.a.a.b.c.a((org.a.a.b.b) this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            scrambleKey = args_.getString(SCRAMBLE_KEY_ARG);
            wordList = args_.getString(WORD_LIST_ARG);
            levelId = args_.getInt(LEVEL_ID_ARG);
            recordId = args_.getInt(RECORD_ID_ARG);
            themeColor = args_.getInt(THEME_COLOR_ARG);
        }
    }

    @Override
    public View a(LayoutInflater inflater_, ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.a(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_word_search, container_, false);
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

    // Binds the views and buttons once the layout is available, then starts the puzzle
    @Override
    public void a(org.a.a.b.a_2 finder) {
        popupLayout = (RelativeLayout) finder.d(R.id.popupLayout);
        firstButton = (ImageView) finder.d(R.id.firstButton);
        secondButton = (ImageView) finder.d(R.id.secondButton);
        thirdButton = (ImageView) finder.d(R.id.thirdButton);
        pointsText = (CustomTextView) finder.d(R.id.pointsText);
        timerText = (CustomTextView) finder.d(R.id.timerText);
        gridView = (GameGridView) finder.d(R.id.gridView);
        selectionText = (TextView) finder.d(R.id.selectionText);
        wordRowsLayout = (LinearLayout) finder.d(R.id.wordRowsLayout);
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

        startLevel();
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

    public static class FragmentBuilder_ extends org.a.a.a.c<FragmentBuilder_, WordSearchFragment> {

        public FragmentBuilder_ scrambleKey(String scrambleKey) {
            a.putString(SCRAMBLE_KEY_ARG, scrambleKey);
            return this;
        }

        public FragmentBuilder_ wordList(String wordList) {
            a.putString(WORD_LIST_ARG, wordList);
            return this;
        }

        public FragmentBuilder_ levelId(int levelId) {
            a.putInt(LEVEL_ID_ARG, levelId);
            return this;
        }

        public FragmentBuilder_ recordId(int recordId) {
            a.putInt(RECORD_ID_ARG, recordId);
            return this;
        }

        public FragmentBuilder_ themeColor(int themeColor) {
            a.putInt(THEME_COLOR_ARG, themeColor);
            return this;
        }

        @Override
        public WordSearchFragment a() {
            WordSearchFragment_ fragment_ = new WordSearchFragment_();
            fragment_.g(a);
            return fragment_;
        }
    }
}
