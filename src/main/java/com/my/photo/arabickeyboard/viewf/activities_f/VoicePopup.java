/*
 * Shows a voice-input panel as a popup window docked at the bottom of the anchor's window and
 * sized to match the soft keyboard. The constructor inflates one of several layouts by layoutIndex
 * and keeps references to the recognition view, start icon and text views. It also routes the
 * panel's buttons to optional listeners that can be set afterwards. watchKeyboardHeight watches
 * the anchor's layout passes and infers the keyboard height from how much of the screen is hidden.
 * It then resizes the popup and, if pendingShow is set, shows it once. updateTheme, showProgress
 * and setMessage switch between the idle start icon and the recognition animation, and pick text
 * colors from the current emoji theme index.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.viewf.emojicons_f.emoji.EmojiTheme;

public class VoicePopup extends PopupWindow {
    /**
     * Shared by every instance. It starts true, and either close button sets it back to true when
     * it dismisses the popup.
     */
    public static boolean dismissed = true;
    View anchorView;
    BackClickListener backListener;
    CommaClickListener commaListener;
    Context context;
    DotClickListener dotListener;
    /**
     * Last keyboard height in pixels measured by watchKeyboardHeight; it stays 0 until a keyboard
     * is first detected.
     */
    public int keyboardHeight = 0;
    KeyboardListener keyboardListener;
    /**
     * Records whether the last layout pass saw a keyboard, so onHeightChanged fires only when the
     * keyboard goes from hidden to shown.
     */
    public Boolean keyboardOpen = false;
    /**
     * Picks the layout in createContentView: 1 to 13 select a numbered layout, and any other value
     * selects the default one.
     */
    int layoutIndex;
    TextView languageView;
    TextView messageView;
    /**
     * The caller sets this to have the popup shown as soon as a keyboard is next detected; the
     * layout listener clears it after showing.
     */
    public Boolean pendingShow = false;
    public RecognitionProgressView recognitionView;
    SpaceClickListener spaceListener;
    ImageView startIcon;
    StartClickListener startListener;

    public interface BackClickListener {
        void onBackClick(View view);
    }

    public interface CommaClickListener {
        void onCommaClick(View view);
    }

    public interface DotClickListener {
        void onDotClick(View view);
    }

    public interface DismissListener {
    }

    public interface KeyboardListener {
        void onHeightChanged(int height);

        void onKeyboardHidden();
    }

    public interface SpaceClickListener {
        void onSpaceClick(View view);
    }

    public interface StartClickListener {
        void onStartClick(View view);
    }

    /** Fires the click once on press, then repeatedly while the view stays pressed. */
    public static class RepeatTouchListener implements View.OnTouchListener {
        private int initialDelay;
        public final View.OnClickListener clickListener;
        /**
         * Every post is tagged with touchedView as its token, so
         * removeCallbacksAndMessages(touchedView) cancels only work queued for the pressed view.
         */
        public Handler handler = new Handler();
        private Runnable repeatTask = new Runnable() {
            public void run() {
                // The task reposts itself before clicking, so the click repeats every
                // repeatInterval ms until the touch ends and the posts for that view are
                // cancelled.
                if (RepeatTouchListener.this.touchedView != null) {
                    RepeatTouchListener.this.handler.removeCallbacksAndMessages(RepeatTouchListener.this.touchedView);
                    RepeatTouchListener.this.handler.postAtTime(this, RepeatTouchListener.this.touchedView, SystemClock.uptimeMillis() + ((long) RepeatTouchListener.this.repeatInterval));
                    RepeatTouchListener.this.clickListener.onClick(RepeatTouchListener.this.touchedView);
                }
            }
        };
        public final int repeatInterval;
        public View touchedView;

        public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
            // Zero values are accepted; a zero repeatInterval reposts the task right after each
            // run.
            if (clickListener == null) {
                throw new IllegalArgumentException("null runnable");
            } else if (initialDelay < 0 || repeatInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            } else {
                this.initialDelay = initialDelay;
                this.repeatInterval = repeatInterval;
                this.clickListener = clickListener;
            }
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // UP, CANCEL and OUTSIDE stop the repeat. Other actions such as MOVE return false and
            // leave the repeat running.
            if (action == MotionEvent.ACTION_DOWN) {
                this.touchedView = view;
                // Clears a repeat still queued from an earlier press before scheduling the new
                // one.
                this.handler.removeCallbacks(this.repeatTask);
                // The first repeat waits initialDelay, and the click below fires at once on press.
                this.handler.postAtTime(this.repeatTask, this.touchedView, SystemClock.uptimeMillis() + ((long) this.initialDelay));
                this.clickListener.onClick(view);
                return true;
            } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_OUTSIDE) {
                return false;
            } else {
                this.handler.removeCallbacksAndMessages(this.touchedView);
                this.touchedView = null;
                return true;
            }
        }
    }

    /**
     * Inflates the layout chosen by layoutIndex, stores the views that later calls read, and wires
     * each button. setLanguage, setMessage, showProgress, updateTheme and closeAndReset all use
     * the stored views, so this must run first; the constructor calls it.
     */
    private View createContentView() {
        View view;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        switch (this.layoutIndex) {
            case 1:
                view = layoutInflater.inflate(R.layout.custome_voice1, null, false);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.custome_voice2, null, false);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.custome_voice3, null, false);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.custome_voice4, null, false);
                break;
            case 5:
                view = layoutInflater.inflate(R.layout.custome_voice5, null, false);
                break;
            case 6:
                view = layoutInflater.inflate(R.layout.custome_voice6, null, false);
                break;
            case 7:
                view = layoutInflater.inflate(R.layout.custome_voice7, null, false);
                break;
            case 8:
                view = layoutInflater.inflate(R.layout.custome_voice8, null, false);
                break;
            case 9:
                view = layoutInflater.inflate(R.layout.custome_voice9, null, false);
                break;
            case 10:
                view = layoutInflater.inflate(R.layout.custome_voice10, null, false);
                break;
            case 11:
                view = layoutInflater.inflate(R.layout.custome_voice11, null, false);
                break;
            case 12:
                view = layoutInflater.inflate(R.layout.custome_voice12, null, false);
                break;
            case 13:
                view = layoutInflater.inflate(R.layout.custome_voice13, null, false);
                break;
            default:
                view = layoutInflater.inflate(R.layout.custome_voice, null, false);
                break;
        }
        // These lookups fill the fields used by the setters and theme methods. A layout without
        // one of these ids leaves that field null.
        this.recognitionView = view.findViewById(R.id.recognition_view);
        this.startIcon = view.findViewById(R.id.start);
        this.languageView = view.findViewById(R.id.textview_language);
        this.messageView = view.findViewById(R.id.message);
        // Example: holding back clicks once on press, again at 1000 ms, then at 1050, 1100 and so
        // on every 50 ms until release.
        view.findViewById(R.id.back).setOnTouchListener(new RepeatTouchListener(1000, 50, new View.OnClickListener() {
            public void onClick(View view) {
                // Each button checks its listener at click time, so listeners may be set after
                // construction, and a press with none set does nothing.
                if (VoicePopup.this.backListener != null) {
                    VoicePopup.this.backListener.onBackClick(view);
                }
            }
        }));
        view.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VoicePopup.this.startListener != null) {
                    VoicePopup.this.startListener.onStartClick(view);
                }
            }
        });
        view.findViewById(R.id.dot).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VoicePopup.this.dotListener != null) {
                    VoicePopup.this.dotListener.onDotClick(view);
                }
            }
        });
        view.findViewById(R.id.comma).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VoicePopup.this.commaListener != null) {
                    VoicePopup.this.commaListener.onCommaClick(view);
                }
            }
        });
        view.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VoicePopup.this.spaceListener != null) {
                    VoicePopup.this.spaceListener.onSpaceClick(view);
                }
            }
        });
        view.findViewById(R.id.engg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both close buttons repeat the steps of closeAndReset and also set the shared
                // dismissed flag.
                VoicePopup.dismissed = true;
                VoicePopup.this.dismiss();
                VoicePopup.this.recognitionView.stop();
                VoicePopup.this.recognitionView.play();
            }
        });
        view.findViewById(R.id.eng).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VoicePopup.dismissed = true;
                VoicePopup.this.dismiss();
                VoicePopup.this.recognitionView.stop();
                VoicePopup.this.recognitionView.play();
            }
        });
        return view;
    }

    public int getScreenHeight() {
        // Before API 17 the height of the anchor's root view is used instead of the display
        // metrics.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return this.anchorView.getRootView().getHeight();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public void showProgress() {
        // The reverse of the idle state set by updateTheme: the animation becomes visible and the
        // start icon is removed from the layout.
        this.recognitionView.setVisibility(View.VISIBLE);
        this.startIcon.setVisibility(View.GONE);
    }

    public VoicePopup(View anchorView, Context context, int layoutIndex, String language) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.layoutIndex = layoutIndex;
        // The content is built first so the view fields exist before any setter can be called.
        setContentView(createContentView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Initial width comes from keyboard_height and the height is MATCH_PARENT.
        // watchKeyboardHeight later resizes the popup to full width and the measured keyboard
        // height.
        setDimensions((int) context.getResources().getDimension(R.dimen.keyboard_height), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setCommaListener(CommaClickListener onCommaClickListener) {
        this.commaListener = onCommaClickListener;
    }

    public void setDotListener(DotClickListener onDotClickListener) {
        this.dotListener = onDotClickListener;
    }

    public void setKeyboardListener(KeyboardListener onKeyboardListener) {
        this.keyboardListener = onKeyboardListener;
    }

    public void setSpaceListener(SpaceClickListener onSpaceClickListener) {
        this.spaceListener = onSpaceClickListener;
    }

    public void setStartListener(StartClickListener onStartClickListener) {
        this.startListener = onStartClickListener;
    }

    public void setDismissListener(DismissListener onDismissListener) {
    }

    public void setBackListener(BackClickListener onBackClickListener) {
        this.backListener = onBackClickListener;
    }

    public void setDimensions(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void watchKeyboardHeight() {
        // Each call adds another listener, and none is ever removed.
        this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect rect = new Rect();
                VoicePopup.this.anchorView.getWindowVisibleDisplayFrame(rect);
                // Example: a screen height of 1920 and a visible frame from 0 to 1100 give 820.
                // Subtracting a 72 px status bar leaves 748, which is above 100, so the popup
                // becomes full width and 748 px tall.
                int heightDiff = VoicePopup.this.getScreenHeight() - (rect.bottom - rect.top);
                int identifier = VoicePopup.this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    heightDiff -= VoicePopup.this.context.getResources().getDimensionPixelSize(identifier);
                }
                // A large hidden area means the soft keyboard is showing
                if (heightDiff > 100) {
                    VoicePopup voicePopup = VoicePopup.this;
                    voicePopup.keyboardHeight = heightDiff;
                    voicePopup.setDimensions(ViewGroup.LayoutParams.MATCH_PARENT, voicePopup.keyboardHeight);
                    // onHeightChanged fires only on the pass where the keyboard first appears.
                    // Later size changes while it stays open update keyboardHeight and the popup
                    // size without notifying.
                    if (!VoicePopup.this.keyboardOpen.booleanValue() && VoicePopup.this.keyboardListener != null) {
                        VoicePopup.this.keyboardListener.onHeightChanged(VoicePopup.this.keyboardHeight);
                    }
                    VoicePopup.this.keyboardOpen = Boolean.valueOf(true);
                    // pendingShow is cleared only after a show, so a request made while the
                    // keyboard is hidden waits for the next pass that detects one.
                    if (VoicePopup.this.pendingShow.booleanValue()) {
                        VoicePopup.this.showAtBottom();
                        VoicePopup.this.pendingShow = Boolean.valueOf(false);
                        return;
                    }
                    return;
                }
                // onKeyboardHidden is called on every layout pass that finds no keyboard, not just
                // at the moment it closes.
                VoicePopup.this.keyboardOpen = Boolean.valueOf(false);
                if (VoicePopup.this.keyboardListener != null) {
                    VoicePopup.this.keyboardListener.onKeyboardHidden();
                }
            }
        });
    }

    public void setLanguage(String language) {
        this.languageView.setText(language);
    }

    public void setMessage(boolean keepTextColor, String message) {
        // With keepTextColor true, only the text changes.
        if (!keepTextColor) {
            int themeIndex = EmojiTheme.current;
            // Theme indexes 0, 3, 4, 6, 9, 11 and 12 get black text; every other index gets white.
            if (themeIndex == 0 || themeIndex == 6 || themeIndex == 9 || themeIndex == 3 || themeIndex == 4 || themeIndex == 11 || themeIndex == 12) {
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.Black));
            } else {
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.White));
            }
        }
        this.messageView.setText(message);
    }

    public void showAtBottom() {
        // At the bottom, with no offset.
        showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Every branch hides the recognition animation and shows the start icon; only the message
     * color varies. With useThemeColors, theme indexes 0, 3, 4, 6, 9, 12 and 13 give black and all
     * others white. Without it, bg_color6 is used.
     */
    public void updateTheme(boolean useThemeColors) {
        int themeIndex;
        if (useThemeColors) {
            themeIndex = EmojiTheme.current;
            if (themeIndex == 0 || themeIndex == 6 || themeIndex == 9 || themeIndex == 3 || themeIndex == 4 || themeIndex == 12 || themeIndex == 13) {
                this.recognitionView.setVisibility(View.GONE);
                this.startIcon.setVisibility(View.VISIBLE);
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.Black));
                return;
            }
            this.recognitionView.setVisibility(View.GONE);
            this.startIcon.setVisibility(View.VISIBLE);
            this.messageView.setTextColor(this.context.getResources().getColor(R.color.White));
            return;
        }
        this.recognitionView.setVisibility(View.GONE);
        this.startIcon.setVisibility(View.VISIBLE);
        this.messageView.setTextColor(this.context.getResources().getColor(R.color.bg_color6));
    }

    public void closeAndReset() {
        // Same steps as the close buttons, but the shared dismissed flag is left unchanged.
        dismiss();
        this.recognitionView.stop();
        this.recognitionView.play();
    }
}
