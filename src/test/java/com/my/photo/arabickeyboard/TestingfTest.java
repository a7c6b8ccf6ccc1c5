/*
 * Walks from MainActivity's test entry into the Testingf screen. A tap on the field must give it
 * focus and show the soft keyboard, text committed through it must land, and the native ad view
 * must be hidden.
 */
package com.my.photo.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.activities_f.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestingfTest {

    @Test
    public void menuOpensAFieldToTypeIntoWithTheAdSlotHidden() {
        // The permission is granted up front, so MainActivity starts as it would after the user
        // has allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.layout_test).performClick();
        // Robolectric does not start the next activity by itself, so the intent MainActivity
        // started is fed into a Testingf built here.
        Intent opened = shadowOf(menu).getNextStartedActivity();
        Testingf screen = Robolectric.buildActivity(Testingf.class, opened).setup().visible().get();

        EditText field = screen.findViewById(R.id.test_field);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap, which focuses the field and asks the
        // input method manager to show the soft input.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(field.hasFocus());
        assertTrue(shadowOf(screen.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // The text goes in through the field's own input connection, the path a keyboard uses.
        field.onCreateInputConnection(new EditorInfo()).commitText("مرحبا", 1);
        assertEquals("مرحبا", field.getText().toString());
        // The ad view is expected to be GONE, because no ad loads in this environment.
        assertEquals(View.GONE, screen.findViewById(R.id.nativeAdview).getVisibility());
    }
}
