/*
 * Wraps the app's default SharedPreferences in typed get and put calls with fixed defaults. The
 * settings screens and any registered listener therefore all work on one file.
 */
package app.keyboard.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences, the file the keyboard service reads.
 * A missing boolean reads as false and a missing int as 0.
 */
public final class PreferenceStore {

    private final SharedPreferences preferences;

    /**
     * Takes the application context, so a store built from an activity does not hold on to that
     * activity.
     */
    private PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Builds a new wrapper on every call. All of them read and write the same preferences file, so
     * nothing is lost between instances.
     */
    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory value at once, so other readers see it immediately, and
        // writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * SharedPreferences keeps its listeners weakly, so the caller must hold its own reference or
     * the listener may stop being called.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
