/*
 * Wraps a PopupWindow around an inflated grid of EmojiPalette entries, plus a backspace button and
 * a button back to the keys. init must run before show, because it inflates the layout and sets
 * the content view. Every listener is read at tap time, so setting one after init still takes
 * effect. The keyboard button only dismisses the window, which is when the listener given to
 * setPopupListener hears about it.
 */
package com.my.photo.arabickeyboard.viewf.emojicons_f;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.emojicons_f.emoji.Emoji;

/**
 * A grid of emoji with a backspace button and a button back to the keys, shown over the keyboard.
 */
public class EmojiPopup extends PopupWindow {

    /**
     * The view the popup appears over; show is its only user.
     */
    private final View anchorView;
    private final Context context;
    private EmojiPalette.EmojiClickListener emojiClickListener;
    private OnBackspaceListener backspaceListener;

    public interface OnBackspaceListener {
        void onClick(View view);
    }

    public interface PopupStateListener {
        void onDismissed();

        void onStateChanged(int state);
    }

    public EmojiPopup(View anchorView, Context context) {
        // super(context) gives a window with no content; init supplies it.
        super(context);
        this.anchorView = anchorView;
        this.context = context;
    }

    public void init() {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the window's
        // width and height from setSize decide the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.emoji_popup, null, false);
        GridView grid = view.findViewById(R.id.emoji_grid);
        // ArrayAdapter writes each string into emoji_item, which must be a TextView layout for
        // this adapter constructor.
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.emoji_item, EmojiPalette.EMOJI));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The null check runs on every tap, so a tap before setEmojiClickListener is
                // dropped rather than throwing.
                if (emojiClickListener != null) {
                    // position indexes straight into EMOJI, because the adapter shows that same
                    // array.
                    emojiClickListener.onEmojiClick(new Emoji(EmojiPalette.EMOJI[position]));
                }
            }
        });
        view.findViewById(R.id.emoji_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                if (backspaceListener != null) {
                    backspaceListener.onClick(button);
                }
            }
        });
        // Back to the keys: the popup covers them and the menu row, and is not focusable.
        view.findViewById(R.id.emoji_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show() {
        // Gravity.BOTTOM with zero offsets places the popup along the bottom edge of the anchor's
        // window.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void setEmojiClickListener(EmojiPalette.EmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public void setBackspaceListener(OnBackspaceListener listener) {
        backspaceListener = listener;
    }

    public void setPopupListener(PopupStateListener listener) {
        // Replaces any earlier dismiss listener, and only onDismissed is forwarded. The listener
        // is called on every dismiss, including the keyboard button's, with no null check.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismissed();
            }
        });
    }
}
