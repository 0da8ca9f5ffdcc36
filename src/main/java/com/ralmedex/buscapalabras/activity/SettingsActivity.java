/*
 * Binds a switch to one boolean preference: it shows the stored value, defaulting to on, and
 * writes every change back at once.
 */
package com.ralmedex.buscapalabras.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralmedex.buscapalabras.R;

/**
 * Settings: sound on or off, kept in the default preferences that the game reads.
 */
public class SettingsActivity extends Activity {

    void afterViews() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = getString(R.string.sound_preference);
        Switch sound = findViewById(R.id.soundSwitch);
        sound.setChecked(preferences.getBoolean(key, true));
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean on) {
                // apply() writes in the background, so a toggle makes the main thread wait for no
                // disk write; each flip is saved, with no separate save step.
                preferences.edit().putBoolean(key, on).apply();
            }
        });
    }
}
