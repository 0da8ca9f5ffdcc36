/*
 * Cursor adapter for the first-level board list. Each row gets an animal icon by cursor position
 * and a tint color. The color order is shuffled once per adapter, so a position keeps its color
 * for the adapter's lifetime and getColor lets callers reuse it. A newly built adapter gets a new
 * order.
 */
package com.ralmedex.buscapalabras.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.view.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirstLevelAdapter extends CursorAdapter {
    private int[] colors;
    private int[] imageIds;
    private List<Integer> colorOrder;
    private LayoutInflater inflater;

    public FirstLevelAdapter(Context context, Cursor c) {
        super(context, c, 0);

        // Indexed by cursor position, so the cursor must hold at most 23 rows; colors has 24
        // entries.
        imageIds = new int[]{R.drawable.pipra, R.drawable.makorsha, R.drawable.moumachi, R.drawable.projapoti, R.drawable.shamuk, R.drawable.kakra, R.drawable.scorpion, R.drawable.owl, R.drawable.ghughu, R.drawable.tia, R.drawable.kangaroo, R.drawable.eagle, R.drawable.banor, R.drawable.khorgosh, R.drawable.kochchop, R.drawable.horin, R.drawable.camel, R.drawable.ghora, R.drawable.rhino, R.drawable.hati, R.drawable.bear, R.drawable.bagh, R.drawable.dinosour};
        colors = new int[]{R.color.red_100, R.color.deep_purple_100, R.color.light_blue_100, R.color.green_100, R.color.yellow_100, R.color.deep_orange_100, R.color.blue_grey_100, R.color.indigo_100, R.color.cyan_200, R.color.light_green_100, R.color.amber_100, R.color.amber_A100, R.color.brown_100, R.color.purple_100, R.color.blue_200, R.color.teal_100, R.color.teal_A100, R.color.lime_300, R.color.orange_100, R.color.orange_100, R.color.red_200, R.color.green_200, R.color.amber_200, R.color.light_blue_100};
        colorOrder = new ArrayList<>();

        // colorOrder becomes a permutation of 0 to 23. getColor(2) returns
        // colors[colorOrder.get(2)]; for example, if shuffling puts 5 at index 2, row 2 gets
        // deep_orange_100.
        for (int i = 0; i < colors.length; i++) {
            colorOrder.add(i);
        }

        // Rows get their colors in a random order
        Collections.shuffle(colorOrder);

        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getColor(int position) {
        return colors[colorOrder.get(position)];
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomTextView boardSize = (CustomTextView) view.findViewById(R.id.boradSize);
        ImageView iv = (ImageView) view.findViewById(R.id.lock);
        ImageView boardIcon = (ImageView) view.findViewById(R.id.icon);
        boardIcon.setImageResource(imageIds[cursor.getPosition()]);

        // Same lookup as getColor, turned from a resource id into a color int for the tints.
        int color = ContextCompat.getColor(context, colors[colorOrder.get(cursor.getPosition())]);

        boardIcon.setColorFilter(color);
        iv.setColorFilter(color);
        boardSize.setTextColor(color);

        // Column 1 holds the board-size label, shown upper-cased in the default locale.
        boardSize.setText(cursor.getString(1).toUpperCase());

        // The locked column is read by name. A value of 1 selects the unlock drawable, and any
        // other value the lock drawable.
        if (cursor.getInt(cursor.getColumnIndex("locked")) == 1) {
            iv.setImageResource(R.drawable.unlock);
        } else {
            iv.setImageResource(R.drawable.lock);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.row_first_level, parent, false);
    }
}
