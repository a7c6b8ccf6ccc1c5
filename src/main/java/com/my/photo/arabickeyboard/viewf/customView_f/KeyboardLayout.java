/*
 * Extends the framework Keyboard so it remembers the enter key while the XML is parsed, then
 * relabels that key for a given editor. The Keyboard constructor's parsing calls createKeyFromXml
 * once per key, so enterKey is set before load can run. load can then be called again with each
 * field's imeOptions.
 */
package com.my.photo.arabickeyboard.viewf.customView_f;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * A keyboard page whose enter key (code 10) is labelled with the editor's action.
 */
public class KeyboardLayout extends Keyboard {

    private Key enterKey;
    private CharSequence enterLabel;

    public KeyboardLayout(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // This runs during super's constructor, before this class's own field setup. The two
        // fields have no initialisers, so the values set here are not overwritten afterwards.
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        // If a page has several keys with code 10, the last one parsed wins and only that key gets
        // relabelled.
        if (key.codes[0] == 10) {
            enterKey = key;
            // The XML label is saved so the default case can restore it after an action label was
            // shown for an earlier field.
            enterLabel = key.label;
        }
        return key;
    }

    /**
     * Labels the enter key for the editor's action. The mask is the one the service's handleEnter
     * uses, so a field with the no-enter-action flag keeps the plain enter key.
     */
    public void load(Resources res, int options) {
        // A page with no code-10 key is left unchanged.
        if (enterKey == null) {
            return;
        }
        // The no-enter-action flag is kept in the masked value, so a flagged field never equals an
        // action constant. For example, IME_ACTION_SEARCH (3) with the flag becomes 3 | 0x40000000
        // and falls through to default.
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                enterKey.label = "Go";
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                enterKey.label = "Search";
                break;
            case EditorInfo.IME_ACTION_SEND:
                enterKey.label = "Send";
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKey.label = "Next";
                break;
            case EditorInfo.IME_ACTION_DONE:
                enterKey.label = "Done";
                break;
            // IME_ACTION_NONE, UNSPECIFIED and PREVIOUS also land here and show the XML label.
            default:
                enterKey.label = enterLabel;
                break;
        }
        // The icon is cleared in every case, so even the restored label shows as text rather than
        // any icon from the XML.
        enterKey.icon = null;
    }
}
