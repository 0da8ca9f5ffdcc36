/*
 * ViewHolder that keeps a row's textView, so LetterGridAdapter can set its letter without a
 * lookup.
 */
package com.ralmedex.buscapalabras.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralmedex.buscapalabras.R;

class LetterHolder extends RecyclerView.ViewHolder {
    TextView letterView;

    LetterHolder(View view) {
        super(view);
        letterView = (TextView) view
                .findViewById(R.id.textView);
    }
}
