/*
 * Checks SettingsActivity's five switches against the default SharedPreferences. Each switch shows
 * its stored value, and a tap toggles it and writes the new value under its key. Autocompletion
 * may be turned on only while prediction is on. A change the user makes sets the userChangeSetting
 * flag, and a refused change does not. Each test builds the screen with setup() after any
 * preferences it seeds.
 */
package com.my.photo.arabickeypad.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Key that the screen sets to true when the user changes a setting.
     */
    private static final String FLAG = "userChangeSetting";
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private SettingsActivity screen;

    @Test
    public void switchesShowStoredValuesAndRowTapsToggleAndStoreThem() {
        // commit() writes synchronously, so the seeded values are in place before the activity is
        // built.
        prefs.edit().putBoolean("prefVibrate", true).putBoolean("prefKeyPreview", false)
                .putBoolean("prefPrediction", true).putBoolean("prefSound", false)
                .putBoolean("prefAutoComplate", true).commit();
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row holds the layout id, the switch id and 1 or 0 for the seeded value. keys lists
        // the preference keys in the same order. Prediction comes last because turning it off also
        // clears autocompletion, so toggling it earlier would flip autocompletion's switch before
        // that row is checked.
        int[][] rows = {
                {R.id.vibrate_layout, R.id.vibrate_checkbox, 1},
                {R.id.key_preview_layout, R.id.key_preview_checkbox, 0},
                {R.id.sound_layout, R.id.sound_checkbox, 0},
                {R.id.autocompletion_layout, R.id.autocompletion_checkbox, 1},
                {R.id.prediction_layout, R.id.prediction_checkbox, 1}};
        String[] keys = {"prefVibrate", "prefKeyPreview", "prefSound", "prefAutoComplate", "prefPrediction"};
        for (int i = 0; i < rows.length; i++) {
            boolean stored = rows[i][2] == 1;
            assertEquals(keys[i], stored, checked(rows[i][1]));
            screen.findViewById(rows[i][0]).performClick();
            assertEquals(keys[i], !stored, checked(rows[i][1]));
            // The default given is the old value, so a missing key fails the check instead of
            // passing.
            assertEquals(keys[i], !stored, prefs.getBoolean(keys[i], stored));
        }
        // Tapping the switch itself, not its row, also stores the change: prefSound goes from the
        // loop's true back to false.
        screen.findViewById(R.id.sound_checkbox).performClick();
        assertFalse(prefs.getBoolean("prefSound", true));
    }

    @Test
    public void autocompletionNeedsPredictionAndUserChangesAreFlagged() {
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Building the screen writes no flag.
        assertFalse(prefs.contains(FLAG));

        // Prediction is off here, so tapping autocompletion's switch is refused. The switch stays
        // unchecked, the stored value stays false, and prediction_err is toasted.
        screen.findViewById(R.id.autocompletion_checkbox).performClick();
        assertFalse(checked(R.id.autocompletion_checkbox));
        assertFalse(prefs.getBoolean("prefAutoComplate", false));
        assertEquals(screen.getString(R.string.prediction_err), ShadowToast.getTextOfLatestToast());
        // A tap on the row is refused too, but with a different toast, autocompletion_erro.
        screen.findViewById(R.id.autocompletion_layout).performClick();
        assertFalse(checked(R.id.autocompletion_checkbox));
        assertEquals(screen.getString(R.string.autocompletion_erro), ShadowToast.getTextOfLatestToast());
        // Refused taps leave the flag unset.
        assertFalse(prefs.contains(FLAG));

        // Key preview sets the flag. The flag is then removed, so the prediction tap is shown to
        // set it on its own.
        screen.findViewById(R.id.key_preview_checkbox).performClick();
        assertTrue(prefs.getBoolean(FLAG, false));
        prefs.edit().remove(FLAG).commit();
        screen.findViewById(R.id.prediction_checkbox).performClick();
        assertTrue(prefs.getBoolean(FLAG, false));

        // With prediction now on, the autocompletion row is accepted and stores true.
        screen.findViewById(R.id.autocompletion_layout).performClick();
        assertTrue(prefs.getBoolean("prefAutoComplate", false));
        // Turning prediction off also turns autocompletion off, both in its switch and in storage.
        screen.findViewById(R.id.prediction_checkbox).performClick();
        assertFalse(checked(R.id.autocompletion_checkbox));
        assertFalse(prefs.getBoolean("prefPrediction", true));
        assertFalse(prefs.getBoolean("prefAutoComplate", true));
    }

    /**
     * Needs screen to be built, and the id must name a CompoundButton.
     */
    private boolean checked(int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }
}
