/*
 * Checks the first screen after launch. The menu fragment fills the holder and there is an action
 * bar. The toolbar title, spelled out by its square tiles, and the Play button's label read as
 * expected, and the activity reports itself connected.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmedex.buscapalabras.activity.MainActivity_;
import com.ralmedex.buscapalabras.fragment.MenuFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMenu() {
        // Builds and sets up the activity directly, without GameDriver.
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof MenuFragment_);
        assertTrue(activity.getActionBar() != null);
        ViewGroup title = activity.findViewById(R.id.titleSquares);
        StringBuilder text = new StringBuilder();
        // Joins the tiles' letters. The space between the words is an invisible tile that still
        // holds its character, so it appears in the text.
        for (int i = 0; i < title.getChildCount(); i++) {
            text.append(((TextView) title.getChildAt(i)).getText());
        }
        String play = ((Button) activity.findViewById(R.id.playButton)).getText().toString();
        String leaderboard = ((Button) activity.findViewById(R.id.leaderboardButton)).getText().toString();
        // Prints what was read, so a failing run shows the actual title and labels.
        System.out.println("Toolbar title: " + text + "\nMenu buttons: [" + play + "] [" + leaderboard + "]");
        assertEquals("BUSCA PALABRAS", text.toString());
        assertEquals("Jugar", play);
        assertTrue(activity.isConnected());
    }
}
