/*
 * Checks that the dashboard's settings and themes buttons start SettingsActivity and
 * ThemesActivity. It also checks that both the dashboard and SettingsActivity show the action
 * bar's up arrow and finish when it is pressed. Started intents are read back in click order from
 * the dashboard shadow's queue.
 */
package com.my.photo.arabickeypad.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.activities_f.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingDashboardActivityTest {

    @Test
    public void buttonsOpenSettingsAndThemesAndUpClosesEitherScreen() {
        SettingDashboardActivity dashboard = Robolectric.buildActivity(SettingDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.btnThemes).performClick();
        assertEquals(ThemesActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        AppCompatActivity[] screens = {dashboard, Robolectric.buildActivity(SettingsActivity.class).setup().get()};
        for (AppCompatActivity screen : screens) {
            // Masking with DISPLAY_HOME_AS_UP gives a non-zero value only when the up arrow is
            // shown. Clicking the home item must then finish the screen.
            assertNotEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
