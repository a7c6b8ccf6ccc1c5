/*
 * Runs the real keyboard service under Robolectric against an EditText in a throwaway activity.
 * Keys are pressed through onKey, and cursor moves are fed back through onUpdateSelection as the
 * system would do. page() names the shown keyboard by matching its key codes against every page
 * XML, so each assertion checks both the text and which page is up. Preferences are written
 * straight to the default SharedPreferences. One service instance is kept across start calls
 * within a test, so the stored language and settings carry over from field to field.
 */
package com.my.photo.arabickeyboard.servicef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.infra.AndroidFuture;
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeypad.view.activity.SettingDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * The keyboard service started by its host and bound to a field: typing, pages, keys and feedback
 * (issue 8), word prediction and auto-complete (issue 9).
 */
@RunWith(RobolectricTestRunner.class)
public class InputMethodServiceTest {

    /**
     * The plain text class, with no variation and no flags.
     */
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    /**
     * Every page XML the service can show. page() tries them in this order and returns the first
     * one whose key codes match, so two pages with identical codes would both be reported as the
     * earlier one.
     */
    private static final int[] PAGES = {R.xml.qwerty_arb, R.xml.qwerty_arb_c, R.xml.symbols_arabic,
            R.xml.symbols_arabic2, R.xml.urdu_symbols, R.xml.arabic_email, R.xml.arabic_email2,
            R.xml.qwerty_eng, R.xml.qwerty_eng_c, R.xml.qwerty_eng_shift, R.xml.symbols_eng,
            R.xml.symbols_eng2, R.xml.eng_email, R.xml.eng_c_email, R.xml.eng_shift_email,
            R.xml.keypad_num, R.xml.qwerty_emoji};

    private InputMethodService service;
    private EditText field;
    /**
     * The last cursor state told to the service, as selection start, selection end, composing
     * start and composing end; -1 means there is no composing span.
     */
    private int[] selection;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a field and lets the system bring up the keyboard on it, as for a user tapping into it. */
    private void start(int inputType, int imeOptions) throws Exception {
        // Each call builds a fresh host activity and field, while the service itself is kept.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        field = new EditText(host.get());
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        host.get().setContentView(field);
        // The field needs focus and its window needs focus before the service can bind to it, as
        // when a user taps in.
        field.requestFocus();
        host.windowFocusChanged(true);
        // Matches a field with the cursor at 0 and no composing span, so the first updateSelection
        // reports only real changes.
        selection = new int[]{0, 0, -1, -1};
        if (service == null) {
            // AsyncTask work runs inline, so anything the service starts through AsyncTask
            // finishes within the call that starts it.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // The service is created once per test; later start calls rebind the same service to
            // the new field.
            service = KeyboardHost.create();
        }
        KeyboardHost.startInput(service, field);
    }

    private void type(int... codes) {
        for (int code : codes) {
            // The code must be on the page now shown, so a test cannot type a key a user could not
            // reach. The padding with spaces keeps 10 from matching inside 104, because the search
            // is for " 10 " against " 104 ".
            assertTrue(code + " is not on " + page(),
                    (" " + codes(service.keyboardView.getKeyboard())).contains(" " + code + " "));
            // null is passed as the list of alternate key codes.
            service.onKey(code, null);
            // After each key the main looper is drained and the new selection reported, so posted
            // UI updates and the cursor report are done before the next key.
            idle();
            updateSelection();
        }
    }

    /** As the field's InputMethodManager does, tells the keyboard where cursor and composing word went. */
    private void updateSelection() {
        Editable text = field.getText();
        int[] now = {Selection.getSelectionStart(text), Selection.getSelectionEnd(text),
                BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text)};
        // Only a real change is reported, with the previous start and end passed first as the old
        // selection.
        if (!Arrays.equals(now, selection)) {
            service.onUpdateSelection(selection[0], selection[1], now[0], now[1], now[2], now[3]);
            selection = now;
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name of the keyboard xml whose keys the shown page has. */
    private String page() {
        String shown = codes(service.keyboardView.getKeyboard());
        for (int xml : PAGES) {
            // Each page is built afresh from its XML, and its code list is compared in key order.
            if (codes(new Keyboard(service, xml)).equals(shown)) {
                return service.getResources().getResourceEntryName(xml);
            }
        }
        // With no match the raw code list is returned, so a failing assertion shows what is on
        // screen.
        return shown;
    }

    private static String codes(Keyboard keyboard) {
        StringBuilder codes = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.append(key.codes[0]).append(' ');
        }
        return codes.toString();
    }

