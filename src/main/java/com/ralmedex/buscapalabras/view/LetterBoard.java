/*
 * Lays out a fixed row of letter tiles as slots for hidden words, and reveals those words one
 * letter at a time or whole. A subclass fills tiles, then setWords splits the tiles into one
 * centred segment per word and records each word's visible tiles by word index. fillNextLetter,
 * revealWord and getRevealStatus use that same index into words, wordTiles and revealed, so
 * setWords must run first.
 */
package com.ralmedex.buscapalabras.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.util.ColorUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.helper.ActivityHelper;

public class LetterBoard extends LinearLayout {
    private GradientDrawable borderDrawable;
    private GradientDrawable filledDrawable;
    /**
     * A subclass sets this before setWords, and its size decides how much spare room each word
     * gets.
     */
    List<SquareTextView> tiles;
    /**
     * Holds one list per word, in word order, containing only that word's visible tiles.
     */
    List<List<SquareTextView>> wordTiles = new ArrayList<>();
    ArrayList<String> words;
    /**
     * Holds one flag per word, set by revealWord; fillNextLetter skips any word whose flag is
     * true.
     */
    boolean[] revealed;
    private Context context;
    ActivityHelper activityHelper;

    public LetterBoard(Context context, int colorRevealed) {
        super(context);
        this.context = context;
        // A value of zero leaves both drawables null, so every background choice below falls back
        // to drawable resources.
        if(colorRevealed != 0) {
            borderDrawable = new GradientDrawable();
            // Both colors go through ColorUtils.getColor, so colorRevealed is used as the same
            // kind of value as R.color.black. Outline tiles get a black fill, a 2 dp stroke in the
            // reveal color and 5 dp corners.
            styleDrawable(borderDrawable, 5, R.color.black, 2, colorRevealed);
            filledDrawable = new GradientDrawable();
            styleDrawable(filledDrawable, 5, colorRevealed, 2, colorRevealed);
        }
    }

    private int totalLength(List<String> words) {
        int total = 0;
        for(String word : words) {
            total += word.length();
        }
        return total;
    }

    // Centers the word inside its segment of tiles and hides the unused tiles on both sides.
    private void setupSegment(int start, int end, int wordLength) {
        // Here end is the segment's tile count, not an index. A 7-tile segment for a 4-letter word
        // gives a gap of 3, right padding 1 and left padding 2, so an odd gap puts the extra
        // hidden tile on the left.
        int gap = end - wordLength;
        int paddingRight = gap / 2;
        int paddingLeft = gap - paddingRight;

        for(int i = start; i < start + paddingLeft; i++) {
            tiles.get(i).setVisibility(INVISIBLE);
        }

        List<SquareTextView> wordTile = new ArrayList<>();
        for(int i = start + paddingLeft; i < start + paddingLeft + wordLength; i++) {
            wordTile.add(tiles.get(i));
            if(borderDrawable == null) {
                tiles.get(i).setBackgroundResource(R.drawable.show_letter_border);
            } else {
                applyBackground(tiles.get(i), borderDrawable);
            }
        }
        wordTiles.add(wordTile);

        for(int i = start + paddingLeft + wordLength; i < start + paddingLeft + wordLength + paddingRight; i++) {
            tiles.get(i).setVisibility(INVISIBLE);
        }
    }

    private void styleDrawable(GradientDrawable drawable, int radius, int fillColor, int borderWidth, int borderColor) {
        drawable.setColor(ColorUtils.getColor(context, fillColor));
        drawable.setStroke(ColorUtils.dpToPx(borderWidth), ColorUtils.getColor(context, borderColor));
        drawable.setCornerRadius(ColorUtils.dpToPx(radius));
    }

    private void applyBackground(View view, GradientDrawable drawable) {
        // Below API 16 only the older setBackgroundDrawable exists.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * Only tiles recorded in wordTiles reach the helper, and only setWords sets the helper, so
     * this must be called after it.
     */
    public void refreshTiles() {
        Iterator<List<SquareTextView>> iterator = wordTiles.iterator();
        while (iterator.hasNext()) {
            for (SquareTextView squareTextView : iterator.next()) {
                activityHelper.apply(squareTextView);
            }
        }
    }

    public void setWords(ArrayList<String> words, Activity activity) {
        activityHelper = ActivityHelper.with(activity);
        this.words = words;
        int totalLength = totalLength(words);
        // For example, 10 tiles and the words "sol", "mar" and "pan" give 9 letters, a gapLength
        // of 1 and an expectedGap of 0.
        int gapLength = tiles.size() - totalLength;
        // An empty word list makes this divide by zero.
        int expectedGap = gapLength / words.size();

        this.revealed = new boolean[words.size()];

        int position = 0;
        for(int i = 0; i < words.size(); i++) {
            int gap;
            if(i == words.size() - 1) {
                // The remainder lost to integer division goes to the last word. In the example
                // above it is 1, so the segments are 3, 3 and 4 tiles long.
                int remainingGap = gapLength - expectedGap * words.size();
                gap = expectedGap + words.get(i).length() + remainingGap;
            } else {
                gap = expectedGap + words.get(i).length();
            }
            setupSegment(position, gap, words.get(i).length());
            // Segments are laid end to end, so position becomes the first tile of the next word.
            position = position + gap;
        }
    }

    public boolean fillNextLetter(int wordIndex) {
        // The scan runs left to right and fills only the first tile with empty text, so each call
        // adds one letter. The method returns false if the word is already revealed or every tile
        // already shows text.
        if(!revealed[wordIndex]) {
            for(int i = 0; i < words.get(wordIndex).length(); i++) {
                if(wordTiles.get(wordIndex).get(i).getText().equals("")) {
                    wordTiles.get(wordIndex).get(i).setText(String.valueOf(words.get(wordIndex).charAt(i)));
                    if(filledDrawable == null) {
                        wordTiles.get(wordIndex).get(i).setBackgroundResource(R.drawable.title_square_background);
                    } else {
                        wordTiles.get(wordIndex).get(i).setBackgroundDrawable(filledDrawable);
                    }
                    // The tile starts at zero scale and grows to full size over 500 ms.
                    wordTiles.get(wordIndex).get(i).setScaleX(0);
                    wordTiles.get(wordIndex).get(i).setScaleY(0);
                    wordTiles.get(wordIndex).get(i).animate()
                            .scaleX(1)
                            .scaleY(1)
                            .setDuration(500)
                            .start();
                    return true;
                }
            }
        }
        return false;
    }

    public void revealWord(int wordIndex) {
        // Setting the flag first stops fillNextLetter from adding to this word. Every tile of the
        // word, including ones already filled, is then rewritten and animated again.
        revealed[wordIndex] = true;
        for(int i = 0; i < words.get(wordIndex).length(); i++) {
            if(filledDrawable == null) {
                wordTiles.get(wordIndex).get(i).setBackgroundResource(R.drawable.title_square_background);
            } else {
                wordTiles.get(wordIndex).get(i).setBackgroundDrawable(filledDrawable);
            }
            wordTiles.get(wordIndex).get(i).setText(String.valueOf(words.get(wordIndex).charAt(i)));
            wordTiles.get(wordIndex).get(i).setScaleX(0);
            wordTiles.get(wordIndex).get(i).setScaleY(0);
            wordTiles.get(wordIndex).get(i).animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(500)
                    .start();
        }
    }

    public boolean getRevealStatus() {
        // Returns true only when revealWord has run for every word; letters filled one at a time
        // do not count.
        for(boolean b : revealed) {
            if(!b) {
                return false;
            }
        }
        return true;
    }
}
