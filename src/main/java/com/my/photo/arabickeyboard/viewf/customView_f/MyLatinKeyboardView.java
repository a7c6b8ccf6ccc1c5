/*
 * A KeyboardView whose getKeyboard narrows the result to KeyboardLayout, so callers can reach load
 * without a cast.
 */
package com.my.photo.arabickeyboard.viewf.customView_f;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view of the input layouts; it shows KeyboardLayout pages.
 */
public class MyLatinKeyboardView extends KeyboardView {

    public MyLatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public KeyboardLayout getKeyboard() {
        // Throws ClassCastException if a plain Keyboard was set, and returns null before any
        // keyboard is set.
        return (KeyboardLayout) super.getKeyboard();
    }
}
