/*
 * One shared instance reads and writes hint count, points, best score and completed-record flags
 * in a private preferences file named "game", apart from the default preferences. Each save uses
 * apply(), so it is written in the background but seen at once by later reads.
 */
package com.ralmedex.buscapalabras.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the player's hints, total points and best score.
 */
public class HintManager {
    private static final HintManager instance = new HintManager();

    public static HintManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    // -99 when no hint count was ever stored
    public int getHints(Context context) {
        return prefs(context).getInt("hints", -99);
    }

    public void saveHints(Context context, int hints) {
        prefs(context).edit().putInt("hints", hints).apply();
    }

    // Adds the gained hints and tells the open game about them
    public void addHints(Context context, int gained) {
        saveHints(context, getHints(context) + gained);
        // Posts the gained amount as a boxed Integer on the default event bus, so only subscribers
        // taking an Integer receive it; the new total is saved first.
        EventBus.getDefault().post(gained);
    }

    public int getPoints(Context context) {
        return prefs(context).getInt("points", 0);
    }

    public void savePoints(Context context, int points) {
        prefs(context).edit().putInt("points", points).apply();
    }

    public void saveCompletedRecord(Context context, int recordId) {
        // One boolean key per record, for example record_12 for id 12.
        prefs(context).edit().putBoolean("record_" + recordId, true).apply();
    }

    public int getBestScore(Context context) {
        return prefs(context).getInt("best_score", 0);
    }

    public void setBestScore(Context context, int score) {
        prefs(context).edit().putInt("best_score", score).apply();
    }
}
