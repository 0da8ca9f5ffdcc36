/*
 * Robolectric tests that the sound switch on the settings screen controls the tap sound in a
 * running puzzle. Each toggle starts the settings through the first button, builds that activity
 * from the started intent and flips its switch. It then returns a cancelled result with no data to
 * the game. The checks read the puzzle fragment's SoundPool through its shadow.
 */
package com.ralmedex.buscapalabras.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.ralmedex.buscapalabras.GameDriver;
import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.activity.SettingsActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    @Test
    public void soundOffInTheSettingsSilencesTheGame() throws Exception {
        game.openPuzzle(0, 0);
        // The shadow records every sound resource the fragment's SoundPool plays.
        ShadowSoundPool sounds = shadowOf(((WordSearchFragment) game.shown()).soundPool);
        // A one-cell drag, DOWN then UP on cell 0, which plays tap1 while sound is on.
        game.drag(0);
        assertTrue(sounds.wasResourcePlayed(R.raw.tap1));
        // Clears the record, so the next check sees only sounds played after the toggle.
        sounds.clearPlayed();

        toggleSoundInTheSettings(true);
        game.drag(0);
        assertFalse(sounds.wasResourcePlayed(R.raw.tap1));
    }

    @Test
    public void soundTurnedOnInTheSettingsIsHeard() throws Exception {
        // Sound is stored as off before the puzzle opens, so the game starts silent.
        PreferenceManager.getDefaultSharedPreferences(game.activity).edit().putBoolean("sound_preference", false).commit();
        game.openPuzzle(0, 0);
        ShadowSoundPool sounds = shadowOf(((WordSearchFragment) game.shown()).soundPool);
        toggleSoundInTheSettings(false);
        game.drag(0);
        assertTrue(sounds.wasResourcePlayed(R.raw.tap1));
    }

    private void toggleSoundInTheSettings(boolean wasOn) {
        game.click(R.id.firstButton);
        ShadowActivity.IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
        // The first button must start SettingsActivity_ for a result.
        assertEquals(SettingsActivity_.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not run the started intent, so the settings activity is built from it
        // here.
        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class, started.intent).setup().get();
        Switch sound = settings.findViewById(R.id.soundSwitch);
        // The switch starts at the stored preference, passed in as wasOn.
        assertEquals(wasOn, sound.isChecked());
        sound.performClick();
        settings.finish();
        // The result is cancelled and carries no data, so only the saved preference holds the
        // change.
        shadowOf(game.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        game.idle(100);
    }
}
