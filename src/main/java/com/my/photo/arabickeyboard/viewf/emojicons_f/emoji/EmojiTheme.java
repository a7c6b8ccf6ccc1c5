/*
 * A static int shared by the whole process; readers see the value last written, which starts at 0.
 */
package com.my.photo.arabickeyboard.viewf.emojicons_f.emoji;

/**
 * The keyboard's current theme index, which the popups colour themselves by.
 */
public final class EmojiTheme {

    public static int current;

    private EmojiTheme() {
    }
}
