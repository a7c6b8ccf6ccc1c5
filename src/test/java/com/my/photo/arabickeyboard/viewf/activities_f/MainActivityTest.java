/*
 * Robolectric tests for the main menu. They check that each row starts the expected screen or
 * intent, that the first launch stores prediction as on without overwriting a later choice, and
 * that back opens an exit dialog. They also check that a denied microphone opens the permission
 * screen only once. The microphone is granted before every test, so only the test that denies it
 * sees the permission screen. Started intents are taken one at a time from the shadow's queue, so
 * each click's intent is read before the next click.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.Testingf;
import com.my.photo.arabickeyboard.servicef.InputMethodService;
import com.my.photo.arabickeypad.view.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantMicrophone() {
        // Runs before each test, so launching the menu does not start the permission screen; the
        // last test revokes the grant itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void eachRowOpensItsTarget() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(menu);
        // getNextStartedActivity pops the queue, so each later call returns the intent of the
        // click just before it.
        assertNull("with the microphone granted no permission screen opens", shadow.getNextStartedActivity());

        menu.findViewById(R.id.layout_disable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivity().getAction());
        menu.findViewById(R.id.layout_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.layout_themes).performClick();
        assertEquals(ThemesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.layout_test).performClick();
        assertEquals(Testingf.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent as an extra; that intent's text joins the share_app
        // string and a store link ending in this package name, with a newline between them.
        assertEquals("Share App!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(menu.getString(R.string.share_app) + "\nhttps://play.google.com/store/apps/details?id="
                + menu.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(R.id.layout_more).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("/store/apps/developer", more.getData().getPath());
    }

    @Test
    public void launchStoresPredictionOnUntilTheUserChangesASetting() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The first launch writes prefPrediction as true; reading it with a default of false
        // proves the value was stored and not merely defaulted.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(prefs.getBoolean("prefPrediction", false));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.prediction_layout).performClick();
        // Reading with a default of true, here and below, proves that tapping the prediction row
        // stored false, rather than leaving the key missing.
        assertFalse(prefs.getBoolean("prefPrediction", true));

        // A second launch must not overwrite the stored false.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse("the user's choice survives the next launch", prefs.getBoolean("prefPrediction", true));
    }

    @Test
    public void backShowsExitDialogWhereCancelStaysAndExitLeaves() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must close the dialog without finishing the menu, so the same menu can handle a
        // second back press.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aDeniedMicrophoneIsAskedForOnceAndNoDefaultKeyboardIsNoCrash() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers this keyboard as enabled while no default input method is set yet; the menu's
        // first check must not crash in that state.
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), InputMethodService.class.getName(), "Arabic Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The menu's keyboard check runs after a delay once the window has focus, so focus must be
        // driven before reading the started activities.
        focus(controller);
        assertEquals(PermissonActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Making this keyboard the default and then pausing and resuming gives the menu a second
        // chance to ask; the null below shows it does not ask again after one denial.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/" + InputMethodService.class.getName());
        controller.pause().resume();
        focus(controller);
        assertNull("denied once, the permission screen stays closed", shadowOf(controller.get()).getNextStartedActivity());
    }

    /** The screen comes back to the front and its delayed keyboard check runs. */
    private static void focus(ActivityController<MainActivity> controller) {
        // Losing and regaining focus fires the focus callback even though setup already focused
        // the window; idling 500 ms of looper time lets the delayed check run.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
