/*
 * Cursor adapter for the levels of one board. It tints every row with a single color and shows
 * either a lock icon or the solved time and score. Row labels number the levels from 1 by cursor
 * position.
 */
package com.ralmedex.buscapalabras.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.view.CustomTextView;

import java.util.Locale;

public class SecondLevelAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    /**
     * Color int applied to every icon and text in each row.
     */
    int level;

    public SecondLevelAdapter(Context context, Cursor c, int level) {
        super(context, c, 0);
        this.level = level;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Example: 125000 ms gives 125 s, which is 2 min 5 s. %2d pads these to " 2" and " 5", and the
     * spaces become zeros: 02:05. A value of 100 minutes or more prints three digits.
     */
    public String formatTime(long time){
        int seconds = (int) (time / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.getDefault(),"%2d", minutes).replace(' ', '0') + ":" + String.format(Locale.getDefault(),"%2d", seconds).replace(' ', '0');
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomTextView level = (CustomTextView) view.findViewById(R.id.level);
        CustomTextView time = (CustomTextView) view.findViewById(R.id.timeText);
        CustomTextView score = (CustomTextView) view.findViewById(R.id.score);
        ImageView iv = (ImageView) view.findViewById(R.id.lock);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        iv.setColorFilter(this.level);
        icon.setColorFilter(this.level);
        level.setTextColor(this.level);
        time.setTextColor(this.level);
        score.setTextColor(this.level);

        level.setText(context.getResources().getString(R.string.level, cursor.getPosition() + 1));

        long t = cursor.getLong(cursor.getColumnIndex("solved_time"));

        // Three cases: solved 0 shows the lock icon; solved but with solved_time 0 shows the
        // unlock icon; otherwise the icon is hidden and the time and score are shown.
        if (cursor.getInt(cursor.getColumnIndex("solved")) == 0 || t == 0) {
            iv.setVisibility(View.VISIBLE);
            score.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            if (cursor.getInt(cursor.getColumnIndex("solved")) == 0) {
                iv.setImageResource(R.drawable.lock);
            } else {
                iv.setImageResource(R.drawable.unlock);
            }
        } else {
            score.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            // Fills the R.string.time format with the mm:ss text from formatTime.
            time.setText(context.getResources().getString(R.string.time, formatTime(t)));
            score.setText(context.getResources().getString(R.string.score, cursor.getInt(cursor.getColumnIndex("score"))));
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.row_second_level, viewGroup, false);
    }
}
