package com.ralmedex.buscapalabras.activity;

import android.preference.PreferenceActivity;

import com.ralmedex.buscapalabras.R;

/**
 * Settings: sound on or off.
 */
public class SettingsActivity extends PreferenceActivity {

    void afterViews() {
        addPreferencesFromResource(R.xml.preferences);
    }
}
