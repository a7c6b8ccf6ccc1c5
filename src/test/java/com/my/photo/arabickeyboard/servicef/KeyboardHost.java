package com.my.photo.arabickeyboard.servicef;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** The system's part in the popup tests: it starts the keyboard's input on a new plain text field. */
public final class KeyboardHost {

    private KeyboardHost() {
    }

    /** Starts input on a new plain text field as the system does, and returns the field. */
    public static EditText startInput(InputMethodService service) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        Method doStartInput = android.inputmethodservice.InputMethodService.class
                .getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, info, false);
        service.onStartInputView(info, false);
        return field;
    }
}
