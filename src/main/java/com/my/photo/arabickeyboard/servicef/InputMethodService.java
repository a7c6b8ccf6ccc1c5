/*
 * Implements an Android soft keyboard that switches between Arabic and English letter layouts,
 * symbol pages, a numeric keypad and an emoji layout, and turns key presses into text on the
 * current input connection. Letters and digits collect in a composing buffer that is shown in the
 * editor as composing text and feeds dictionary completions into a horizontal suggestion list;
 * separators, enter, suggestion taps and inserted snippets commit that buffer first.
 * onInitializeInterface builds the layouts, onCreateInputView inflates the theme's views and wires
 * the toolbar buttons, onStartInput picks a layout and mode from the editor's input type, and
 * onKey dispatches the codes sent by the key view. A voice popup runs speech recognition in the
 * active language, an emoji popup inserts emoji, and a native ad is placed above the keys. Sound,
 * vibration, key preview, prediction and auto-complete settings are read again each time
 * onSharedPreferenceChanged is called.
 */
package com.my.photo.arabickeyboard.servicef;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.Modelf.DictionaryModelf;
import com.my.photo.arabickeyboard.util.PermissionsKt;
import com.my.photo.arabickeyboard.util.StringCaseUtils;
import com.my.photo.arabickeyboard.viewf.activities_f.PermissonActivity;
import com.my.photo.arabickeyboard.viewf.activities_f.VoicePopup;
import com.my.photo.arabickeyboard.viewf.customView_f.CandidatesView;
import com.my.photo.arabickeyboard.viewf.customView_f.KeyboardLayout;
import com.my.photo.arabickeyboard.viewf.customView_f.MyLatinKeyboardView;
import com.my.photo.arabickeyboard.viewf.emojicons_f.EmojiPalette;
import com.my.photo.arabickeyboard.viewf.emojicons_f.EmojiPopup;
import com.my.photo.arabickeyboard.viewf.emojicons_f.emoji.Emoji;
import com.my.photo.arabickeyboard.viewf.emojicons_f.emoji.EmojiTheme;
import com.my.photo.arabickeypad.view.activity.SettingDashboardActivity;
import app.keyboard.settings.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the input method, the key listener for keyboardView and the preference listener at once,
 * so every handler shares one set of fields: composing holds the uncommitted word, language is 0
 * for Arabic and 1 for English, emailMode and numericInput steer where any layout switch lands,
 * and shiftOn and returnToAlpha carry shift state from one key press to the next. Layout switches
 * compare keyboardView.getKeyboard() against the layout fields by reference, so they match only
 * instances that onInitializeInterface built and that were then set on the view.
 */
