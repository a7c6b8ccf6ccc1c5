/*
 * Drives the setup screens EnableKeyboard and SwitchKeyboard under Robolectric and checks when
 * each one moves on. EnableKeyboard advances once the system lists this service as enabled, and
 * SwitchKeyboard once it is the default input method. The tests also check each screen's button
 * and the shared exit dialog. System state is set through Settings.Secure and the
 * InputMethodManager shadow. The picker test swaps a static service cache and restores it in a
 * finally block.
 */
package com.my.photo.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.activities_f.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The component name in package/class form, the same form that
     * Settings.Secure.DEFAULT_INPUT_METHOD holds, so writing it there makes this keyboard the
     * default.
     */
    private final String ime = app.getPackageName() + "/com.my.photo.arabickeyboard.servicef.InputMethodService";

    @Test
    public void enableButtonShakesAndATapTakesTheNoAdBranchToTheInputMethodSettings() {
        // The activity is only created, not started, so the check sees the animation set on the
        // button during onCreate.
        ActivityController<EnableKeyboard> controller = Robolectric.buildActivity(EnableKeyboard.class).create();
        EnableKeyboard activity = controller.get();
        assertTrue(activity.findViewById(R.id.btnselect).getAnimation() instanceof RotateAnimation);
        // The click comes only after the activity is resumed and visible, as it would for a user.
        controller.start().resume().visible();

        activity.findViewById(R.id.btnselect).performClick();
        // The toast and the settings intent both come from the single click, and the activity
        // stays open so the user can come back to it.
        assertEquals(app.getString(R.string.selections), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enableKeyboardMovesOnToSwitchKeyboardOnceThisKeyboardIsEnabled() {
        ActivityController<EnableKeyboard> controller = Robolectric.buildActivity(EnableKeyboard.class).setup();
        // With no enabled input methods, the screen starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // ime.split("/")[1] is the service's class name; with this info in the enabled list, the
        // system reports the keyboard as enabled.
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), ime.split("/")[1], "Arabic Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));
        // Pause then resume makes the screen check again; that is when it sees the keyboard is
        // enabled, starts SwitchKeyboard and finishes.
        controller.pause().resume();
        assertEquals(SwitchKeyboard.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void switchButtonOpensTheInputMethodPicker() throws Exception {
        // The picker is the system's: record the call that InputMethodManager makes to it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.Ime");
        // Another keyboard is the default, so SwitchKeyboard stays open and shows its button
        // instead of moving on.
        SwitchKeyboard activity = Robolectric.buildActivity(SwitchKeyboard.class).setup().get();
        Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        // The real cached service is kept so the finally block can put it back; otherwise later
        // tests would still talk to the recording proxy.
        Object service = ReflectionHelpers.getStaticField(invoker, "sServiceCache");
        List<String> calls = new ArrayList<>();
        Class<?> api = Class.forName("com.android.internal.view.IInputMethodManager");
        // Every call on the input method manager service is recorded by method name and answered
        // with null.
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Proxy.newProxyInstance(api.getClassLoader(),
                new Class<?>[] {api}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        try {
            activity.findViewById(R.id.choosebtn).performClick();
        } finally {
            ReflectionHelpers.setStaticField(invoker, "sServiceCache", service);
        }
        // Exactly one call is expected, the request to show the picker.
        assertEquals(Collections.singletonList("showInputMethodPickerFromClient"), calls);
    }

    @Test
    public void switchKeyboardOpensMainActivityOnceThisKeyboardIsTheDefault() {
        // With no default input method set, the screen starts nothing.
        assertNull("no default keyboard yet", shadowOf(Robolectric.buildActivity(SwitchKeyboard.class).setup().get())
                .getNextStartedActivity());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.Ime");
        ActivityController<SwitchKeyboard> controller = Robolectric.buildActivity(SwitchKeyboard.class).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        // The screen gets two chances to move on: a focus change, then a pause and resume followed
        // by another focus change. The assertions below show it starts MainActivity only once.
        controller.get().onWindowFocusChanged(true);
        controller.pause().resume();
        controller.get().onWindowFocusChanged(true);
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Null here proves that no second launch was queued.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backOnEnableKeyboardShowsTheExitDialog() {
        exitDialog(Robolectric.buildActivity(EnableKeyboard.class));
    }

    @Test
    public void backOnSwitchKeyboardShowsTheExitDialog() {
        // Another keyboard is set as the default so SwitchKeyboard stays on screen for the back
        // press instead of moving on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.Ime");
        exitDialog(Robolectric.buildActivity(SwitchKeyboard.class));
    }

    /** No keeps the screen, Rate Us opens the store page or toasts when nothing opens it, Yes closes. */
    private void exitDialog(ActivityController<? extends Activity> controller) {
        Activity activity = controller.setup().get();
        // Each branch opens the dialog again with a back press, because every button click closes
        // it.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEUTRAL);
        // The rate button starts a view intent for the app's store page, built from the package
        // name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        // From here on, Robolectric fails a start with ActivityNotFoundException when nothing
        // resolves the intent. Nothing handles the store link, so the same tap now ends in the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEUTRAL);
        // The leading space is part of the toast text the screen shows.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must be showing before the click and gone afterwards.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // An AlertDialog button dismisses its dialog through a posted message, so the main looper
        // must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