    private void setPref(String key, boolean value) {
        // commit, not apply, so the value is already written when the service next reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    private int storedLanguage() {
        // -1 means no language was stored; the assertions show 0 for Arabic and 1 for English.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("INPUT_LANGUAGE", -1);
    }

    private String text() {
        return field.getText().toString();
    }

    /** A text field with prediction and auto-complete set as given, switched to English. */
    private void startEnglish(boolean prediction, boolean autoComplete) throws Exception {
        setPref("prefPrediction", prediction);
        setPref("prefAutoComplate", autoComplete);
        start(TEXT, 0);
        // -15 is the key to English, as arabicFirstThenShiftOnceAndLanguageSwitch shows.
        type(-15);
    }

    private RecyclerView row() {
        return service.getWindow().findViewById(R.id.prediction);
    }

    /** The words of the prediction row, as its adapter shows them. */
    private List<String> shownWords() {
        RecyclerView row = row();
        List<String> words = new ArrayList<>();
        // A row that is not visible counts as empty, even if its adapter still holds words.
        RecyclerView.Adapter adapter = row.getVisibility() == View.VISIBLE ? row.getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each item is created and bound here rather than read from laid-out children, so
            // items scrolled out of view are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(row, 0);
            adapter.bindViewHolder(holder, i);
            words.add(((TextView) holder.itemView.findViewById(R.id.words)).getText().toString());
        }
        return words;
    }

    /**
     * Reads the raw dictionary one line at a time, treating each line as a word, and keeps those
     * that start with prefix. The TreeSet drops duplicates and order, as the set comparisons need.
     */
    private static TreeSet<String> dictionaryWords(String prefix) throws Exception {
        TreeSet<String> words = new TreeSet<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.dict)));
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.startsWith(prefix)) {
                words.add(line);
            }
        }
        return words;
    }

    private String composing() {
        int start = BaseInputConnection.getComposingSpanStart(field.getText());
        // Returns null when nothing is composing; otherwise it returns the text between the two
        // ends of the composing span.
        return start < 0 ? null : text().substring(start, BaseInputConnection.getComposingSpanEnd(field.getText()));
    }

    @Test
    public void arabicFirstThenShiftOnceAndLanguageSwitch() throws Exception {
        // With no stored language the keyboard opens on the Arabic page, and the codes typed are
        // those of the letters that appear.
        start(TEXT, 0);
        assertEquals("qwerty_arb", page());
        type(1576, 1604);
        assertEquals("بل", text());

        // -100 opens the shifted Arabic page. One letter typed there returns to the plain page, so
        // the shift lasts for a single key.
        type(-100);
        assertEquals("qwerty_arb_c", page());
        type(1571);
        assertEquals("qwerty_arb", page());
        assertEquals("بلأ", text());
        // Pressing -101 straight after -100 also ends on the plain page.
        type(-100, -101);
        assertEquals("qwerty_arb", page());

        // The language button in the service's window switches pages as -15 and -14 do, and stores
        // the choice.
        service.getWindow().findViewById(R.id.btn_switch_language).performClick();
        assertEquals("qwerty_eng", page());
        assertEquals(1, storedLanguage());
        type(104, 105);
        assertEquals("بلأhi", text());

        // A new field keeps English, because the stored language is read again. It opens shifted,
        // and the shift drops after one letter, so 104 and 105 give "Hi".
        start(TEXT, 0);
        assertEquals("qwerty_eng", page());
        assertTrue(service.keyboardView.isShifted());
        type(104, 105);
        assertEquals("Hi", text());
        assertFalse(service.keyboardView.isShifted());

        // -14 returns to Arabic and stores 0, and -15 goes back to English and stores 1.
        type(-14);
        assertEquals("qwerty_arb", page());
        assertEquals(0, storedLanguage());
        type(-15);
        assertEquals("qwerty_eng", page());
        assertEquals(1, storedLanguage());
        service.getWindow().findViewById(R.id.btn_switch_language).performClick();
        assertEquals("qwerty_arb", page());
        assertEquals(0, storedLanguage());
    }

    @Test
    public void englishShiftCapsAndSymbolPages() throws Exception {
        start(TEXT, 0);
        // -1 on the English page shifts for one letter: 66 typed there gives B and the page falls
        // back, so 98 gives b.
        type(-15, 97, -1);
        assertEquals("qwerty_eng_c", page());
        type(66, 98);
        assertEquals("aBb", text());
        assertEquals("qwerty_eng", page());

        // -1 followed by -11 locks capitals, so the page stays through 67 and 68 until -12 returns
        // to lower case.
        type(-1, -11);
        assertEquals("qwerty_eng_shift", page());
        type(67, 68);
        assertEquals("qwerty_eng_shift", page());
        type(-12);
        assertEquals("qwerty_eng", page());
        assertEquals("aBbCD", text());

        // -200 opens English symbols, -1 flips to their second page, and -300 opens the emoji
        // page. 128512 is above 0xFFFF, so it enters as a surrogate pair and the text ends with
        // two chars.
        type(-200);
        assertEquals("symbols_eng", page());
        type(-1);
        assertEquals("symbols_eng2", page());
        type(-1, -300);
        assertEquals("qwerty_emoji", page());
        type(128512, -15);
        assertEquals("qwerty_eng", page());
        assertEquals("aBbCD\uD83D\uDE00", text());
    }

    @Test
    public void arabicAndUrduSymbolPages() throws Exception {
        start(TEXT, 0);
        // -2 opens the Arabic symbols, -1 their second page and -800 the Urdu symbols; -2 from
        // there returns to the letters.
        type(-2);
        assertEquals("symbols_arabic", page());
        type(1633, -1);
        assertEquals("symbols_arabic2", page());
        type(-1, -800);
        assertEquals("urdu_symbols", page());
        type(1777, -2);
        assertEquals("qwerty_arb", page());
        assertEquals("١۱", text());
    }

    @Test
    public void numberPadInNumberPhoneAndDateFields() throws Exception {
        // Number, phone and date fields all get the same number pad.
        for (int inputType : new int[]{InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE,
                InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE}) {
            start(inputType, 0);
            assertEquals("keypad_num", page());
            // -5 deletes the character before the cursor, so 1, 2, delete, 3 leaves "13".
            type(49, 50, -5, 51);
            assertEquals("13", text());
        }
    }

    @Test
    public void emailPagesAndDomainKeys() throws Exception {
        // Email fields open on the Arabic email page, where -46 types ".com" in a single press.
        start(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        assertEquals("arabic_email", page());
        type(-46);
        assertEquals(".com", text());
        // The field is cleared directly, and the next type call reports the cursor's jump back to
        // 0.
        field.setText("");
        type(-15);
        assertEquals("eng_email", page());
        // Each code from -46 to -54 appends one domain ending, in the order the expected text
        // lists them.
        type(97, 64, 98, -46, -53, -51, -47, -48, -49, -50, -52, -54);
        assertEquals("a@b.com.net.org.gov.go.us.edu.or.us.co.us.us", text());
        // The email pages use the same shift keys as the letter pages: -1, -11 and -12.
        type(-1);
        assertEquals("eng_c_email", page());
        type(-11);
        assertEquals("eng_shift_email", page());
        type(-12);
        assertEquals("eng_email", page());
        type(-14);
        assertEquals("arabic_email", page());
        type(-1);
        assertEquals("arabic_email2", page());
    }

    @Test
    public void deleteEnterActionsAndClose() throws Exception {
        // A multi-line field, where enter (10) must insert a newline.
        start(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        type(1576, 1604, -5);
        assertEquals("ب", text());
        type(10, 1604);
        assertEquals("ب\nل", text());

        String[] labels = {"Go", "Search", "Send", "Next", "Done"};
        // The action ids from GO to DONE are consecutive ints, so the label is looked up by its
        // offset from GO.
        for (int action = EditorInfo.IME_ACTION_GO; action <= EditorInfo.IME_ACTION_DONE; action++) {
            // Each pass opens a new single-line field carrying one action.
            start(TEXT, action);
            for (Keyboard.Key key : service.keyboardView.getKeyboard().getKeys()) {
                if (key.codes[0] == 10) {
                    assertEquals(labels[action - EditorInfo.IME_ACTION_GO], key.label);
                }
            }
            List<Integer> performed = new ArrayList<>();
            // The listener returns the result of add, which is true, so the action counts as
            // handled.
            field.setOnEditorActionListener((view, id, event) -> performed.add(id));
            type(1576, 10);
            idle();
            // Enter performs the field's action once and types no newline, so the text stays a
            // single letter.
            assertEquals(List.of(action), performed);
            assertEquals("ب", text());
        }

        List<Integer> hides = new ArrayList<>();
        // mPrivOps is the service's handle for system requests. Pointing it at a proxy records
        // hide requests instead of sending them on.
        InputMethodPrivilegedOperations system = ReflectionHelpers.getField(service, "mPrivOps");
        system.set((IInputMethodPrivilegedOperations) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IInputMethodPrivilegedOperations.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("hideMySoftInput")) {
                        // args[1] holds the flags passed to hideMySoftInput. Completing the future
                        // in args[3] lets the service's waiting call return.
                        hides.add((Integer) args[1]);
                        ((AndroidFuture<?>) args[3]).complete(null);
                    }
                    return null;
                }));
        // -3 is the close key, and it must hide the keyboard exactly once, with flags 0.
        type(-3);
        assertEquals(List.of(0), hides);
    }

    @Test
    public void feedbackFollowsSettings() throws Exception {
        // Set before start so they already hold for the first key press.
        setPref("prefVibrate", true);
        setPref("prefKeyPreview", true);
        start(TEXT, 0);
        Vibrator vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        List<Object> clicks = new ArrayList<>();
        Object audio = ReflectionHelpers.getStaticField(AudioManager.class, "sService");
        // AudioManager reaches the system through a static binder. The proxy records each call by
        // name, so a key click shows up as playSoundEffectVolume; the finally block restores the
        // real binder.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Class.forName("android.media.IAudioService")},
                (proxy, method, args) -> clicks.add(method.getName())));
        try {
            // onPress turns the key preview on for a letter, and onRelease turns it off again.
            service.onPress(1576);
            assertTrue(service.keyboardView.isPreviewEnabled());
            type(1576);
            service.onRelease(1576);
            assertFalse(service.keyboardView.isPreviewEnabled());
            // Space never shows a preview, even with the setting on.
            service.onPress(32);
            assertFalse(service.keyboardView.isPreviewEnabled());
            assertTrue(shadowOf(vibrator).isVibrating());
            // The vibration lasts 70 ms, and no click sound plays while sound is off.
            assertEquals(70, shadowOf(vibrator).getMilliseconds());
            assertEquals(List.of(), clicks);

            // Lets the 70 ms vibration run out, so the later check sees it stopped rather than
            // still running.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The settings change without a restart, and the next key press follows the new
            // values, so the service reads them on each press.
            setPref("prefVibrate", false);
            setPref("prefSound", true);
            setPref("prefKeyPreview", false);
            service.onPress(1576);
            assertFalse(service.keyboardView.isPreviewEnabled());
            type(1576);
            assertFalse(shadowOf(vibrator).isVibrating());
            assertEquals(List.of("playSoundEffectVolume"), clicks);
        } finally {
            ReflectionHelpers.setStaticField(AudioManager.class, "sService", audio);
        }
    }

    @Test
    public void settingsAndThemeButtonsOpenDashboard() throws Exception {
        start(TEXT, 0);
        for (int button : new int[]{R.id.btn_settings, R.id.btn_theme}) {
            service.getWindow().findViewById(button).performClick();
            // The activity is started from the service's context, which has no activity task, so
            // the intent needs FLAG_ACTIVITY_NEW_TASK.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SettingDashboardActivity.class.getName(), started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // After switching to English with -15, the -16 key opens the same dashboard.
        type(-15, -16);
        assertEquals(SettingDashboardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSlotHidesOnNoFill() throws Exception {
        start(TEXT, 0);
        // The keyboard's ad slot is made INVISIBLE and keeps its room, while the settings row in
        // AdPreferencefTest goes GONE.
        assertEquals(View.INVISIBLE, service.getWindow().findViewById(R.id.fl_adplaceholder).getVisibility());
    }

    @Test
    public void typedLettersShowDictionaryWordsCasedLikeThem() throws Exception {
        startEnglish(true, false);
        // With prediction on, letters compose instead of committing, and the row shows exactly the
        // dictionary words that start with the composed text.
        type('t', 'h', 'e');
        assertEquals("the", composing());
        assertEquals(dictionaryWords("the"), new TreeSet<>(shownWords()));
        // Deleting a letter from the composing word shortens the prefix to "th", which widens the
        // list.
        type(-5);
        assertEquals(dictionaryWords("th"), new TreeSet<>(shownWords()));
        // After space, shift and W h, the composing word is "Wh". Suggestions keep that leading
        // capital while matching lower-case dictionary words.
        type(' ', -1, 'W', 'h');
        assertEquals("th Wh", text());
        assertEquals("Wh", composing());
        TreeSet<String> lowered = new TreeSet<>();
        for (String word : shownWords()) {
            assertTrue(word.startsWith("Wh"));
            lowered.add(word.toLowerCase());
        }
        assertEquals(dictionaryWords("wh"), lowered);
    }

    @Test
    public void tappingAWordReplacesTheTypedWord() throws Exception {
        startEnglish(true, false);
        type('o', 'k', ' ', 't', 'h');
        // The third shown word is picked, and it must start with "th" like every shown word.
        TextView word = (TextView) ((ViewGroup) row().getChildAt(2)).findViewById(R.id.words);
        String chosen = word.getText().toString();
        assertTrue(chosen.startsWith("th"));
        word.performClick();
        idle();
        updateSelection();
        // The tapped word replaces the composing "th" and is followed by a space; composition then
        // ends and the row hides.
        assertEquals("ok " + chosen + " ", text());
        assertNull(composing());
        assertEquals(View.INVISIBLE, row().getVisibility());
    }

    @Test
    public void autoCompleteCommitsTheFirstSuggestionOnASeparator() throws Exception {
        startEnglish(true, true);
        type('t', 'h');
        // The first shown word is the one auto-complete commits on the next separator.
        String first = shownWords().get(0);
        type(' ', 'w', 'h');
        String second = shownWords().get(0);
        // Space and the full stop both act as separators, and each commits the top suggestion
        // before itself.
        type('.');
        assertEquals(first + " " + second + ".", text());
        assertTrue(first.startsWith("th") && second.startsWith("wh"));
    }

    @Test
    public void withoutAutoCompleteClosingKeepsTheTypedWord() throws Exception {
        startEnglish(true, false);
        // With auto-complete off, closing the keyboard commits the composing text as it was typed.
        type('t', 'h', -3);
        assertEquals("th", text());
    }

    @Test
    public void predictionOffCommitsLettersAtOnce() throws Exception {
        // With prediction off, letters commit at once even though auto-complete is on, the row
        // stays hidden and the top buttons stay shown.
        startEnglish(false, true);
        type('t', 'h');
        assertEquals("th", text());
        assertNull(composing());
        assertEquals(View.INVISIBLE, row().getVisibility());
        assertEquals(View.VISIBLE, service.getWindow().findViewById(R.id.buttons_top).getVisibility());
    }

    @Test
    public void movingTheCursorDropsTheComposingWord() throws Exception {
        startEnglish(true, false);
        type('t', 'h');
        // Moving the cursor to 0 and reporting it ends composition, so the next letter goes in at
        // the cursor, before the committed "th".
        field.setSelection(0);
        updateSelection();
        assertNull(composing());
        assertEquals(View.INVISIBLE, row().getVisibility());
        type('a');
        assertEquals("ath", text());
    }
}
