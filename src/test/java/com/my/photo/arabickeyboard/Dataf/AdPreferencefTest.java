/*
 * Checks under Robolectric that the row AdPreferencef builds ends up with its ad placeholder gone,
 * because no ad fills in this environment.
 */
package com.my.photo.arabickeyboard.Dataf;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPreferencefTest {

    @Test
    public void rowRequestsAnAdAndHidesItsPlaceholderOnNoFill() {
        Context context = RuntimeEnvironment.getApplication();
        // A null convert view makes getView build a fresh row, and a new ListView serves as its
        // parent.
        View row = new AdPreferencef(context).getView(null, new ListView(context));
        // The expected state is GONE rather than INVISIBLE, so the row takes no room when no ad
        // arrives.
        assertEquals(View.GONE, row.findViewById(R.id.fl_adplaceholder).getVisibility());
    }
}
