package com.my.photo.arabickeyboard.servicef;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;

/** The system's part in the popup tests: it starts the keyboard's input on a new plain text field and finds what its windows show. */
public final class KeyboardHost {

    private KeyboardHost() {
    }

    /** Taps the view with this id in the keyboard's input view. */
    public static void click(InputMethodService service, int id) {
        service.keyboardContainer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in a popup window on screen, or null. */
    public static View shown(int id) {
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews()) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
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
