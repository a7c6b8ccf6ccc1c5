/*
 * Plays the system's part for the keyboard service under Robolectric. create prepares the service
 * and its window token. startInput attaches the service to a focused field and shows its window.
 * click and shown then reach views in the keyboard's window or in any window on screen. Call
 * create first, because the later helpers rely on the window it prepares; each helper that posts
 * work drains the main looper before it returns.
 */
package com.my.photo.arabickeyboard.servicef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.my.photo.arabickeyboard.Modelf.DictionaryModelf;
import com.my.photo.arabickeyboard.viewf.activities_f.VoicePopup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/** The system's part in the keyboard tests: it creates the keyboard service and shows its whole window on a field. */
public final class KeyboardHost {

    private KeyboardHost() {
    }

    /** Creates the service as the system binds it, in a fresh process: no dictionary loaded, no voice popup open. */
    public static InputMethodService create() throws Exception {
        // Clears the DictionaryModelf singleton by reflection, so a dictionary built by an earlier
        // test in the same process is not reused.
        ReflectionHelpers.setStaticField(DictionaryModelf.class, "instance", null);
        VoicePopup.dismissed = true;
        InputMethodService service = Robolectric.buildService(InputMethodService.class).create().get();
        // setToken is not public, so it is found on the window's runtime class and given a new
        // Binder; this gives the window a token to be shown under.
        Method setToken = service.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(service.getWindow(), new Binder());
        return service;
    }

    /** Starts input on a new plain text field, shows the keyboard on it, and returns the field. */
    public static EditText startInput(InputMethodService service) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        startInput(service, field);
        return field;
    }

    /** As the system does when the field takes focus: starts input on it, then shows and lays out the keyboard's window. */
    public static void startInput(InputMethodService service, EditText field) throws Exception {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // The field fills info while it builds the connection, so info holds the field's input
        // type before doStartInput reads it.
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is not public, so it is looked up on the platform class rather than the
        // subclass, and it is called with restarting false, as for a first start.
        Method doStartInput = android.inputmethodservice.InputMethodService.class
                .getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, info, false);
        service.showWindow(true);
        // Runs the layout and any posted work, so the window has its size before tests look at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the keyboard's window. */
    public static void click(InputMethodService service, int id) {
        service.keyboardContainer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in a window on screen (a popup's, or the keyboard's), or null. */
    public static View shown(int id) {
        // The first window root that holds the id wins, so an id used in two windows resolves to
        // the one listed earlier.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews()) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Fails unless the view shows whole: laid out with a size, and nothing of it cut off by its window. */
    public static void assertWhole(View view) {
        Rect visible = new Rect();
        assertTrue(view.getHeight() > 0 && view.getWidth() > 0);
        assertTrue(view.getGlobalVisibleRect(visible));
        // Comparing the sizes as strings, such as 1080x300 against 1080x240, shows both dimensions
        // when the check fails; any clipping by the window shrinks the visible rectangle.
        assertEquals(view.getWidth() + "x" + view.getHeight(), visible.width() + "x" + visible.height());
    }
}
