/*
 * An immutable holder for one emoji string, handed to EmojiClickListener on each tap.
 */
package com.my.photo.arabickeyboard.viewf.emojicons_f.emoji;

public final class Emoji {

    private final String text;

    public Emoji(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
