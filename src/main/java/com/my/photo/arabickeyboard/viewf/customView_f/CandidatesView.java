package com.my.photo.arabickeyboard.viewf.customView_f;

import android.content.Context;
import android.view.View;

import com.my.photo.arabickeyboard.servicef.InputMethodService;

/**
 * The candidates strip that the service puts in its candidates view.
 */
public class CandidatesView extends View {

    private InputMethodService service;

    public CandidatesView(Context context) {
        super(context);
    }

    public void setService(InputMethodService service) {
        this.service = service;
    }

    public void refresh() {
        invalidate();
    }
}
