/*
 * Checks ThemesActivity's theme list and its native-ad row through Robolectric. The first test
 * seeds the selected-theme preference, lays out the list and taps a theme. It then builds the
 * keyboard service to confirm that the chosen theme's layout reaches the input view. The second
 * test binds fake ads into the ad row's view holder. Both set up PicassoProvider first. The ticked
 * helper maps the laid-out rows back to theme ids, skipping rows that have no tick view.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.settings.prefs.PreferenceStore;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.servicef.InputMethodService;
import com.my.photo.arabickeyboard.viewholder.NativeAdViewHolder;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The h1600dp qualifier makes the screen tall enough to lay out all seven rows at once. A
 * RecyclerView's getChildCount only counts rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ThemesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsSixThemesAndATapMovesTheTickAndThemesTheKeyboard() {
        // Picasso takes its context from PicassoProvider, so the provider is set up before any row
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Theme 1 is stored as selected before launch, so the first tick check expects id 1 alone.
        PreferenceStore.getInstance(app).putInt(AppConstantsKt.getSelectedThemeKey(), 1);
        ThemesActivity screen = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.theme_list);
        // Six theme rows plus one ad row make seven children. The ad row sits at child index 2,
        // before the third theme.
        assertEquals(7, list.getChildCount());
        assertNotNull("an ad row before the third theme", list.getChildAt(2).findViewById(R.id.nativeAdview));
        assertEquals(Arrays.asList(1), ticked(list));

        // Children 0 and 1 are ids 0 and 1, and child 2 is the ad. Children 3, 4 and 5 are ids 2,
        // 3 and 4, so this tap picks theme 4.
        list.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap stores the new id and moves the tick, so exactly one row shows it.
        assertEquals(4, PreferenceStore.getInstance(app).getInt(AppConstantsKt.getSelectedThemeKey()));
        assertEquals(Arrays.asList(4), ticked(list));

        // A new keyboard service is built after the tap, with its callbacks called in the
        // framework's order. Its mainLayout background must have the same colour as the one in
        // input_4. Both casts to ColorDrawable need plain colour backgrounds.
        InputMethodService keyboard = Robolectric.buildService(InputMethodService.class).create().get();
        keyboard.onInitializeInterface();
        View input = keyboard.onCreateInputView();
        View expected = LayoutInflater.from(app).inflate(R.layout.input_4, null).findViewById(R.id.mainLayout);
        assertEquals(((ColorDrawable) expected.getBackground()).getColor(),
                ((ColorDrawable) input.findViewById(R.id.mainLayout).getBackground()).getColor());
    }

    @Test
    public void anAdRowShowsTheBodyOfAnAdAfterOneWithout() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ThemesActivity screen = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.theme_list);
        View row = list.getChildAt(2);
        // The same row view is bound twice through its own holder.
        NativeAdViewHolder holder = (NativeAdViewHolder) list.getChildViewHolder(row);
        // Binding a null body first and then a real body checks that the body view ends up visible
        // with the new text, whatever the null bind did to it.
        holder.populateAdView(ad(null), row);
        holder.populateAdView(ad("Body"), row);
        TextView body = row.findViewById(R.id.tvAdBody);
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals("Body", body.getText().toString());
    }

    /** An ad with a title and the given body, and no other asset. */
    private static UnifiedNativeAd ad(String body) {
        // Only headline and body carry values. Every other asset getter returns null, and destroy
        // does nothing.
        return new UnifiedNativeAd() {
            public String getHeadline() { return "Title"; }
            public String getBody() { return body; }
            public String getCallToAction() { return null; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public Double getStarRating() { return null; }
            public String getAdvertiser() { return null; }
            public VideoController getVideoController() { return null; }
            public void destroy() { }
        };
    }

    /** Theme ids (list order, ad row left out) whose row shows the tick. */
    private static List<Integer> ticked(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // themeId advances only on rows that have a tick view, so the ad row is skipped without
        // taking an id.
        int themeId = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView tick = list.getChildAt(i).findViewById(R.id.chekboz);
            if (tick == null) {
                continue;
            }
            // A row counts as ticked when its drawable was created from ic_tick, as the shadow
            // reports. An unticked row still advances the id.
            if (shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.ic_tick) {
                ids.add(themeId);
            }
            themeId++;
        }
        return ids;
    }
}