@SuppressLint({"NewApi"})
public class InputMethodService extends android.inputmethodservice.InputMethodService implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    // Static, so it outlives a single service instance; each onCreate appends the same thirteen
    // words again.
    private static final List<String> COMMON_WORDS = new ArrayList();
    // Set to the running service in onCreate so other classes can reach it as a Context.
    public static Context instance;
    FrameLayout adPlaceholder;
    private KeyboardLayout symbolsArabic2;
    private KeyboardLayout symbolsArabic;
    private KeyboardLayout urduSymbols;
    private KeyboardLayout keypadNum;
    // Read once in onCreate from the default shared preferences; it picks between the plain and
    // the _fa variant of the toast messages shown for voice input.
    boolean farsiMode;
    private Vibrator vibrator;
    RecyclerView predictionList;
    VoicePopup voicePopup;
    private boolean autoComplete;
    private CandidatesView candidatesView;
    private boolean autoCaps;
    private boolean alwaysCaps;
    private boolean completionsMode;
    private CompletionInfo[] completions;
    private KeyboardLayout currentKeyboard;
    private DictionaryModelf dictionary;
    private KeyboardLayout qwertyEng;
    private KeyboardLayout qwertyEngCaps;
    private KeyboardLayout engCEmail;
    private KeyboardLayout engEmail;
    private KeyboardLayout qwertyEngShift;
    private KeyboardLayout engShiftEmail;
    // Replaced every time onCreateInputView inflates a theme layout; all layout switches and shift
    // changes go through whichever instance is current.
    public MyLatinKeyboardView keyboardView;
    TextView adLabel;
    // Remembers the width the layouts were last built for, so onInitializeInterface can skip
    // rebuilding when the maximum width has not changed.
    private int lastMaxWidth;
    // Meta key state for hardware keyboards, advanced by translateKeyDown and onKeyUp and reset by
    // onStartInput unless the same editor is restarting.
    private long metaState;
    private boolean predictionEnabled;
    public LinearLayout inputLayout;
    private List<String> extraWords;
    public LinearLayout keyboardContainer;
    private boolean keyPreview;
    // The service's own record of whether the English layout is shifted; updateShiftKeyState and
    // handleShift read it to decide between turning shift on or off, so it must be kept in step
    // with every setShifted call.
    private boolean shiftOn;
    public boolean soundOn;
    public boolean wordChosen;
    // Loaded from a string resource in onCreate; a separator that also appears here is typed
    // through onLetter like a letter instead of ending the current word.
    private String specialSeparators;
    UnifiedNativeAdView adView;
    private Intent recognizerIntent;
    UnifiedNativeAd nativeAd;
    public SpeechRecognizer speechRecognizer;
    WordsAdapter wordsAdapter;
    private KeyboardLayout qwertyArb;
    private KeyboardLayout symbolsArabicAlt;
    private KeyboardLayout qwertyArbCaps;
    private KeyboardLayout arabicEmail2;
    EditorInfo editorInfo;
    Drawable buttonBackground;
    private KeyboardLayout arabicEmail;
    private ImageView emojiButton;
    public boolean vibrateOn;
    private ImageView micButton;
    private String[][] wordChoices;
    private ImageView settingsButton;
    // Loaded from a string resource in onCreate; onKey treats any code whose character appears in
    // this string as the end of a word.
    private String wordSeparators;
    public Button languageButton;
    RelativeLayout menuLayout;
    private ImageView themeButton;
    EmojiPopup emojiPopup;
    RelativeLayout topButtons;
    RecognitionProgressView recognitionProgress;
    Context appContext;
    SharedPreferences prefs;
    private KeyboardLayout emojiKeyboard;
    private SpeechRecognizer recognizer;
    private KeyboardLayout symbolsEng2;
    // The list currently shown in predictionList; commitSuggestion indexes into it, so an index
    // from a tap only refers to the right word while this list is the one the adapter was built
    // from.
    List<String> suggestions;
    private KeyboardLayout altSymbolsNext;
    boolean recognitionAvailable;
    private KeyboardLayout symbolsEng;
    int suggestionColor;
    private KeyboardLayout altSymbols;
    // True for email address fields; it hides predictions, skips automatic shift and sends every
    // layout switch to the email variant of the layout.
    private boolean emailMode = false;
    // 0 selects Arabic and 1 English; switchToArabic and switchToEnglish change it and store it
    // through saveInputLanguage under INPUT_LANGUAGE.
    public int language = 0;
    // Time of the last delete; handleDelete gives sound and vibration feedback only when more than
    // 80 ms have passed since then.
    long lastDeleteTime = 0L;
    // Set to "ADD_SPACE" by pickSuggestion and commitWord so that commitSuggestion appends a space
    // to the chosen word; commitSuggestion clears it only when it actually commits a suggestion,
    // so otherwise it stays set.
    private String pendingAction = "";
    // The word being typed but not yet committed; it is mirrored into the editor with
    // setComposingText and cleared whenever it is committed or abandoned.
    public StringBuilder composing = new StringBuilder();
    // Set when the Arabic caps or second email layout is shown by a shift key; onKey's default
    // branch then calls returnToArabicAlpha before typing the next character, so that shift lasts
    // for one key.
    private boolean returnToAlpha = false;
    int inputVariation = 0;
    // True for number, phone and date fields; most layout switches then land on keypadNum instead
    // of a symbol or letter page.
    Boolean numericInput = false;
    // Selects among six themes, 0 to 5, for the input layout, button drawables and ad colours;
    // onCreateCandidatesView throws for any other value.
    int themeIndex = 0;
    // True while speech is being captured; the mic button starts a new recognition only while it
    // is false.
    public boolean recognizing=false;
    // Registered on speechRecognizer in onCreate; it updates the voice popup's message and commits
    // the recognizer's first result.
    protected class SpeechListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params)
        {
            Log.d("Recognition", "onReadyForSpeech");

        }

        @Override
        public void onBeginningOfSpeech()
        {
            // Language 0 shows the _fa variant of the listening message, any other language the
            // plain one; the same choice is made everywhere the voice popup shows a message.
            if (language == 0)
                voicePopup.setMessage(false,getResources().getString(R.string.listn_fa));
            else
                voicePopup.setMessage(false,getResources().getString(R.string.listn));
            recognizing=true;

        }

        @Override
        public void onRmsChanged(float rmsdB)
        {
        }

        @Override
        public void onBufferReceived(byte[] buffer)
        {
        }

        @Override
        public void onEndOfSpeech()
        {

            recognizing=false;
        }

        @Override
        public void onError(int error)
        {
            // On any recognition error the progress animation stops and the popup closes, so a
            // failed attempt leaves no open popup.
            recognitionProgress.stop();
            voicePopup.dismiss();
        }

        @Override
        public void onResults(Bundle results)
        {
            // The first entry of RESULTS_RECOGNITION is committed with a trailing space so the
            // next word starts separated; the composing buffer is neither used nor cleared here.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            getCurrentInputConnection().commitText(matches.get(0)+" ", 1);
            recognizing=false;
        }

        @Override
        public void onPartialResults(Bundle results)
        {
        }

        @Override
        public void onEvent(int eventType, Bundle params)
        {
        }
    }

    // Each domain helper ignores its key code and inserts a fixed suffix through onText, which
    // commits the composing word before the suffix; onKey maps codes -46 to -54 to these helpers.
    private void insertDotNet(int primaryCode)
    {
        onText(".net");
    }

    private void insertDotOrg(int primaryCode)
    {
        onText(".org");
    }

    private void insertDotOrUs(int primaryCode)
    {
        onText(".or.us");
    }

    private void insertDotUs(int primaryCode)
    {
        onText(".us");
    }

    private void insertDotEdu(int primaryCode)
    {
        onText(".edu");
    }

    // predictionList and topButtons share the toolbar strip, so hiding the suggestions brings the
    // toolbar buttons back; showPredictions does the reverse. Any exception, including one thrown
    // when the views have not been looked up yet, is only logged.
    private void hidePredictions()
    {
        try {
            if (!predictionList.equals(null)) {
                predictionList.setVisibility(View.INVISIBLE);
                topButtons.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decides which typed characters extend the composing word: letters of any script, Arabic
    // included, and digits do, while punctuation and spaces end it.
    private boolean isLetterOrDigit(int value) {
        return Character.isLetter(value) || Character.isDigit(value);
    }

    // Returns false not only when there is no active network but also when the lookup throws;
    // startSpeech uses it to refuse Arabic recognition without a connection.
    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // connected to the internet
                connected = true;
            } else {
                // not connected to the internet
                connected = false;
            }
        } catch (Exception e) {
        }
        return connected;
    }


    // Sends a key down followed by a key up for the given key code.
    private void sendKey(int keyCode)
    {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    // Each load method reads one boolean from PreferenceStore into a field; all four run when the
    // input view is created and again on every preference change.
    private void loadAutoCompletePref()
    {
        this.autoComplete = PreferenceStore.getInstance(appContext).getBoolean("prefAutoComplate");
    }

    private void loadPredictionPref()
    {
        this.predictionEnabled = PreferenceStore.getInstance(appContext).getBoolean("prefPrediction");
        // Turning prediction off hides the list immediately instead of waiting for the next key.
        if (!this.predictionEnabled) {
            hidePredictions();
        }
    }

    private void loadFeedbackPrefs()
    {
        this.vibrateOn = PreferenceStore.getInstance(appContext).getBoolean("prefVibrate");
        this.soundOn = PreferenceStore.getInstance(appContext).getBoolean("prefSound");
    }

    private void loadKeyPreviewPref()
    {
        this.keyPreview = PreferenceStore.getInstance(appContext).getBoolean("prefKeyPreview");
    }

    // The first call builds a loader and requests a native ad asynchronously; later calls reuse
    // the cached nativeAd and only bind it to adView, which onCreateInputView inflates anew each
    // time, so the placeholder always holds the current view.
    private void setupAdView()
    {
        if (nativeAd == null) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_advance));
            adPlaceholder = keyboardContainer.findViewById(R.id.fl_adplaceholder);
            AdLoader adLoader = builder
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
                    {
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
                        {
                            // Once an ad arrives the label is hidden, any earlier ad is destroyed
                            // before the reference is replaced, and the placeholder's children are
                            // swapped for the newly populated adView.
                            adLabel.setVisibility(View.GONE);
                            if (nativeAd != null)
                                nativeAd.destroy();
                            nativeAd = ad;
                            FrameLayout placeholder = keyboardContainer.findViewById(R.id.fl_adplaceholder);
                            populateNativeAdView(nativeAd, adView);
                            placeholder.removeAllViews();
                            placeholder.addView(adView);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build())
                    .build())
                    .withAdListener(new AdListener()
                    {
                        public void onAdFailedToLoad(int errorCode)
                        {
                            // A failed load hides the placeholder with INVISIBLE, so the space it
                            // takes in the layout is kept.
                            adPlaceholder.setVisibility(View.INVISIBLE);
                        }

                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adPlaceholder.setVisibility(View.VISIBLE);
                        }
                    })
                    .build();
            // loadAd returns at once; the listeners above fill or hide the placeholder when the
            // result comes back.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adLabel.setVisibility(View.GONE);
            FrameLayout placeholder = keyboardContainer.findViewById(R.id.fl_adplaceholder);
            populateNativeAdView(nativeAd, adView);
            placeholder.removeAllViews();
            placeholder.addView(adView);
        }
    }

    // Sends enter and digits as key events, everything else as committed text.
    private void sendKeyOrCommit(int code)
    {
        // Code 10 is sent as a real enter key event so that the editor handles line breaks or
        // actions itself.
        if (code == 10) {
            code = KeyEvent.KEYCODE_ENTER;
        } else {
            if ((code < 48) || (code > 57)) {
                getCurrentInputConnection().commitText(String.valueOf((char)code), 1);
                return;
            }
            // Digits map onto consecutive key codes: '7' is 55, and 55 - 48 + KEYCODE_0 gives
            // KEYCODE_7; codes outside 48 to 57 were already committed as text above.
            code = code - 48 + KeyEvent.KEYCODE_0;
        }
        sendKey(code);
    }

    // Chooses the layout and the language button label from language, emailMode and numericInput;
    // the label always names the other language, the one the button switches to. The English text
    // layout starts shifted when the field is empty so the first letter comes out as a capital.
    private void updateLanguageKeyboard()
    {
        int lengthText = 0;
        try
        {
            // If the extracted text cannot be read, lengthText stays 0 and the English layout is
            // shown shifted as for an empty field.
            lengthText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
        }
        catch (Exception e) {
        }
        if (!numericInput) {
            if (language == 0) {
                languageButton.setText(R.string.eng_ime);
                if (emailMode) {
                    keyboardView.setKeyboard(arabicEmail);
                    hidePredictions();
                } else {
                    keyboardView.setKeyboard(qwertyArb);

                }
            } else {
                languageButton.setText(R.string.label_arabic);
                if (this.emailMode) {
                    hidePredictions();
                    keyboardView.setKeyboard(engEmail);
                    keyboardView.setShifted(false);
                    shiftOn = false;
                } else {
                    if (lengthText <= 0) {
                        keyboardView.setKeyboard(qwertyEng);
                        keyboardView.setShifted(true);
                        shiftOn = true;
                    } else {
                        keyboardView.setKeyboard(qwertyEng);
                        keyboardView.setShifted(false);
                        shiftOn = false;
                    }
                }
            }
        } else if (language == 0) {
            languageButton.setText(R.string.eng_ime);
            keyboardView.setKeyboard(keypadNum);
        } else {
            languageButton.setText(R.string.label_arabic);
            keyboardView.setKeyboard(keypadNum);
        }
    }

    private void showPredictions() {
        try {
            if (!predictionList.equals(null)) {
                predictionList.setVisibility(View.VISIBLE);
                topButtons.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Sizes the voice popup to the keyboard container minus the ad and menu heights, so it covers
    // just the key area, then routes the popup's own buttons into the same paths as keys: space
    // (32), dot (46) and comma (44) go through onLetter.
    private void showVoicePopup() {
        voicePopup.watchKeyboardHeight();
        voicePopup.setBackgroundDrawable(null);
        voicePopup.setDimensions(this.keyboardContainer.getWidth(), this.keyboardContainer.getHeight() - (adView.getHeight() + menuLayout.getHeight()));
        voicePopup.showAtBottom();
        voicePopup.setSpaceListener(new VoicePopup.SpaceClickListener() {
            @Override
            public void onSpaceClick(View view) {
                if ((view != null)) {
                    onLetter(32);
                }
            }
        });
        voicePopup.setDotListener(new VoicePopup.DotClickListener() {
            @Override
            public void onDotClick(View view) {
                if ((view != null)) {
                    onLetter(46);
                }
            }
        });
        voicePopup.setCommaListener(new VoicePopup.CommaClickListener() {
            @Override
            public void onCommaClick(View view) {
                if ((view != null)) {
                    onLetter(44);
                }
            }
        });
        voicePopup.setBackListener(new VoicePopup.BackClickListener() {
            @Override
            public void onBackClick(View view) {
                // Mirrors the delete branch of onKey: in English outside email mode it sets shift
                // from whether the field has text, and it deletes only when the field is not
                // empty. If the text cannot be extracted at all, it deletes anyway.
                try {
                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = text.length();
                    if (language != 1 || emailMode) {
                    } else {
                        try {
                            if (length > 0)
                                keyboardView.setShifted(false);
                            else
                                keyboardView.setShifted(true);
                        } catch (NullPointerException e) {
                            keyboardView.setShifted(true);
                        } catch (Exception e) {
                            keyboardView.setShifted(true);
                        }
                    }
                    if (!text.equals("")) {
                        handleDelete(Keyboard.KEYCODE_DELETE);
                    }
                } catch (Exception e) {
                    handleDelete(Keyboard.KEYCODE_DELETE);
                }
            }
        });
        voicePopup.setStartListener(new VoicePopup.StartClickListener() {
            @Override
            public void onStartClick(View view) {
                startSpeech();
            }
        });
        voicePopup.setDismissListener(new VoicePopup.DismissListener() {
        });
        // Hiding the keyboard stops listening and marks the popup dismissed; VoicePopup.dismissed
        // is a static flag that the mic, settings, emoji, theme and language buttons check before
        // acting.
        voicePopup.setKeyboardListener(new VoicePopup.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                speechRecognizer.stopListening();
                recognitionProgress.stop();
                VoicePopup.dismissed = true;
            }

            @Override
            public void onHeightChanged(int height) {
                VoicePopup.dismissed = false;
            }
        });

    }

    // Character.toChars turns a supplementary code point such as an emoji into its surrogate pair,
    // so such keys commit one whole character.
    private void commitCodePoint(int key) {
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(key)), 1);
    }

    // Without auto-complete the index is past every suggestion, so the typed word itself is
    // committed.
    private void commitTyped(InputConnection ic) {
        // With auto-complete on, index 0 commits the first entry of suggestions, which after
        // updateComposingSuggestions is the first dictionary completion.
        commitSuggestion(ic, this.autoComplete ? 0 : Integer.MAX_VALUE);
    }

    // Commits suggestions[index] when the index is in range and the raw composing text otherwise,
    // then empties the buffer and refreshes the candidates; with an empty buffer or in email mode
    // it only hides the list. Example: composing "hel", suggestions ["hello", "help"], index 1
    // with ADD_SPACE pending commits "help ". commitText replaces the composing span in the
    // editor, so the typed letters are not left behind.
    private void commitSuggestion(InputConnection ic, int index) {
        if (this.composing.length() > 0 && !emailMode) {
            showPredictions();
            if (suggestions != null && suggestions.size() > index) {
                String chosenWord = suggestions.get(index);
                if (pendingAction == "ADD_SPACE") {
                    ic.commitText(chosenWord + " ", 1);
                    pendingAction = "";
                } else {
                    ic.commitText(chosenWord, 1);
                }
            } else
                ic.commitText(composing, 1);
            composing.setLength(0);
            updateCandidates();
        } else {
            hidePredictions();
        }
    }

    // Turns a hardware key into a character using the tracked meta state and feeds it to onKey; it
    // returns false for keys with no character (c == 0) or no connection, so the framework handles
    // those itself.
    private boolean translateKeyDown(int keyCode, KeyEvent event) {
        try {
            this.metaState = MetaKeyKeyListener.handleKeyDown(this.metaState, keyCode, event);
            int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.metaState));

            this.metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(this.metaState);
            InputConnection ic = getCurrentInputConnection();
            if ((c == 0) || (ic == null)) {
                return false;
            }

            // A dead accent key reports its character with the COMBINING_ACCENT bit set; the mask
            // strips that bit so the bare accent can be combined with the next key.
            if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
            }

            if (composing.length() > 0 && !emailMode) {
                showPredictions();
                // If the last composing character combines with the new one, getDeadChar returns
                // the composed character, which replaces that last character instead of being
                // appended after it.
                char accent = composing.charAt(composing.length() - 1);
                int composed = KeyEvent.getDeadChar(accent, c);

                if (composed != 0) {
                    c = composed;
                    composing.setLength(composing.length() - 1);
                }
            } else {
                hidePredictions();
            }
            onKey(c, null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Builds the list as any extra words followed by the typed word itself and shows it in the
    // suggestion bar; an empty buffer hides the bar. Nothing runs while completionsMode is on,
    // because then the editor supplies the completions.
    private void updateSuggestions() {
        try {
            if (!completionsMode) {
                if (composing.length() <= 0) {
                    hidePredictions();
                    this.showSuggestions(null, null, false, false);
                } else if (!emailMode) {
                    showPredictions();
                    suggestions = new ArrayList<>();

                    if (extraWords != null && extraWords.size() > 0) {
                        for (int i = 0; i < extraWords.size(); i++) {
                            suggestions.add(extraWords.get(i));
                        }

                        this.showSuggestions(suggestions, wordChoices, true, true);
                    }
                    suggestions.add(composing.toString());
                    this.showSuggestions(suggestions, wordChoices, true, true);
                } else {
                    hidePredictions();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pushes the buffer into the editor as composing text, looks up completions for its
    // lower-cased form and adjusts each result with StringCaseUtils.matchCase against the typed
    // word, so typing "Hel" looks up "hel". The field is replaced by the returned list, which
    // commitSuggestion later indexes.
    private void updateComposingSuggestions() {
        suggestions = new ArrayList<>();
        getCurrentInputConnection().setComposingText(composing, 1);
        suggestions = (List<String>) dictionary.complete(this.composing.toString().toLowerCase());
        for (int i = 0; i < suggestions.size(); i++) {
            suggestions.set(i, StringCaseUtils.matchCase(this.composing.toString(), suggestions.get(i)));
        }

        this.showSuggestions(suggestions, null, true, true);
    }

    private void showSymbolsArabicAlt() {
        if (this.keyboardView != null) {
            keyboardView.setKeyboard(symbolsArabicAlt);
        }
    }

    // Same list building as updateSuggestions but shown through showCandidates, which only toggles
    // the framework's candidates view; when extra words exist it returns before the typed word is
    // appended.
    private void updateCandidates() {
        try {
            if (!completionsMode) {
                if (composing.length() > 0) {
                    setCandidatesViewShown(true);
                    suggestions = new ArrayList<>();

                    if (extraWords != null && extraWords.size() > 0) {
                        for (int i = 0; i < extraWords.size(); i++) {
                            suggestions.add(extraWords.get(i));
                        }

                        this.showCandidates(suggestions, wordChoices, true, true);
                        return;
                    }
                    suggestions.add(composing.toString());
                    this.showCandidates(suggestions, wordChoices, true, true);
                } else {
                    setCandidatesViewShown(false);
                    this.showCandidates(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Handles code -101; it leaves the Arabic caps layout only if that layout is showing, and
    // clears returnToAlpha so the next letter does not switch layouts again.
    private void revertArabicCaps(int primaryCode)
    {
        if (this.vibrateOn) {
            vibrate();
        }
        if (this.soundOn) {
            playClick((char)primaryCode);
        }
        if ((this.keyboardView != null) && (this.keyboardView.getKeyboard() == qwertyArbCaps)) {
            keyboardView.setKeyboard(qwertyArb);
            returnToAlpha = false;
        }
    }

    // Like updateComposingSuggestions but shown through showCandidates; it still replaces the
    // suggestions field, so later commits index into these results.
    private void updateComposingCandidates() {
        getCurrentInputConnection().setComposingText(composing, 1);
        suggestions = (List<String>) dictionary.complete(this.composing.toString().toLowerCase());
        for (int i = 0; i < suggestions.size(); i++) {
            suggestions.set(i, StringCaseUtils.matchCase(this.composing.toString(), suggestions.get(i)));
        }
        this.showCandidates(suggestions, null, true, true);
    }

    // Handles code -100. current is read once, so the second if-chain still tests the layout that
    // was showing before the first if switched it. From the Arabic symbol page the shift returns
    // to letters, email or caps, with returnToAlpha cleared so the caps layout is not dropped
    // after one key.
    private void handleArabicShift(int key) {
        if (vibrateOn) {
            vibrate();
        }
        if (soundOn) {
            playClick((char) key);
        }
        if (this.keyboardView != null) {
            KeyboardLayout current = keyboardView.getKeyboard();

            if (current == qwertyArb) {
                keyboardView.setKeyboard(qwertyArbCaps);
                returnToAlpha = true;
            }

            if (current == arabicEmail) {
                keyboardView.setKeyboard(arabicEmail2);
                returnToAlpha = true;
            }else if (current == emojiKeyboard) {
                keyboardView.setKeyboard(emojiKeyboard);
            }else if (current == symbolsArabicAlt) {
                if (emailMode)
                    keyboardView.setKeyboard(arabicEmail2);
                else
                    keyboardView.setKeyboard(qwertyArbCaps);
                returnToAlpha = false;
            }
        }
    }

    // Runs only in English with an editor present and only while the base English layout is
    // showing. autoCaps comes from alwaysCaps or from the editor's cursor caps mode; without it, a
    // field with text is unshifted, while an empty field turns shift on if it is off and off if it
    // is already on.
    private void updateShiftKeyState(EditorInfo attribute) {
        if ((this.language == 1) && ((attribute != null))) {
            if ((this.keyboardView == null) || (qwertyEng != this.keyboardView.getKeyboard())) {
                return;
            }
            EditorInfo ei = getCurrentInputEditorInfo();
            autoCaps = ((this.alwaysCaps) || (
                    (ei != null) && (ei.inputType != InputType.TYPE_NULL) && (
                            (getCurrentInputConnection().getCursorCapsMode(attribute.inputType) != 0))));



            if (!autoCaps) {
                if (emailMode)
                    return;
                try {
                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = text.length();
                    if (length > 0)
                        keyboardView.setShifted(false);
                    else {
                        if ((!shiftOn) && (!emailMode)) {
                            keyboardView.setShifted(true);
                            shiftOn = true;
                            return;
                        }
                        keyboardView.setShifted(false);
                    }
                    shiftOn = false;
                    return;
                } catch (NullPointerException e) {
                    // When the text cannot be read, shift is turned off if it was on and otherwise
                    // falls through to being turned on below.
                    if ((shiftOn) || (emailMode)) {
                        keyboardView.setShifted(false);
                        shiftOn = false;
                        return;
                    }
                } catch (Exception e) {
                    if ((shiftOn) || (emailMode)) {
                        keyboardView.setShifted(false);
                        shiftOn = false;
                        return;
                    }
                }
                keyboardView.setShifted(true);
                shiftOn = true;
            } else {
                // With autoCaps the layout is shifted only if shiftOn was false, and shiftOn then
                // takes the autoCaps value.
                if ((!shiftOn) && (!emailMode)) {
                    keyboardView.setShifted(true);
                    shiftOn = autoCaps;
                }
            }
        }
    }

    // Used by onStartInput for web edit text fields instead of updateShiftKeyState: it recomputes
    // autoCaps, forces it false for that variation and sets the shift state to the given value,
    // except in email mode.
    private void applyShiftState(EditorInfo attribute, Boolean shift) {
        if (((attribute != null)) &&
                (this.keyboardView != null) && (qwertyEng == this.keyboardView.getKeyboard())) {
            EditorInfo ei = getCurrentInputEditorInfo();

            autoCaps = ((alwaysCaps) || ((ei != null) && (ei.inputType != InputType.TYPE_NULL)
                    && (getCurrentInputConnection().getCursorCapsMode(attribute.inputType) != 0)));

            if ((attribute.inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                this.autoCaps = false;
            }

            if (!emailMode) {
                keyboardView.setShifted(shift);
            }
        }
    }

    // Commits the pending word before hiding, so closing the keyboard never drops typed text;
    // reached by KEYCODE_CANCEL and swipeDown.
    private void handleClose() {
        commitTyped(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    // Handles code -300; it swaps in the emoji key layout, which is separate from the emoji popup
    // opened by -999 and the emoji button.
    private void showEmojiKeyboard(int key) {
        if (this.vibrateOn) {
            vibrate();

        }
        if (this.soundOn) {
            playClick((char) key);
        }
        if (this.keyboardView != null) {
            keyboardView.setKeyboard(emojiKeyboard);
        }
    }

    // Returns to the base English or English email layout. Feedback is given only for the -12 key,
    // because onKey also calls this silently for each capital A to Z typed while autoCaps is off,
    // which drops the shift layout after one capital. Numeric fields are left on their keypad.
    private void resetEnglishKeyboard(int key) {
        if (!numericInput) {
            if (key == -12) {
                if (vibrateOn) {
                    vibrate();
                }

                if (soundOn) {
                    playClick((char) key);
                }

            }
            if (!emailMode) {
                keyboardView.setKeyboard(qwertyEng);
                returnToAlpha = false;
            } else {
                keyboardView.setKeyboard(engEmail);
                returnToAlpha = false;
            }
        }
    }

    // Handles code -11. Setting autoCaps keeps onKey from calling resetEnglishKeyboard after each
    // capital, so this shift layout stays until -12 is pressed; updateShiftKeyState only
    // recomputes autoCaps on the base English layout.
    private void showEnglishShiftKeyboard(int primaryCode)
    {
        if (this.vibrateOn) {
            vibrate();
        }
        if (this.soundOn) {
            playClick((char)primaryCode);
        }
        if (!emailMode) {
            this.keyboardView.setKeyboard(qwertyEngShift);
        } else {
            this.keyboardView.setKeyboard(engShiftEmail);
        }
        autoCaps = true;
    }

    // Handles code -200; numeric fields get the keypad instead of the English symbols page.
    private void showEnglishSymbols(int primaryCode) {
        if (this.vibrateOn) {
            vibrate();
        }
        if (this.soundOn) {
            playClick((char) primaryCode);
        }
        if (this.keyboardView != null) {

            if (numericInput) {
                this.keyboardView.setKeyboard(keypadNum);
            } else {
                this.keyboardView.setKeyboard(symbolsEng);
            }
        }

    }

    // Chooses the enter behaviour from the editor's imeOptions. The mask keeps
    // IME_FLAG_NO_ENTER_ACTION, so a field with that flag set matches no action case and takes the
    // default branch, which commits the buffer and then a newline; for example IME_ACTION_SEARCH
    // without the flag runs performEditorAction(SEARCH).
    private void handleEnter(int primaryCode)
    {
        if (this.vibrateOn) {
            vibrate();
        }
        if (this.soundOn) {
            playClick((char)primaryCode);
        }
        InputConnection ic = getCurrentInputConnection();

        int action = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        switch (action) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_NEXT:
                // With prediction on, the composing text is committed before the action runs so
                // the editor acts on the complete word.
                if (this.predictionEnabled) {
                    if (!isLetterOrDigit(primaryCode)) {
                        getCurrentInputConnection().commitText(this.composing, 1);
                    } else {
                        this.composing.append((char)primaryCode);
                        updateComposingCandidates();
                    }
                }
                ic.performEditorAction(action);
                break;
            case EditorInfo.IME_ACTION_DONE:
                if (this.predictionEnabled) {
                    try {
                        if (isLetterOrDigit(primaryCode)) {
                            this.composing.append((char)primaryCode);

                            updateComposingCandidates();
                        } else if (this.autoComplete) {
                            commitTyped(getCurrentInputConnection());
                        }
                        else
                        {
                            getCurrentInputConnection().commitText(this.composing, 1);
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                }
                break;
            default:
                if (this.predictionEnabled) {
                    try {
                        if (isLetterOrDigit(primaryCode)) {
                            this.composing.append((char) primaryCode);
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            updateComposingCandidates();
                            return;
                        } else if (this.autoComplete) {
                            getCurrentInputConnection().commitText(this.composing, 1);
                        } else {
                            getCurrentInputConnection().commitText(this.composing, 1);
                        }
                        // primaryCode is 10 when called from onKey, so commitCodePoint inserts a
                        // newline character after the committed word.
                        commitCodePoint(primaryCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getCurrentInputConnection().commitText(this.composing, 1);

                    commitCodePoint(primaryCode);
                }
                break;
        }
    }

    // Handles KEYCODE_MODE_CHANGE: from any Arabic symbol page it returns to the Arabic letter or
    // email layout, from every other layout it opens the first Arabic symbol page, or the keypad
    // for numeric fields.
    private void handleModeChange(int primaryCode)
    {
        if (this.vibrateOn) {
            vibrate();
        }
        if (this.soundOn) {
            playClick((char)primaryCode);
        }
        KeyboardLayout keyboard;
        if (this.keyboardView != null) {
            keyboard = this.keyboardView.getKeyboard();
            if ((keyboard == symbolsArabic) || (keyboard == symbolsArabic2) || (keyboard == urduSymbols)) {
                if (!emailMode)
                    keyboard = qwertyArb;
                else {
                    keyboard = arabicEmail;
                }

            } else if (numericInput)
                keyboard = keypadNum;
            else {
                keyboard = symbolsArabic;
            }

            // The symbols page is forced unshifted each time it is opened, so a shift left on from
            // an earlier visit does not carry over.
            if (keyboard == symbolsArabic) {
                keyboard.setShifted(false);
            }
            keyboardView.setKeyboard(keyboard);

            if (returnToAlpha)
                returnToAlpha = false;
        }
    }

    // Handles KEYCODE_SHIFT as a state machine keyed on the layout showing. English shift switches
    // to a separate caps layout and back rather than only shifting; symbol pages flip between
    // their two pages, and numeric fields return to the keypad. Arabic letters toggle with their
    // caps layout and set returnToAlpha so caps lasts one key, while the two Arabic email layouts
    // toggle without it.
    private void handleShift(int key) {
        if (vibrateOn) {
            vibrate();
        }
        if (soundOn) {
            playClick((char) key);
        }
        if (this.keyboardView != null) {
            KeyboardLayout current = this.keyboardView.getKeyboard();

            if (current == qwertyEng) {
                // If updateShiftKeyState had shifted the base English layout, this press only
                // removes that shift instead of opening the caps layout.
                if (shiftOn) {
                    keyboardView.setKeyboard(qwertyEng);
                    keyboardView.setShifted(false);
                    this.autoCaps = false;
                    shiftOn = false;
                } else {
                    if (emailMode)
                        keyboardView.setKeyboard(engCEmail);
                    else
                        keyboardView.setKeyboard(qwertyEngCaps);
                    this.autoCaps = false;
                }
            } else if (current == qwertyEngCaps) {
                this.keyboardView.setKeyboard(qwertyEng);
                this.autoCaps = false;
            } else if (current == engCEmail) {
                keyboardView.setKeyboard(engEmail);
                this.autoCaps = false;
            } else if (current == engEmail) {
                if (shiftOn) {
                    keyboardView.setKeyboard(engEmail);
                    keyboardView.setShifted(false);
                    this.autoCaps = false;
                    shiftOn = false;
                } else {
                    keyboardView.setKeyboard(engCEmail);
                    this.autoCaps = false;
                }
            } else if (current == altSymbols) {
                if (!numericInput)
                    this.keyboardView.setKeyboard(altSymbolsNext);
                else
                    this.keyboardView.setKeyboard(keypadNum);
            } else if (current == this.symbolsEng) {
                if (numericInput)
                    this.keyboardView.setKeyboard(keypadNum);
                else {
                    keyboardView.setKeyboard(symbolsEng2);
                }
            } else if (current == symbolsEng2) {
                if (!numericInput)
                    this.keyboardView.setKeyboard(symbolsEng);
                else
                    this.keyboardView.setKeyboard(keypadNum);
            } else if (current == symbolsArabic) {
                if (!numericInput)
                    this.keyboardView.setKeyboard(symbolsArabic2);
                else
                    this.keyboardView.setKeyboard(keypadNum);
            } else if (current == symbolsArabic2) {
                if (!numericInput)
                    this.keyboardView.setKeyboard(symbolsArabic);
                else
                    this.keyboardView.setKeyboard(keypadNum);
            } else if (current == this.qwertyArb) {
                this.keyboardView.setKeyboard(this.qwertyArbCaps);
                this.returnToAlpha = true;
            } else if (current == this.qwertyArbCaps) {
                this.keyboardView.setKeyboard(this.qwertyArb);
                this.returnToAlpha = false;
            } else if (current == arabicEmail) {
                this.keyboardView.setKeyboard(arabicEmail2);
            } else if (current == arabicEmail2) {
                this.keyboardView.setKeyboard(arabicEmail);
            }
        }
    }

    // Called from onKey before the next letter when returnToAlpha is set; email mode returns to
    // the Arabic email layout instead of the letters.
    private void returnToArabicAlpha() {
        if (this.emailMode)
            keyboardView.setKeyboard(this.arabicEmail);
        else
            keyboardView.setKeyboard(qwertyArb);
        returnToAlpha = false;
    }

    // Handles code -800; numeric fields get the keypad instead.
    private void showUrduSymbols(int primaryCode) {
        if (vibrateOn) {
            vibrate();
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }
        if (this.keyboardView != null) {
            if (numericInput)
                keyboardView.setKeyboard(keypadNum);
            else
                keyboardView.setKeyboard(urduSymbols);
        }
    }

    private void insertDotCoUs(int primaryCode)
    {
        onText(".co.us");
    }

    private void insertDotCom(int primaryCode)
    {
        onText(".com");
    }

    private void insertDotGov(int primaryCode)
    {
        onText(".gov");
    }

    private void insertDotGoUs(int primaryCode)
    {
        onText(".go.us");
    }

    // Narrows the key code to a char and checks for it as a one-character substring of the
    // resource string, so any character listed there matches.
    public boolean isSpecialSeparator(int key) {
        return this.specialSeparators.contains(String.valueOf((char) key));
    }

    public boolean isWordSeparator(int key) {
        return this.wordSeparators.contains(String.valueOf((char) key));
    }

    // Used by swipeRight while completionsMode is on.
    public void pickDefaultSuggestion() {
        pickSuggestion(0);
    }

    // In completions mode with a valid index it commits the editor's own CompletionInfo and
    // rebuilds the suggestion adapter; otherwise it marks ADD_SPACE and commits suggestions[index]
    // through commitSuggestion, which does nothing but hide the list when the buffer is empty.
    public void pickSuggestion(int index) {
        if ((this.completionsMode) && (this.completions != null) && (index >= 0) && (index < this.completions.length)) {
            CompletionInfo ci = this.completions[index];
            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);
            if (wordsAdapter != null) {
                wordsAdapter.clear();
            }
            wordsAdapter = new WordsAdapter(suggestions, this, buttonBackground, suggestionColor);
            predictionList.setAdapter(wordsAdapter);
            updateShiftKeyState(getCurrentInputEditorInfo());
        } else if (this.composing.length() > 0) {
            System.out.println("index " + index);
            this.pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        } else if (this.composing.length() == 0) {
            System.out.println("index " + index);
            this.pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        }
    }

    // Binds each ad asset view by id, sets text, icon and rating for the assets present and hides
    // the views whose asset is null, colours the headline, body and button by themeIndex, and
    // finally calls setNativeAd so the ad is registered with the views already filled.
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Theme 1 uses white text and themes 0 and 2 to 5 use bg_color; each theme has its own
        // button drawable, and any other index leaves the defaults from the layout.
        switch (this.themeIndex) {
            case 0:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn1)));
                break;
            case 1:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.White));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.White));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn2)));
                break;
            case 2:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn3)));
                break;
            case 3:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn4)));
                break;
            case 4:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn5)));
                break;
            case 5:
                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color));
                adView.getCallToActionView().setBackground(getResources().getDrawable((R.drawable.keyboard_btn6)));
                break;
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // A missing price uses INVISIBLE rather than GONE, so the price keeps its space in the ad
        // layout.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The advertiser text is filled in when present, but the next line hides the advertiser
        // view in every case.
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Video callbacks are attached only when the ad has video content; onVideoEnd only calls
        // through to the default.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    // Stored through PreferenceStore under INPUT_LANGUAGE: 0 for Arabic, 1 for English.
    public void saveInputLanguage(int inputLanguage)
    {
        PreferenceStore.getInstance(appContext).putInt("INPUT_LANGUAGE", inputLanguage);
    }

    // Drives the RecyclerView suggestion bar; wordChoices and the two flags are only logged. A
    // non-empty list replaces the adapter with a new one after clearing the old one, and an empty
    // or null list, or email mode, hides the bar.
    public void showSuggestions(List<String> suggestions, String[][] wordChoices, boolean autoCommitFirstWord, boolean typedWordValid) {
        System.out.println("completions>> " + suggestions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + autoCommitFirstWord);
        System.out.println("typedWordValid>> " + typedWordValid);
        if ((suggestions != null) && (suggestions.size() > 0)) {
            if (emailMode) {
                hidePredictions();
                return;
            }
            showPredictions();
            if (wordsAdapter != null) {
                wordsAdapter.clear();
            }
            wordsAdapter = new WordsAdapter(suggestions, this, buttonBackground, suggestionColor);
            try {
                predictionList.setAdapter(wordsAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Only shows or hides the framework candidates view depending on whether the list has entries;
    // the words themselves appear in the RecyclerView bar.
    public void showCandidates(List<String> suggestions, String[][] wordChoices, boolean autoCommitFirstWord, boolean typedWordValid) {
        System.out.println("completions>> " + suggestions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + autoCommitFirstWord);
        System.out.println("typedWordValid>> " + typedWordValid);
        if ((suggestions != null) && (suggestions.size() > 0))
            setCandidatesViewShown(true);
        else
            setCandidatesViewShown(false);
    }

    // Called with the adapter position of a tapped word. Unlike pickSuggestion, after committing a
    // CompletionInfo it still runs the composing branch, so with text in the buffer a suggestion
    // is committed as well; ADD_SPACE makes the committed word end with a space.
    public void commitWord(int index)
    {
        if ((this.completionsMode) && (this.completions != null) && (index >= 0) && (index < this.completions.length)) {
            CompletionInfo ci = this.completions[index];
            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);
            if (this.candidatesView != null) {
                this.candidatesView.refresh();
            }
            updateShiftKeyState(getCurrentInputEditorInfo());
        }
        if (this.composing.length() > 0) {
            System.out.println("index " + index);
            this.pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        } else if (this.composing.length() == 0) {
            System.out.println("index " + index);
            this.pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        }
    }

    // A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start the activity;
    // the extra keyed by the mainAct string is passed as false.
    public void openSettings() {
        Intent settingsIntent = new Intent(this, SettingDashboardActivity.class);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.putExtra(getResources().getString(R.string.mainAct), false);
        startActivity(settingsIntent);
    }

    // Sized to the keyboard container at the moment it opens, because the size set in
    // onCreateInputView can be taken before the container has been laid out. Each emoji is
    // committed after the composing text, which replaces the composing span, so "hi" then an emoji
    // gives "hi" followed by the emoji.
    public void showEmojiPopup() {
        emojiPopup.init();
        emojiPopup.setBackgroundDrawable(null);
        emojiPopup.setSize(this.keyboardContainer.getWidth(), this.keyboardContainer.getHeight());
        emojiPopup.show();
        emojiPopup.setEmojiClickListener(new EmojiPalette.EmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                if ((emoji != null)) {
                    if (vibrateOn) {
                        vibrate();
                    }
                    if (soundOn) {
                        playClick(1);
                    }
                    getCurrentInputConnection().commitText(composing + emoji.getText(), 1);
                }
            }
        });
        // The popup's backspace follows the same steps as the delete key in onKey: set English
        // shift from the field's length, then delete only if the field has text, or delete anyway
        // if the text cannot be read.
        emojiPopup.setBackspaceListener(new EmojiPopup.OnBackspaceListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                                                    int length = text.length();
                                                    if (language != 1 || emailMode) {
                                                    } else {
                                                        try {
                                                            if (length > 0)
                                                                keyboardView.setShifted(false);
                                                            else
                                                                keyboardView.setShifted(true);
                                                        } catch (NullPointerException e) {
                                                            keyboardView.setShifted(true);
                                                        } catch (Exception e) {
                                                            keyboardView.setShifted(true);
                                                        }

                                                    }
                                                    if (!text.equals("")) {
                                                        handleDelete(Keyboard.KEYCODE_DELETE);
                                                    }
                                                } catch (Exception e) {
                                                    handleDelete(Keyboard.KEYCODE_DELETE);
                                                }
                                            }
                                        }
        );
        emojiPopup.setPopupListener(new EmojiPopup.PopupStateListener() {
            @Override
            public void onDismissed() {

            }

            @Override
            public void onStateChanged(int state) {

            }
        });

    }

    // Commits composing text, the first recognition result and a space in one call, so the spoken
    // words follow the partly typed word.
    public void commitRecognitionResult(Bundle results)
    {
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        getCurrentInputConnection().commitText(composing + matches.get(0)+" ", 1);
        recognizing=false;
    }

    // The key argument is ignored; every call plays the standard key click at half volume.
    public void playClick(Object key) {
        AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    // Binds the popup's progress view to speechRecognizer, installs a listener that updates the
    // popup's message and commits results, styles the bars, and builds a free-form recognition
    // intent for up to 3 results. English asks for en-US; Arabic asks for ar-SA and first needs a
    // network, without which it shows a toast, marks the popup dismissed and returns before
    // anything is shown.
    public void startSpeech() {
        this.recognitionProgress = voicePopup.recognitionView;
        this.recognitionProgress.setSpeechRecognizer(speechRecognizer);

        this.recognitionProgress.setRecognitionListener(new RecognitionListenerAdapter() {

            @Override
            public void onReadyForSpeech(Bundle params) {
                voicePopup.showProgress();
                if (language == 0)
                    voicePopup.setMessage(false,getResources().getString(R.string.listn_fa));
                else
                    voicePopup.setMessage(false,getResources().getString(R.string.listn));
                recognizing = false;
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                super.onEvent(eventType, params);
            }

            @Override
            public void onError(int error) {
                voicePopup.updateTheme(false);
                if (language == 0)
                    voicePopup.setMessage(true,getResources().getString(R.string.error_recogniz_fa));
                else
                    voicePopup.setMessage(true,getResources().getString(R.string.error_recogniz));
            }

            @Override
            public void onResults(Bundle results) {
                commitRecognitionResult(results);
                // After the first result is committed the listener is removed, so a later callback
                // cannot commit the same text twice; the next startSpeech installs a new one.
                recognitionProgress.setRecognitionListener(null);
                if (language == 0)
                    voicePopup.setMessage(false,getResources().getString(R.string.press_listn_fa));
                else
                    voicePopup.setMessage(false,getResources().getString(R.string.press_listn));
                voicePopup.updateTheme(true);

            }
        });

        // Five bar colours, paired index by index with the five maximum bar heights set below.
        int[] colors = {
                ContextCompat.getColor(this, R.color.bg_color2),
                ContextCompat.getColor(this, R.color.bg_color4),
                ContextCompat.getColor(this, R.color.bg_color5),
                ContextCompat.getColor(this, R.color.bg_color8),
                ContextCompat.getColor(this, R.color.bg_color10)
        };
        recognitionProgress.setColors(colors);
        recognitionProgress.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        recognitionProgress.setCircleRadiusInDp(4);
        recognitionProgress.setSpacingInDp(5);
        recognitionProgress.setIdleStateAmplitudeInDp(4);
        recognitionProgress.setRotationRadiusInDp(10);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,getApplicationContext().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        if (language != 0)
        {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            voicePopup.setMessage(false, getResources().getString(R.string.Eng_message));
        }
        else
        {
            if (!isNetworkAvailable())
            {
                Toast.makeText(appContext,farsiMode ? R.string.net_required_fa : R.string.net_required,Toast.LENGTH_SHORT).show();
                VoicePopup.dismissed = true;
                return;
            }
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-SA");
            voicePopup.setMessage(false, getResources().getString(R.string.farsi_message));
        }
        showVoicePopup();
        speechRecognizer.startListening(recognizerIntent);

        // Stopping before play restarts the animation from its idle state even if a previous run
        // was still going.
        recognitionProgress.stop();
        recognitionProgress.play();
    }

    // Persists English as the input language; feedback is left to the callers, and email mode gets
    // the English email layout.
    public void switchToEnglish(int primaryCode)
    {
        if (this.keyboardView != null)
        {
            if (!emailMode)
                keyboardView.setKeyboard(qwertyEng);
            else
                keyboardView.setKeyboard(engEmail);
            saveInputLanguage(1);
            this.language = 1;
            this.returnToAlpha = false;
        }
    }

    // Gives feedback itself and persists Arabic; email mode gets the Arabic email layout.
    public void switchToArabic(int primaryCode) {
        if ((this.vibrateOn)) {
            vibrate();
        }
        if ((this.soundOn)) {
            playClick((char) primaryCode);
        }
        if ((this.keyboardView != null)) {
            if (emailMode)
                this.keyboardView.setKeyboard(arabicEmail);
            else
                this.keyboardView.setKeyboard(this.qwertyArb);
            saveInputLanguage(0);
            this.language = 0;
        }
    }

    // Feedback is limited to once per 80 ms so a held key does not buzz on every repeat. The
    // parameter is then reused for the buffer length: with "abc" the last letter is removed and
    // completions are recomputed for "ab"; with one letter the buffer is emptied and committing ""
    // replaces the composing span with nothing; with an empty buffer a real DEL key event goes to
    // the editor.
    public void handleDelete(int paramInt)
    {
        if (System.currentTimeMillis() - this.lastDeleteTime > 80L)
        {
            if (this.vibrateOn) {
                vibrate();
            }
            if (this.soundOn) {
                playClick((char)paramInt);
            }
        }
        paramInt = this.composing.length();
        if (paramInt > 1)
        {
            if (!emailMode) {
                showPredictions();
            } else {
                hidePredictions();
            }
            this.composing.delete(paramInt - 1, paramInt);
            updateComposingSuggestions();
        } else if (paramInt > 0)
        {
            this.composing.setLength(0);
            hidePredictions();
            getCurrentInputConnection().commitText("", 0);
            updateSuggestions();
        } else
        {
            sendKey(KeyEvent.KEYCODE_DEL);
        }
        if (!emailMode) {
            updateShiftKeyState(getCurrentInputEditorInfo());
        }
        this.lastDeleteTime = System.currentTimeMillis();
    }

    // Sets the editor's composing text directly without touching the composing buffer; null text
    // is ignored.
    public void setComposing(String text) {
        if(text!=null)
            getCurrentInputConnection().
                    setComposingText(text,1);
    }

    // Types one character: gives feedback and upper-cases it if the shown layout is shifted. With
    // prediction on in a text field outside email mode, letters and digits extend the buffer and
    // refresh suggestions, while any other character first commits the word, the first suggestion
    // if auto-complete is on and the raw text if not, and is then committed itself. Otherwise the
    // character is committed at once.
    public void onLetter(int primaryCode)
    {

        if (vibrateOn) {
            vibrate();
        }
        if (soundOn) {
            playClick((char)primaryCode);
        }

        if ((isInputViewShown()) && (this.keyboardView.isShifted())) {
            primaryCode = Character.toUpperCase(primaryCode);
        }
        if (predictionEnabled)
            try {
                if ((!numericInput) && (!emailMode)) {
                    if ((this.composing.length() > 0) && (!emailMode)) {
                        showPredictions();
                    } else {
                        hidePredictions();
                    }
                    if (isLetterOrDigit(primaryCode)) {
                        this.composing.append((char) primaryCode);
                        try {
                            updateComposingSuggestions();
                        } catch (NullPointerException en) {
                            en.printStackTrace();

                        }
                    } else {
                        if ((this.autoComplete)) {
                            commitSuggestion(getCurrentInputConnection(), 0);
                        } else {
                            getCurrentInputConnection().commitText(this.composing, 1);
                        }
                        commitCodePoint(primaryCode);
                    }
                } else
                    commitCodePoint(primaryCode);
            } catch (Exception e) {
                e.printStackTrace();

            }
        else {
            commitCodePoint(primaryCode);
        }
        if (!emailMode) {
            updateShiftKeyState(getCurrentInputEditorInfo());
        }
    }

    // Vibrates for 70 ms, using a VibrationEffect on API 26 and later and the older millisecond
    // call below that.
    @SuppressLint("MissingPermission")
    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(
                    70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);

        }
    }

    // Outside fullscreen the content inset is set to the visible inset, so the app's content stops
    // where the visible keyboard area starts.
    @Override
    public void onComputeInsets(Insets outInsets) {
        if (!isFullscreenMode()) {

            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
        super.onComputeInsets(outInsets);
    }

    // Closes both popups before the layout changes; a NullPointerException, raised when a popup
    // has not been created yet, is ignored. Outside email mode the composing text is committed so
    // it is kept across the relayout.
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        try {
            if (emojiPopup.isShowing())
            {
                emojiPopup.dismiss();
            }
            if (voicePopup.isShowing())
            {
                voicePopup.dismiss();
            }
        }
        catch (NullPointerException ex) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        InputConnection ic = getCurrentInputConnection();
        if (this.composing.length() <= 0)
        {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (!this.emailMode)
        {
            showPredictions();
            if (ic != null) {
                ic.commitText(this.composing, 1);
            }

        }
        else
        {
            hidePredictions();
        }
        super.onConfigurationChanged(newConfig);
    }


    // Order matters: appContext must be set before PreferenceStore is used, and speechRecognizer
    // must exist before its listener is set. The dictionary is loaded once here from the raw dict
    // resource, and instance is published for other classes.
    @Override
    @SuppressLint({"NewApi"})
    public void onCreate()
    {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        farsiMode = prefs.getBoolean(getResources().getString(R.string.language_en), false);
        appContext = getApplicationContext();
        PreferenceStore.getInstance(appContext).registerListener(this);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        SpeechRecognizer.createSpeechRecognizer(this);

        speechRecognizer.setRecognitionListener(new SpeechListener());
        this.vibrator = ((Vibrator)getSystemService(VIBRATOR_SERVICE));
        this.wordSeparators = getResources().getString(R.string.word_separators);
        this.specialSeparators = getResources().getString(R.string.special_separators);
        instance = this;
        dictionary = DictionaryModelf.getInstance(getResources().openRawResource(R.raw.dict));
        COMMON_WORDS.add("the");
        COMMON_WORDS.add("of");
        COMMON_WORDS.add("and");
        COMMON_WORDS.add("to");
        COMMON_WORDS.add("in");
        COMMON_WORDS.add("for");
        COMMON_WORDS.add("is");
        COMMON_WORDS.add("on");
        COMMON_WORDS.add("that");
        COMMON_WORDS.add("by");
        COMMON_WORDS.add("with");
        COMMON_WORDS.add("this");
        COMMON_WORDS.add("i");
    }

    // Builds the words bar holding a CandidatesView that calls back into this service, picks the
    // button drawable for themeIndex and applies it to languageButton. It relies on
    // languageButton, which onCreateInputView looks up before calling this; a themeIndex outside 0
    // to 5 throws IllegalStateException.
    @Override
    public View onCreateCandidatesView() {
        LinearLayout wordsBar = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.mylayout,
                        null).findViewById(R.id.wordsbar);
        this.candidatesView = new CandidatesView(this);
        this.candidatesView.setService(this);
        if ((this.composing.length() > 0) && (!this.emailMode)) {
            showPredictions();
        } else {
            hidePredictions();
        }
        Drawable drawable=null;
        switch (themeIndex) {
            case 0:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn1);
                break;
            case 1:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn2);

                break;
            case 2:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn3);
                break;
            case 3:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn4);
                break;
            case 4:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn5);
                break;
            case 5:
                drawable=getResources().getDrawable(R.drawable.keyboard_btn6);
                EmojiTheme.current = themeIndex;
                break;
            default:throw new IllegalStateException("Unexpected value: " + themeIndex);
        }
        buttonBackground=drawable;
        suggestionColor=getResources().getColor(R.color.bg_color);
        EmojiTheme.current = themeIndex;
        try {
            languageButton.setBackground(buttonBackground);
        }catch (NullPointerException ex)
        {

        }
        languageButton.setTextColor(suggestionColor);

        // The bar takes the full width and half of the layout weight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        wordsBar.setLayoutParams(params);

        wordsBar.addView(this.candidatesView);

        return wordsBar;
    }

    // Inflates the layout for the theme stored in PreferenceStore; every theme layout must provide
    // the same view ids, because everything after the switch looks them up the same way. A theme
    // outside 0 to 5 leaves keyboardView null. Afterwards it loads preferences, sets the starting
    // layout, builds the candidates view, popups and ad, and wires the toolbar buttons.
    @Override
    @SuppressLint({"InflateParams"})
    public View onCreateInputView()
    {
        this.keyboardView = null;
        themeIndex=PreferenceStore.getInstance(appContext).getInt(AppConstantsKt.getSelectedThemeKey());
        switch (themeIndex) {
            case 0:
                inputLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.input, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
                break;
            case 1:
                inputLayout = ((LinearLayout)getLayoutInflater().inflate(R.layout.input_1, null));
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
                break;
            case 2:
                inputLayout =((LinearLayout)getLayoutInflater().inflate(R.layout.input_2, null));
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
                break;
            case 3:
                inputLayout =( (LinearLayout)getLayoutInflater().inflate(R.layout.input_3, null));
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
                break;
            case 4:
                inputLayout = ((LinearLayout)getLayoutInflater().inflate(R.layout.input_4, null));
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
                break;
            case 5:
                inputLayout = ((LinearLayout)getLayoutInflater().inflate(R.layout.input_5, null));
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                adLabel=inputLayout.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color));

                break;
        }


        this.keyboardView.setOnKeyboardActionListener(this);
        loadFeedbackPrefs();
        loadKeyPreviewPref();
        loadAutoCompletePref();
        loadPredictionPref();
        this.languageButton = this.keyboardContainer.findViewById(R.id.btn_switch_language);
        this.predictionList=this.keyboardContainer.findViewById(R.id.prediction);
        predictionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        suggestions=new ArrayList<>();
        topButtons=this.keyboardContainer.findViewById(R.id.buttons_top);
        updateLanguageKeyboard();
        setCandidatesView(onCreateCandidatesView());
        // Previews stay off until onPress turns them on for a key.
        this.keyboardView.setPreviewEnabled(false);
        this.adView = ((UnifiedNativeAdView)getLayoutInflater().inflate(R.layout.ad_unified_above_kb, null));
        if (language==0)
            voicePopup=new VoicePopup(this.keyboardView,this,themeIndex,"Urdu");
        else
            voicePopup=new VoicePopup(this.keyboardView,this,themeIndex,"English");
        voicePopup.watchKeyboardHeight();
        voicePopup.setDimensions(LinearLayout.LayoutParams.MATCH_PARENT, this.keyboardView.getKeyboard().getHeight());
        emojiPopup = new EmojiPopup(this.keyboardView, this);
        emojiPopup.init();
        // Before the first layout pass the container height is usually 0, which is why
        // showEmojiPopup sets the size again when the popup opens.
        emojiPopup.setSize(LinearLayout.LayoutParams.MATCH_PARENT, this.keyboardContainer.getHeight());
        setupAdView();

        this.settingsButton = this.keyboardContainer.findViewById(R.id.btn_settings);
        menuLayout=this.keyboardContainer.findViewById(R.id.menuee);
        this.settingsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Opening settings also closes the voice popup if it is open, so it is not left
                // behind the settings screen.
                openSettings();
                if (!VoicePopup.dismissed)
                {
                    voicePopup.closeAndReset();
                    recognizing=false;
                    voicePopup.dismiss();
                    VoicePopup.dismissed=true;
                }

            }
        });
        this.micButton = this.keyboardContainer.findViewById(R.id.mic);
        this.micButton.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint({"LongLogTag"})
            public void onClick(View view)
            {
                // The mic button toggles: with the popup open it only closes it. Without the
                // record audio permission it opens the permission activity with call=service and
                // stops; a new recognition starts only when none is running and recognition is
                // available on the device.
                if (!VoicePopup.dismissed) {
                    voicePopup.dismiss();
                    VoicePopup.dismissed = true;
                } else {
                    if (!PermissionsKt.hasPermissions(appContext, Manifest.permission.RECORD_AUDIO)) {
                        Intent permissionIntent = new Intent(InputMethodService.this, PermissonActivity.class);
                        permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        permissionIntent.putExtra("call", "service");
                        startActivity(permissionIntent);
                        return;
                    }
                    if (!recognizing)
                    {
                        try
                        {
                            if (recognitionAvailable)
                            {
                                VoicePopup.dismissed = false;
                                startSpeech();
                            }
                            else
                            {
                                Toast.makeText(
                                        appContext,
                                        farsiMode ? R.string.not_supported_fa : R.string.not_supported
                                        , Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (ActivityNotFoundException n)
                        {
                            Toast.makeText(getApplicationContext(), farsiMode ? R.string.not_supported_fa : R.string.not_supported, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        this.emojiButton = this.keyboardContainer.findViewById(R.id.btn_insert_emoticon);
        this.emojiButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Voice input is stopped and marked dismissed before the emoji popup opens, so the
                // two popups do not compete.
                if (!VoicePopup.dismissed)
                {
                    voicePopup.closeAndReset();
                    recognizing=false;
                    speechRecognizer.stopListening();
                    recognitionProgress.stop();
                    VoicePopup.dismissed=true;
                }
                showEmojiPopup();
            }
        });
        this.themeButton = this.keyboardContainer.findViewById(R.id.btn_theme);
        this.themeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                if (!VoicePopup.dismissed)
                {
                    voicePopup.closeAndReset();
                    recognizing=false;
                    voicePopup.dismiss();
                    VoicePopup.dismissed=true;
                }
                Intent dashboardIntent = new Intent(getApplicationContext(), SettingDashboardActivity.class);
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dashboardIntent);
            }
        });
        languageButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The language button does nothing in numeric and email fields; while the voice
                // popup is open, the first press only closes it, and the next press switches
                // language and relabels the button with the other language.
                if (!numericInput)
                {
                    if (emailMode)
                    {
                    }
                    else if (!VoicePopup.dismissed)
                    {
                        voicePopup.closeAndReset();
                        recognizing=false;
                        voicePopup.dismiss();
                        VoicePopup.dismissed=true;
                    }
                    else
                    {
                        if (language == 1)
                        {
                            switchToArabic(-14);
                            languageButton.setText(R.string.eng_ime);
                        }
                        else
                        {
                            if (vibrateOn) {
                                vibrate();
                            }
                            if (soundOn) {
                                playClick(65521);
                            }
                            switchToEnglish(-15);
                            languageButton.setText(R.string.label_arabic);
                        }
                    }
                }
            }
        });
        return this.inputLayout;
    }

    @Override
    public void onDestroy() {

        // Releases the recognizer created in onCreate before the service goes away.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    // Used only in completions mode: stores the editor's array for pickSuggestion and commitWord
    // to index, and shows the texts of the non-null entries. Because null entries are skipped, a
    // text's position can differ from its index in the stored array.
    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (this.completionsMode) {
            this.completions = completions;
            if (completions == null) {
                this.showCandidates(null, null, false, false);
            } else {
                ArrayList<String> completionTexts = new ArrayList<>();
                int i = 0;
                while (i < completions.length) {
                    CompletionInfo ci = completions[i];
                    if (ci != null) {
                        completionTexts.add(ci.getText().toString());
                    }
                    i += 1;
                }
                this.showCandidates(completionTexts, null, true, true);
            }
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The buffer is emptied first, so the check below always takes its second branch: the
        // candidates view is hidden and numericInput is left true until the next onStartInput sets
        // it from the input class.
        this.composing.setLength(0);
        updateCandidates();
        if (composing.length() > 0) {
            setCandidatesViewShown(true);
            this.numericInput = false;
        } else {
            setCandidatesViewShown(false);
            this.numericInput = true;
        }
        this.currentKeyboard = this.qwertyArb;
        if (this.keyboardView != null) {
            this.keyboardView.closing();
        }
    }

    // The first call always builds, because qwertyArb is still null; later calls rebuild every
    // layout only when getMaxWidth has changed. symbolsArabicAlt is built from the same XML as
    // symbolsArabic2 but is a separate instance, so reference comparisons tell them apart.
    @Override
    public void onInitializeInterface() {
        if (this.qwertyArb != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == this.lastMaxWidth) {
                return;
            }
            this.lastMaxWidth = displayWidth;
        }
        this.qwertyArb = new KeyboardLayout(this, R.xml.qwerty_arb);
        arabicEmail = new KeyboardLayout(this, R.xml.arabic_email);
        this.qwertyArbCaps = new KeyboardLayout(this, R.xml.qwerty_arb_c);
        this.arabicEmail2 = new KeyboardLayout(this, R.xml.arabic_email2);
        this.symbolsArabic = new KeyboardLayout(this, R.xml.symbols_arabic);
        this.symbolsArabic2 = new KeyboardLayout(this, R.xml.symbols_arabic2);
        urduSymbols =new KeyboardLayout(this, R.xml.urdu_symbols);
        this.symbolsEng = new KeyboardLayout(this, R.xml.symbols_eng);
        this.symbolsEng2 = new KeyboardLayout(this, R.xml.symbols_eng2);
        this.keypadNum = new KeyboardLayout(this, R.xml.keypad_num);
        this.qwertyEng = new KeyboardLayout(this, R.xml.qwerty_eng);
        engEmail = new KeyboardLayout(this, R.xml.eng_email);
        this.qwertyEngCaps = new KeyboardLayout(this, R.xml.qwerty_eng_c);
        engCEmail = new KeyboardLayout(this, R.xml.eng_c_email);
        this.qwertyEngShift = new KeyboardLayout(this, R.xml.qwerty_eng_shift);
        engShiftEmail = new KeyboardLayout(this, R.xml.eng_shift_email);
        this.emojiKeyboard = new KeyboardLayout(this, R.xml.qwerty_emoji);
        this.symbolsArabicAlt = new KeyboardLayout(this, R.xml.symbols_arabic2);
    }

    // Dispatches every code from the key view. Separators are checked first, so a code listed in
    // the separator string takes that path before the enter, delete and command checks; negative
    // codes then select layout switches, snippets and screens, and anything else is typed as a
    // character through onLetter.
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        if (isWordSeparator(primaryCode)) {
            if (isSpecialSeparator(primaryCode)) {
                onLetter(primaryCode);
            } else {
                if (vibrateOn) {
                    vibrate();
                }
                if (soundOn) {
                    playClick((char) primaryCode);
                }
                // Ends the word before the separator is sent; with composing "hel", auto-complete
                // on and "hello" first in the list, a space gives "hello" then " ".
                commitTyped(getCurrentInputConnection());
                sendKeyOrCommit(primaryCode);
                updateShiftKeyState(getCurrentInputEditorInfo());
            }
        } else if (primaryCode == 10) {
            handleEnter(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {

            try {
                String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                int length = text.length();
                // In English outside email mode the layout is shifted when the field is empty and
                // unshifted otherwise, so deleting back to an empty field brings the capital back.
                if (language != 1 || emailMode) {
                } else {
                    if (length > 0) {
                        try {
                            keyboardView.setShifted(false);
                        } catch (Exception e) {
                            keyboardView.setShifted(true);
                        }
                    } else
                        keyboardView.setShifted(true);
                }
                // Deletion happens only when the field has text; an empty email field is unshifted
                // instead, and a failure to read the text falls back to handleDelete.
                if (!text.equals("")) {
                    handleDelete(primaryCode);
                } else if ((emailMode)) {
                    keyboardView.setShifted(false);

                }
            } catch (Exception e) {
                handleDelete(primaryCode);

            }
        } else if (primaryCode == -46) {
            insertDotCom(primaryCode);
        } else if (primaryCode == -47) {
            insertDotGov(primaryCode);
        } else if (primaryCode == -48) {
            insertDotGoUs(primaryCode);
        } else if (primaryCode == -49) {
            insertDotEdu(primaryCode);
        } else if (primaryCode == -50) {
            insertDotOrUs(primaryCode);
        } else if (primaryCode == -51) {
            insertDotOrg(primaryCode);
        } else if (primaryCode == -52) {
            insertDotCoUs(primaryCode);
        } else if (primaryCode == -53) {
            insertDotNet(primaryCode);
        } else if (primaryCode == -54) {
            insertDotUs(primaryCode);
        } else if (primaryCode == -101) {
            revertArabicCaps(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            handleModeChange(primaryCode);
        } else if (primaryCode == -11) {
            showEnglishShiftKeyboard(primaryCode);
        } else if (primaryCode == -12) {
            resetEnglishKeyboard(primaryCode);
        } else if (primaryCode == -15) {
            if (this.vibrateOn) {
                vibrate();
            }
            if (this.soundOn) {
                playClick((char) primaryCode);
            }
            switchToEnglish(-15);
        } else if (primaryCode == -14) {
            switchToArabic(primaryCode);
        } else if (primaryCode == -100) {
            handleArabicShift(primaryCode);
        } else if (primaryCode == -200) {
            showEnglishSymbols(primaryCode);
        } else if (primaryCode == -800) {
            showUrduSymbols(primaryCode);
        } else if (primaryCode == -300) {
            showEmojiKeyboard(primaryCode);
        } else if ((primaryCode == -402) || (primaryCode == -301)) {
            showSymbolsArabicAlt();
        } else if (primaryCode == -16) {
            openSettings();
        } else if (primaryCode == -999) {
            showEmojiPopup();
        } else if (primaryCode == -17) {
            Intent intent = new Intent(getApplicationContext(), SettingDashboardActivity.class);
            startActivity(intent);
        } else {
            // Codes 65 to 90 are the capitals 'A' to 'Z'; unless autoCaps is set, the English
            // layout is reset first so a one-shot shift ends with this letter.
            if ((primaryCode >= 65) && (primaryCode <= 90)) {
                if (!autoCaps)
                    resetEnglishKeyboard(primaryCode);
            }
            if (returnToAlpha) {
                returnToArabicAlpha();
            }
            onLetter(primaryCode);
        }
    }


    // Handles hardware keys: back first lets the key view close its own popup, enter returns false
    // so it goes to the app unhandled, and delete with a composing word runs the soft delete path.
    // Other keys, when prediction is on, become characters through translateKeyDown.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((event.getRepeatCount() == 0) && (this.keyboardView != null) && (this.keyboardView.handleBack())) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if ((this.composing.length() > 0) && (!this.emailMode)) {
                    showPredictions();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                hidePredictions();
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android" as key events.
                if (((event.getMetaState() & KeyEvent.META_ALT_ON) != 0))
                {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKey(KeyEvent.KEYCODE_A);
                        sendKey(KeyEvent.KEYCODE_N);
                        sendKey(KeyEvent.KEYCODE_D);
                        sendKey(KeyEvent.KEYCODE_R);
                        sendKey(KeyEvent.KEYCODE_O);
                        sendKey(KeyEvent.KEYCODE_I);
                        sendKey(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                break;
        }
        if (this.predictionEnabled) {
            if (translateKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Applies the same routing as onKeyDown to long presses, passing anything not handled to the
    // default long-press handling.
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    if ((this.keyboardView != null) && (this.keyboardView.handleBack())) {
                        return true;
                    }
                }
                return super.onKeyLongPress(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if ((this.composing.length() > 0) && (!this.emailMode)) {
                    showPredictions();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                hidePredictions();
                return super.onKeyLongPress(keyCode, event);
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types the word "android" as key events.
                if (((event.getMetaState() & KeyEvent.META_ALT_ON) != 0))
                {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKey(KeyEvent.KEYCODE_A);
                        sendKey(KeyEvent.KEYCODE_N);
                        sendKey(KeyEvent.KEYCODE_D);
                        sendKey(KeyEvent.KEYCODE_R);
                        sendKey(KeyEvent.KEYCODE_O);
                        sendKey(KeyEvent.KEYCODE_I);
                        sendKey(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                break;
        }
        if (predictionEnabled) {
            if (translateKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    // Lets MetaKeyKeyListener release or advance shift and alt state on key up, which
    // translateKeyDown reads on the next key down.
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (this.predictionEnabled) {
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    // Shift, mode change, the layout and language switch codes, settings, enter and space never
    // show a preview; every other key shows one only when the key preview preference is on, and
    // onRelease turns previews off again.
    public void onPress(int primaryCode)
    {
        switch (primaryCode)
        {
            case -1:
            case -2:
            case -11:
            case -12:
            case -14:
            case -17:
            case -15:
            case 10:
            case 32:
            case -100:
            case -200:
            case -16:
                keyboardView.setPreviewEnabled(false);
                break;
            default:
                try {
                    if (this.keyPreview)
                        this.keyboardView.setPreviewEnabled(true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void onRelease(int primaryCode)
    {
        keyboardView.setPreviewEnabled(false);
    }

    // Reloads all four preference groups whatever key changed.
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        loadFeedbackPrefs();
        loadKeyPreviewPref();
        loadAutoCompletePref();
        loadPredictionPref();
    }

    // Resets the buffer, completions and, unless restarting, meta state, then picks mode and
    // layout from the input class. Text fields read the prediction preference, enter email mode
    // and English for email addresses, enable completions mode only for auto-complete fields in
    // fullscreen, and set shift; number, phone and date fields get the keypad. In the default
    // branch emailMode keeps its previous value.
    public void onStartInput(EditorInfo editorInfo, boolean restarting)
    {
        super.onStartInput(editorInfo, restarting);
        this.editorInfo = editorInfo;
        this.composing.setLength(0);
        updateCandidates();
        // restarting is true when the same editor restarts input, and meta key state then carries
        // over.
        if (!restarting) {
            this.metaState = 0L;
        }
        this.predictionEnabled = true;

        this.completionsMode = false;
        this.completions = null;
        switch (this.editorInfo.inputType & InputType.TYPE_MASK_CLASS)
        {
            case InputType.TYPE_CLASS_TEXT:
                this.numericInput = false;
                hidePredictions();
                this.currentKeyboard = this.language == 0 ? qwertyArb : qwertyEng;
                loadPredictionPref();
                this.inputVariation = this.editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
                if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    // switchToEnglish stores language 1, so later fields also start in English;
                    // the layout it sets is chosen before emailMode becomes true, and
                    // onStartInputView's updateLanguageKeyboard then sets the English email
                    // layout.
                    switchToEnglish(-15);
                    this.emailMode = true;
                } else {
                    this.emailMode = false;
                }
                if ((this.editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    this.completionsMode = isFullscreenMode();
                }
                if (this.inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    applyShiftState(this.editorInfo, false);
                } else {
                    updateShiftKeyState(this.editorInfo);
                }
                break;
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
            case InputType.TYPE_CLASS_DATETIME:
                this.numericInput = true;
                this.currentKeyboard = this.keypadNum;
                break;
            case 33:
            case 209:
                this.currentKeyboard = this.language == 0 ? arabicEmail : engEmail;
                this.emailMode = true;
                break;
            default:
                this.numericInput = false;
                hidePredictions();
                if (this.language == 0)
                {
                    if (this.emailMode) {
                        currentKeyboard = arabicEmail;
                    } else {
                        currentKeyboard = qwertyArb;
                    }
                } else {
                    if (this.emailMode) {
                        currentKeyboard = engEmail;
                    } else {
                        currentKeyboard = qwertyEng;
                    }
                }
                try {
                    updateShiftKeyState(this.editorInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Passes the editor's imeOptions to the chosen layout's load method.
        this.currentKeyboard.load(getResources(), this.editorInfo.imeOptions);
    }

    // Closes any open popup, then rebuilds the input view for each new input so a theme picked in
    // settings takes effect the next time the keyboard opens.
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting)
    {
        int selectedTheme;
        super.onStartInputView(attribute, restarting);
        this.editorInfo = attribute;
        if (this.emojiPopup.isShowing()) {
            this.emojiPopup.dismiss();
        }
        if (this.voicePopup.isShowing()) {
            this.voicePopup.dismiss();
        }
        updateLanguageKeyboard();
        this.keyboardContainer.removeAllViews();
        selectedTheme = PreferenceStore.getInstance(appContext).getInt(AppConstantsKt.getSelectedThemeKey());


        switch (selectedTheme) {
            case 0:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);

                break;
            case 1:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                break;
            case 2:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                break;
            case 3:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);

                break;
            case 4:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);

                break;
            case 5:
                inputLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                this.keyboardContainer = inputLayout.findViewById(R.id.mainLayout);
                this.keyboardView = this.keyboardContainer.findViewById(R.id.urduSimple);
                break;
        }
        // onCreateInputView reads the theme again, reinflates and rewires every view and sets the
        // starting layout, and setInputView installs the result in place of the old view.
        setInputView(onCreateInputView());
        this.keyboardView.closing();
    }

    // Wraps the commit of the pending word and the inserted text in one batch edit, so the editor
    // applies both as a single change; composing "mail" followed by -46 gives "mail.com", or the
    // first suggestion plus ".com" when auto-complete is on.
    @Override
    public void onText(CharSequence text)
    {
        if (vibrateOn) {
            vibrate();
        }
        if (soundOn) {
            playClick(1);
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic != null)
        {
            ic.beginBatchEdit();
            commitTyped(ic);
            ic.commitText(text, 1);
            ic.endBatchEdit();
            updateShiftKeyState(getCurrentInputEditorInfo());
        }
    }

    // Does nothing while both prediction and auto-complete are off. If the cursor leaves the end
    // of the composing span, for example candidatesEnd is 5 and the user taps at position 2, the
    // word is abandoned: the buffer is cleared and finishComposingText keeps the text already in
    // the editor as it is. A cursor still at the end keeps the list, and an empty buffer hides it.
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd)
    {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        try
        {
            if ((!this.predictionEnabled) && (!this.autoComplete)) {
                return;
            }
            if ((this.composing.length() > 0) && ((newSelStart != candidatesEnd) || (newSelEnd != candidatesEnd))) {
                if (!this.emailMode) {
                    showPredictions();
                    this.composing.setLength(0);
                    updateSuggestions();
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.finishComposingText();
                    }
                    return;
                }
            } else if (this.composing.length() != 0) {
                return;
            }
            hidePredictions();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Swipe gestures reuse the key paths: down closes the keyboard, left deletes, and right picks
    // the first completion only in completions mode.
    public void swipeDown()
    {
        handleClose();
    }

    public void swipeLeft()
    {
        handleDelete(Keyboard.KEYCODE_DELETE);
    }

    public void swipeRight()
    {
        if (this.completionsMode)
            pickDefaultSuggestion();
    }

    public void swipeUp()
    {
    }

    // Keeps the list it is given rather than a copy, so clear empties the caller's list as well;
    // the context and drawable arguments are not stored.
    public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordViewHolder> {

        private List<String> words;
        private int textColor;


        WordsAdapter(List<String> words, Context context, Drawable drawable, int textColor) {
            this.words = words;
            this.textColor = textColor;
        }

        @Override
        public WordsAdapter.WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WordViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_country,
                            parent, false));
        }

        @Override
        public void onBindViewHolder(WordsAdapter.WordViewHolder holder, int position) {
            // Each row gets the theme's text colour before its word is set, since recycled rows
            // may come from an earlier adapter.
            holder.wordView.setTextColor(this.textColor);
            holder.wordView.setText(words.get(position));
        }

        @Override
        public int getItemCount() {
            return this.words.size();
        }

        public void clear() {
            this.words.clear();
            notifyDataSetChanged();
        }

        /**
         * A tap sets wordChosen and commits by the row's adapter position, which commitWord uses
         * as an index into suggestions or the stored completions.
         */
        class WordViewHolder extends RecyclerView.ViewHolder {
            TextView wordView;

            WordViewHolder(View itemView) {
                super(itemView);
                wordView = itemView.findViewById(R.id.words);
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wordChosen = true;
                        commitWord(WordViewHolder.this.getAdapterPosition());
                    }
                });
            }
        }
    }

}
