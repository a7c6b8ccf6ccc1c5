/*
 * Robolectric tests for the microphone permission screen. Its dialog's Allow button requests
 * RECORD_AUDIO, and the answer decides whether the screen simply closes, closes with a toast, or
 * sends the user to this app's settings page. Tests reach the screen the way the menu does, by
 * following the intent the menu starts. The answer is then fed in by calling
 * onRequestPermissionsResult by hand, since the shadow only records the request.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissonActivityTest {

    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allowThenGrantClosesTheScreen() {
        PermissonActivity screen = openFromMenuAndAllow();
        answer(screen, true);
        assertTrue(screen.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allowThenDenyClosesTheScreenWithAToast() {
        // With the rationale flag true, the denial counts as a plain no, so the screen closes with
        // the permisson_denied toast; without the flag, as in the next test, the denial is treated
        // as final.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        PermissonActivity screen = openFromMenuAndAllow();
        answer(screen, false);
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.permisson_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedForGoodOpensThisAppsSettingsPage() {
        PermissonActivity screen = openFromMenuAndAllow();
        // No rationale flag is set, so the denial is read as final and the screen opens the app
        // details settings for this package.
        answer(screen, false);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void cancelClosesTheScreenAndAGrantedMicrophoneClosesItAtOnce() {
        PermissonActivity screen = Robolectric.buildActivity(PermissonActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Drains the looper so the cancel handler has finished the screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertFalse(dialog.isShowing());
        // Cancel must not request the permission.
        assertNull(shadowOf(screen).getLastRequestedPermission());

        shadowOf(app).grantPermissions(MIC);
        // Resets the shadow so the null check below sees only dialogs from the second launch.
        ShadowAlertDialog.reset();
        screen = Robolectric.buildActivity(PermissonActivity.class).setup().get();
        // With the microphone already granted, the screen finishes during setup and shows no
        // dialog.
        assertTrue(screen.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Opens the menu without the microphone, follows it to the permission screen and taps Allow. */
    private PermissonActivity openFromMenuAndAllow() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No permission is granted in this class, so launching the menu itself starts the
        // permission screen; that intent is replayed into a real activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PermissonActivity.class.getName(), next.getComponent().getClassName());
        PermissonActivity screen = Robolectric.buildActivity(PermissonActivity.class, next).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.audio_permission_dialoug_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Allow must only request the permission and leave the screen open for the answer.
        assertFalse(screen.isFinishing());
        return screen;
    }

    private void answer(PermissonActivity screen, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {MIC}, request.requestedPermissions);
        if (granted) {
            // The shadow's permission state is changed first, so any check the screen makes while
            // handling the result agrees with the result code passed in.
            shadowOf(app).grantPermissions(MIC);
        } else {
            shadowOf(app).denyPermissions(MIC);
        }
        screen.onRequestPermissionsResult(request.requestCode, new String[] {MIC},
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
