/*
 * Exercises the keyboard's voice popup end to end. Each test builds InputMethodService through
 * KeyboardHost and starts input into an EditText. It then presses the mic key and inspects three
 * things: the popup found by shown(), the shadow SpeechRecognizer and the text in the field. The
 * tests expect shown() to give null when the view is not on screen. setUp grants RECORD_AUDIO and
 * registers a recognition service, so speech recognition counts as available. Single tests undo
 * one of these to reach the permission, network and not-supported paths. Without a language switch
 * the keyboard listens in Arabic with ar-SA; one press of the switch gives English with en-US.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import static com.my.photo.arabickeyboard.servicef.KeyboardHost.assertWhole;
import static com.my.photo.arabickeyboard.servicef.KeyboardHost.click;
import static com.my.photo.arabickeyboard.servicef.KeyboardHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.servicef.InputMethodService;
import com.my.photo.arabickeyboard.servicef.KeyboardHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.keyboard.settings.prefs.PreferenceStore;

/** Voice input from the keyboard's mic button, driven through the keyboard service. */
@RunWith(RobolectricTestRunner.class)
public class VoicePopupTest {
    /**
     * A recognizer component. With the RecognitionService.SERVICE_INTERFACE filter added in setUp,
     * it makes the package manager report a recognition service.
     */
    private static final ComponentName RECOGNIZER = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The field the current input session types into. It is replaced whenever startInput runs
     * again.
     */
    private EditText field;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(RECOGNIZER);
        shadowOf(app.getPackageManager()).addIntentFilterForService(RECOGNIZER, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    @Test
    public void micWithoutRecordPermissionOpensPermissionScreen() throws Exception {
        // Denied after setUp's grant, so only this test runs without the permission.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        // The permission screen is the next started activity. No popup opens, and no recognizer
        // intent shows that listening never started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissonActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shown(R.id.message));
        assertNull(shadowOf(service.speechRecognizer).getLastRecognizerIntent());
    }

    @Test
    public void micOpensPopupWithEnglishMessageAndListens() throws Exception {
        InputMethodService service = keyboard();
        // One press of the language switch moves to English before the mic is pressed.
        click(service, R.id.btn_switch_language);
        click(service, R.id.mic);
        assertEquals(app.getString(R.string.Eng_message), message());
        assertEquals("en-US", shadowOf(service.speechRecognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        View popup = shown(R.id.message).getRootView();
        // The popup root must be as tall as the keyboard container, less the ad placeholder and
        // the menuee bar.
        assertEquals(service.keyboardContainer.getHeight() - service.keyboardContainer.findViewById(R.id.fl_adplaceholder).getHeight()
                - service.keyboardContainer.findViewById(R.id.menuee).getHeight(), popup.getHeight());
        // Every popup control must pass assertWhole, including the message, the bars, the typing
        // keys and both close buttons.
        for (int id : new int[]{R.id.message, R.id.recognition_view, R.id.comma, R.id.dot, R.id.space, R.id.back, R.id.eng, R.id.engg}) {
            assertWhole(shown(id));
        }
    }

    @Test
    public void arabicVoiceNeedsNetworkAndTriesAgainOnNextPress() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is saved before it is cleared, so the second press can have it back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        // With no network the Arabic mic only toasts net_required. It opens no popup and starts no
        // listening.
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.id.message));
        assertNull(shadowOf(service.speechRecognizer).getLastRecognizerIntent());

        // The refusal leaves nothing behind. Once the network is back, the very next press opens
        // the Arabic popup with farsi_message and listens with ar-SA.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(service, R.id.mic);
        assertEquals(app.getString(R.string.farsi_message), message());
        assertEquals("ar-SA", shadowOf(service.speechRecognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void micWithoutRecognizerToastsNotSupported() throws Exception {
        // Removing the registered recognizer leaves no recognition service, so the mic toasts
        // not_supported and opens no popup.
        shadowOf(app.getPackageManager()).removeService(RECOGNIZER);
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.id.message));
    }

    @Test
    public void resultIsTypedFollowedBySpace() throws Exception {
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        Bundle results = new Bundle();
        // Two candidates are given. Only the first is typed, followed by one space.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("مرحبا", "مرحب")));
        shadowOf(service.speechRecognizer).triggerOnResults(results);
        assertEquals("مرحبا ", field.getText().toString());
        // Once the looper drains after the result, the start button must be fully on screen for
        // another try.
        shadowOf(Looper.getMainLooper()).idle();
        assertWhole(shown(R.id.start));
    }

    @Test
    public void errorShowsMessageAndStartListensAgain() throws Exception {
        InputMethodService service = keyboard();
        click(service, R.id.btn_switch_language);
        click(service, R.id.mic);
        // The first intent is kept so that a new listen can be told apart from it by identity.
        Intent first = shadowOf(service.speechRecognizer).getLastRecognizerIntent();
        // ERROR_NO_MATCH swaps the message for error_recogniz and shows the start button.
        shadowOf(service.speechRecognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(app.getString(R.string.error_recogniz), message());
        View start = shown(R.id.start);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Start sends a new intent object and brings back Eng_message, so the language chosen
        // before the error is kept.
        start.performClick();
        assertNotSame(first, shadowOf(service.speechRecognizer).getLastRecognizerIntent());
        assertEquals(app.getString(R.string.Eng_message), message());
    }

    @Test
    public void popupKeysTypeAndBackDeletesRepeatingWhileHeld() throws Exception {
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        // The popup's comma, dot and space keys type into the field in the order pressed.
        shown(R.id.comma).performClick();
        shown(R.id.dot).performClick();
        shown(R.id.space).performClick();
        assertEquals(",. ", field.getText().toString());
        field.append("abcdef");
        View back = shown(R.id.back);
        // ACTION_DOWN on back deletes one character at once: abcdef becomes abcde.
        back.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(",. abcde", field.getText().toString());
        // Held: repeats after 1000 ms, then every 50 ms, until released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050));
        // Holding for 1050 ms gives repeats at 1000 ms and 1050 ms, two more deletions, so abcde
        // becomes abc.
        assertEquals(",. abc", field.getText().toString());
        // After ACTION_UP a further second deletes nothing, so the release must cancel the pending
        // repeat.
        back.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(",. abc", field.getText().toString());
    }

    @Test
    public void closeButtonsAndSecondMicPressClosePopup() throws Exception {
        InputMethodService service = keyboard();
        // engg and eng are each checked to close a popup that the mic has just opened.
        for (int close : new int[]{R.id.engg, R.id.eng}) {
            click(service, R.id.mic);
            assertNotNull(shown(R.id.message));
            shown(close).performClick();
            assertNull(shown(R.id.message));
        }
        click(service, R.id.mic);
        assertNotNull(shown(R.id.message));
        // A second mic press while the popup shows closes it, so the mic toggles the popup.
        click(service, R.id.mic);
        assertNull(shown(R.id.message));
    }

    @Test
    public void messageColourFollowsChosenTheme() throws Exception {
        // Theme 2 must give white message text, and theme 3 black.
        PreferenceStore.getInstance(app).putInt(AppConstantsKt.getSelectedThemeKey(), 2);
        InputMethodService service = keyboard();
        click(service, R.id.mic);
        assertEquals(Color.WHITE, ((TextView) shown(R.id.message)).getCurrentTextColor());
        // Closes the popup before the theme changes.
        click(service, R.id.mic);

        PreferenceStore.getInstance(app).putInt(AppConstantsKt.getSelectedThemeKey(), 3);
        // The service was created under theme 2 and is reused. A new input session starts before
        // the mic is pressed again, so the black colour must come from state read after creation.
        field = KeyboardHost.startInput(service);
        click(service, R.id.mic);
        assertEquals(Color.BLACK, ((TextView) shown(R.id.message)).getCurrentTextColor());
    }

    /**
     * Creates the service and then starts input on it, keeping the field that the assertions read.
     */
    private InputMethodService keyboard() throws Exception {
        InputMethodService service = KeyboardHost.create();
        field = KeyboardHost.startInput(service);
        return service;
    }

    /**
     * Throws NullPointerException when the popup is not showing, since shown() then gives null.
     */
    private String message() {
        return ((TextView) shown(R.id.message)).getText().toString();
    }
}
