package app.keyboard.settings.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.servicef.InputMethodService;
import com.my.photo.arabickeypad.view.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void aSwitchStoredBySettingsIsReadBackByTheKeyboardService() {
        InputMethodService keyboard = Robolectric.buildService(InputMethodService.class).create().get();
        assertFalse(keyboard.soundOn);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.sound_layout).performClick();
        assertTrue(keyboard.soundOn);
    }
}
