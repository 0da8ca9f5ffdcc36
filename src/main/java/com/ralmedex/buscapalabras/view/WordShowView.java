/*
 * Builds a LetterBoard from the view_word_show layout. The constructor registers the view as a
 * listener on its own notifier, and create then calls onFinishInflate, which inflates the layout
 * into the view once and fires that notifier. onViewChanged gathers tiles t1 to t10 into the
 * inherited tiles list, so building through create is what makes setWords usable.
 */
package com.ralmedex.buscapalabras.view;

import android.content.Context;
import android.view.View;

import com.ralmedex.buscapalabras.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class WordShowView extends LetterBoard implements HasViews, OnViewChangedListener {
    private boolean _alreadyInflated_ = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * The view is built in code rather than from XML, so onFinishInflate is called here by hand to
     * inflate the layout and bind the tiles.
     */
    public static LetterBoard create(Context context, int colorRevealed) {
        WordShowView instance = new WordShowView(context, colorRevealed);
        instance.onFinishInflate();
        return instance;
    }

    public WordShowView(Context context, int colorRevealed) {
        super(context, colorRevealed);
        injectViews();
    }

    // Registers this view with its own notifier while keeping the previously active one in place.
    private void injectViews() {
        // The static register call below attaches to whichever notifier is current, so injector is
        // installed only for the length of that call.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Tiles are added in id order from t1 to t10, and any id not found in the layout is
        // skipped, so the list can hold fewer than ten tiles.
        ArrayList<SquareTextView> nullableField1 = new ArrayList<>();
        SquareTextView nullableField2 = (SquareTextView) finder.internalFindViewById(R.id.t1);
        SquareTextView nullableField3 = (SquareTextView) finder.internalFindViewById(R.id.t2);
        SquareTextView nullableField4 = (SquareTextView) finder.internalFindViewById(R.id.t3);
        SquareTextView nullableField5 = (SquareTextView) finder.internalFindViewById(R.id.t4);
        SquareTextView nullableField6 = (SquareTextView) finder.internalFindViewById(R.id.t5);
        SquareTextView nullableField7 = (SquareTextView) finder.internalFindViewById(R.id.t6);
        SquareTextView nullableField8 = (SquareTextView) finder.internalFindViewById(R.id.t7);
        SquareTextView nullableField9 = (SquareTextView) finder.internalFindViewById(R.id.t8);
        SquareTextView nullableField10 = (SquareTextView) finder.internalFindViewById(R.id.t9);
        SquareTextView nullableField11 = (SquareTextView) finder.internalFindViewById(R.id.t10);
        if (nullableField2 != null) {
            nullableField1.add(nullableField2);
        }
        if (nullableField3 != null) {
            nullableField1.add(nullableField3);
        }
        if (nullableField4 != null) {
            nullableField1.add(nullableField4);
        }
        if (nullableField5 != null) {
            nullableField1.add(nullableField5);
        }
        if (nullableField6 != null) {
            nullableField1.add(nullableField6);
        }
        if (nullableField7 != null) {
            nullableField1.add(nullableField7);
        }
        if (nullableField8 != null) {
            nullableField1.add(nullableField8);
        }
        if (nullableField9 != null) {
            nullableField1.add(nullableField9);
        }
        if (nullableField10 != null) {
            nullableField1.add(nullableField10);
        }
        if (nullableField11 != null) {
            nullableField1.add(nullableField11);
        }
        // This replaces the whole list, and LetterBoard shares the spare tiles among the words
        // according to this list's size.
        this.tiles = nullableField1;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own hierarchy, which holds the children of the inflated
        // layout.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated twice, which would add a second set of
        // tiles to this view.
        if (!this._alreadyInflated_) {
            this._alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_word_show, this);
            this.injector.notifyViewChanged((HasViews) this);
        }
        // Runs on every call, whether or not this call inflated the layout.
        super.onFinishInflate();
    }
}
