/*
 * Checks the emoji popup, which opens from the emoticon button or from key code -999. It must
 * close the voice popup, cover the keyboard container and type tapped emoji. Its backspace must
 * delete, and its abc button must return to the keys. setUp grants RECORD_AUDIO and registers a
 * recognizer so that the voice popup can open. It then creates the service and starts input. Cells
 * are tapped through tapEmoji, which works on the laid-out grid children, so each tapped cell is
 * also checked to be fully on screen.
 */
package com.my.photo.arabickeyboard.viewf.emojicons_f;

import static com.my.photo.arabickeyboard.servicef.KeyboardHost.assertWhole;
import static com.my.photo.arabickeyboard.servicef.KeyboardHost.click;
import static com.my.photo.arabickeyboard.servicef.KeyboardHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognitionService;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.servicef.InputMethodService;
import com.my.photo.arabickeyboard.servicef.KeyboardHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The keyboard's emoji popup, driven through the keyboard service in its laid-out window. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InputMethodService service;
    private EditText field;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A recognition service must exist for the mic to open the voice popup in the first test.
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        service = KeyboardHost.create();
        field = KeyboardHost.startInput(service);
    }

    @Test
    public void emojiButtonOpensPopupClosingVoicePopup() {
        click(service, R.id.mic);
        assertNotNull(shown(R.id.message));
        click(service, R.id.btn_insert_emoticon);
        assertNotNull(shown(R.id.emoji_grid));
        // Opening the emoji popup closes the voice popup, so the two never show together.
        assertNull(shown(R.id.message));
    }

    @Test
    public void buttonAndKeyOpenPopupOverTheKeysAndAbcGoesBackToThem() {
        // The key area must be fully on screen before the popup covers it.
        assertWhole(service.keyboardView);
        click(service, R.id.btn_insert_emoticon);
        View popup = shown(R.id.emoji_grid).getRootView();
        // Width and height are compared as one WxH string, so a failure shows both sizes.
        assertEquals(service.keyboardContainer.getWidth() + "x" + service.keyboardContainer.getHeight(),
                popup.getWidth() + "x" + popup.getHeight());
        String first = tapEmoji(0);
        // tapEmoji shifts by the first visible position, so cell 9 must already be laid out.
        String second = tapEmoji(9);
        assertEquals(first + second, field.getText().toString());
        assertWhole(shown(R.id.emoji_backspace));
        closeWithAbc();
        // After abc, key code 1576 must type ب after the two emoji, so typing still works once the
        // popup closes.
        service.onKey(1576, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first + second + "ب", field.getText().toString());

        // Key code -999 opens the popup, as the button does.
        service.onKey(-999, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(R.id.emoji_grid));
        closeWithAbc();
    }

    @Test
    public void tappingEmojiTypesItAfterComposingWord() {
        // The typed hi is followed by -999, so the tapped emoji must land after it, with hi
        // unchanged.
        service.onKey('h', null);
        service.onKey('i', null);
        service.onKey(-999, null);
        shadowOf(Looper.getMainLooper()).idle();
        String emoji = tapEmoji(0);
        assertEquals("hi" + emoji, field.getText().toString());
    }

    @Test
    public void backspaceDeletesLastCharacter() {
        click(service, R.id.btn_insert_emoticon);
        String first = tapEmoji(0);
        // Backspace removes the second emoji, leaving the field equal to the first.
        tapEmoji(1);
        shown(R.id.emoji_backspace).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, field.getText().toString());
    }

    @Test
    public void newInputViewClosesPopup() throws Exception {
        click(service, R.id.btn_insert_emoticon);
        assertNotNull(shown(R.id.emoji_grid));
        // Starting a new input session closes the popup.
        field = KeyboardHost.startInput(service);
        assertNull(shown(R.id.emoji_grid));
    }

    /**
     * The abc button must be fully on screen. Clicking it and draining the looper must close the
     * popup.
     */
    private void closeWithAbc() {
        View abc = shown(R.id.emoji_keyboard);
        assertWhole(abc);
        abc.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.id.emoji_grid));
    }

    /** Taps the laid-out grid cell at this position and returns the emoji it shows. */
    private String tapEmoji(int position) {
        GridView grid = (GridView) shown(R.id.emoji_grid);
        // getChildAt counts only laid-out children, so the position is shifted by the first
        // visible one. A cell out of view gives null and fails assertWhole.
        TextView cell = (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertWhole(cell);
        // performItemClick calls the grid's item-click listener with this position and its id, as
        // a tap would.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        return cell.getText().toString();
    }
}
