/*
 * A view the service can set as its candidates view that always measures to nothing; refresh only
 * asks for a redraw.
 */
package com.my.photo.arabickeyboard.viewf.customView_f;

import android.content.Context;
import android.view.View;

import com.my.photo.arabickeyboard.servicef.InputMethodService;

/**
 * The candidates strip that the service puts in its candidates view. The suggestions show in the
 * keyboard's own prediction row, so it draws nothing and takes no room.
 */
public class CandidatesView extends View {

    public CandidatesView(Context context) {
        super(context);
    }

    public void setService(InputMethodService service) {
    }

    public void refresh() {
        // invalidate only schedules a draw, and at zero size nothing shows.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are ignored, so the view stays 0 by 0 even under an EXACTLY spec or fixed
        // layout params.
        setMeasuredDimension(0, 0);
    }
}
