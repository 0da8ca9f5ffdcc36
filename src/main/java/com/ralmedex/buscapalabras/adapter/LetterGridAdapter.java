/*
 * RecyclerView adapter that shows a word one character per cell, each cell with the given text
 * size and a scale animation. The four-argument constructor builds one rounded, stroked background
 * shared by all cells. With the three-argument constructor, background stays null and the cells
 * use the letter_background resource.
 */
package com.ralmedex.buscapalabras.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.util.ColorUtils;

public class LetterGridAdapter extends RecyclerView.Adapter<LetterHolder> {
    private String word;
    private GradientDrawable background;
    private int textSize;
    private Animation scaleAnimation;
    private Context context;

    /**
     * context is not stored here. Only the resource-background path is then used, and it never
     * reads context.
     */
    public LetterGridAdapter(String word, int textSize, Context context) {
        this.word = word;
        this.textSize = textSize;
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_show_scale);
    }

    public LetterGridAdapter(String word, int textSize, Context context, int colorStroke) {
        this.word = word;
        this.textSize = textSize;
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_show_scale);
        // context must be set before applyStyle, which reads it to resolve colors.
        this.context = context;
        background = new GradientDrawable();
        // Gives 5 dp corners, a black fill and a 2 dp stroke in colorStroke. This one drawable
        // instance is set on every cell.
        applyStyle(background, 5, R.color.black, 2, colorStroke);
    }

    private void applyStyle(GradientDrawable drawable, int rounded, int ColorBack, int strokeSize, int colorStroke) {
        drawable.setColor(ColorUtils.getColor(context, ColorBack));
        drawable.setStroke(ColorUtils.dpToPx(strokeSize), ColorUtils.getColor(context, colorStroke));
        drawable.setCornerRadius(ColorUtils.dpToPx(rounded));
    }

    // setBackground is only available from JELLY_BEAN on
    private void setBackground(View v, GradientDrawable drawable) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
            v.setBackgroundDrawable(drawable);
        else
            v.setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        // One cell per character, so an empty word gives no cells.
        return word.length();
    }

    @Override
    public LetterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLetterHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LetterHolder holder, int position) {
        bindLetter(holder, position);
    }

    public void bindLetter(LetterHolder holder, int position) {
        holder.letterView.setText(String.valueOf(word.charAt(position)));
        holder.letterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Clears any tag left on a recycled view.
        holder.itemView.setTag(null);
        if (background == null) {
            holder.itemView.setBackgroundResource(R.drawable.letter_background);
        } else {
            setBackground(holder.itemView, background);
        }
        // The same Animation object is started on every bound letter.
        holder.letterView.startAnimation(scaleAnimation);
    }

    /**
     * Only replaces the text. The item count and the letters change once the caller notifies the
     * adapter.
     */
    public void setWord(String word) {
        this.word = word;
    }

    public LetterHolder createLetterHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the row's XML root are not applied.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid, null);
        return new LetterHolder(view);
    }
}
