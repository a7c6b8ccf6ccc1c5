/*
 * Holds the fixed emoji strings that the popup grid shows, and the callback type through which a
 * tap is reported.
 */
package com.my.photo.arabickeyboard.viewf.emojicons_f;

import com.my.photo.arabickeyboard.viewf.emojicons_f.emoji.Emoji;

/**
 * The emoji that the popup offers.
 */
public final class EmojiPalette {

    /**
     * Package-private so EmojiPopup can index it. A grid position is an index into this array, so
     * the order here is the order on screen.
     */
    static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "🥰", "😗",
            "🙂", "🤗", "🤩", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫", "😴",
            "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "🙁", "😖", "😞", "😟", "😤", "😢",
            "😭", "😦", "😧", "😨", "😩", "😬", "😰", "😱", "😳", "😵", "😡", "😠", "😷", "🤒", "🤕", "😇",
            "👍", "👎", "👌", "✌", "🤞", "👏", "🙌", "🙏", "💪", "👋", "❤", "💔", "💕", "💯", "🔥", "⭐",
            "🌹", "🌸", "🌙", "☀", "🎉", "🎁", "🎂", "☕", "🍕", "⚽", "📱", "✅", "❌", "❓", "❗", "🕌"
    };

    private EmojiPalette() {
    }

    /**
     * Receives an Emoji wrapping the tapped string; EmojiPopup builds a new one for each tap.
     */
    public interface EmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }
}
