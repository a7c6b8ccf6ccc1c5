/*
 * Builds and shows one full-width dialog at a time from a caller-supplied view. The dialog, its
 * context and the single manager live in static fields shared by every caller. Callers go through
 * Companion.init, which stores the context and either creates the manager or dismisses a dialog
 * still showing, and then call createDialog and show on the returned manager. Each createDialog
 * call replaces the stored dialog, so getDialog and dismissDialog only ever see the latest one.
 */
package com.my.photo.arabickeyboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.my.photo.arabickeyboard.IM.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * layout params (height and width set krn lai
 * A reusable Dialog Singleton Class
 *
 * **/
public final class DialogManager {

    /**
     * Created lazily by Companion.init on its first call and reused by every later init call.
     */
    private static DialogManager instance;
    /**
     * Overwritten on each createDialog call; Companion.init dismisses it if it is still showing.
     */
    private static Dialog dialog;
    /**
     * Replaced on every init call; createDialog builds its Dialog from it and fails its not-null
     * check if init never ran.
     */
    private static Context context;
    private DialogManager() {
        // use init method to create an instance of DialogManager
        // and createDialog()
        //then dialog show ;
    }

    /**
     * Marker overload that only delegates to the private constructor.
     */
    public DialogManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds init, the entry point that prepares the shared manager before createDialog is used.
     */
    public static final Companion companion = new Companion(null);

    public static final Dialog getDialog() {
        return dialog;
    }

    public static final DialogManager getInstance() {
        return instance;
    }

    public static final void setContext(Context context) {
        DialogManager.context = context;
    }

    public static final void setInstance(DialogManager manager) {
        instance = manager;
    }

    /**
     * Does nothing when no dialog was ever created or when the current one is already hidden.
     */
    public final void dismissDialog() {
        Dialog current = dialog;
        if (current != null) {
            Intrinsics.checkNotNull(current);
            if (current.isShowing()) {
                current = dialog;
                Intrinsics.checkNotNull(current);
                current.dismiss();
            }

        }
    }

    /**
     * Precondition: init has stored a context and view is not null, otherwise the Intrinsics
     * checks throw. Steps are a new untitled Dialog, the content view, a MATCH_PARENT by
     * WRAP_CONTENT layout, a transparent background, the cancelable flag and then the
     * dialogueStyle window animations. It returns the shared instance so show can be chained.
     */
    public final DialogManager createDialog(View view, boolean cancelableOutside) {
        Context currentContext = context;
        Intrinsics.checkNotNull(currentContext);
        dialog = new Dialog(currentContext);
        Dialog current = dialog;
        Intrinsics.checkNotNull(current);
        current.requestWindowFeature(Window.FEATURE_NO_TITLE);
        current = dialog;
        Intrinsics.checkNotNull(current);
        Intrinsics.checkNotNull(view);
        current.setContentView(view);
        current = dialog;
        Intrinsics.checkNotNull(current);
        Window window = current.getWindow();
        Intrinsics.checkNotNull(window);
        // Full width, with height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        current = dialog;
        Intrinsics.checkNotNull(current);
        Window backgroundWindow = current.getWindow();
        if (backgroundWindow != null) {
            // Fully transparent, so only the view's own background shows.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        current = dialog;
        Intrinsics.checkNotNull(current);
        current.setCancelable(cancelableOutside);
        // ethe animations lia rha and update krn lai
        current = dialog;
        Intrinsics.checkNotNull(current);
        window = current.getWindow();
        Intrinsics.checkNotNull(window);
        Intrinsics.checkNotNullExpressionValue(window, "dialog!!.window!!");
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Assigned on the window attributes before show is called.
        attributes.windowAnimations = R.style.dialogueStyle;
        return instance;
    }

    /**
     * Throws if createDialog has not run yet; returns the same static dialog it just showed.
     */
    public final Dialog show() {
        Dialog current = dialog;
        Intrinsics.checkNotNull(current);
        current.show();
        return dialog;
    }

   public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Dialog getDialog() {
            return DialogManager.getDialog();
        }

        /**
         * Always stores the new context first. On the first call it creates the manager. On later
         * calls it keeps the manager and dismisses any stored dialog that is still showing, so the
         * next createDialog starts from a hidden one. Returns the shared manager.
         */
        public final DialogManager init(Context context) {
            DialogManager.setContext(context);
            if ( DialogManager.getInstance() == null) {
                DialogManager.setInstance( new DialogManager());
            }else if( getDialog()!=null){
                Dialog current = getDialog();
                Intrinsics.checkNotNull(current);
                if (current.isShowing()) {
                    Dialog showing = getDialog();
                    Intrinsics.checkNotNull(showing);
                    showing.dismiss();
                }
            }
            return DialogManager.getInstance();
        }
    }
}
