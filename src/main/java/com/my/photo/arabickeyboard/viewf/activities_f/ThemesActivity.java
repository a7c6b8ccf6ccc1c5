/*
 * Builds the theme list from a fixed preview array and hands it to ThemeAdapter together with a
 * tap callback. The adapter is then bound to a vertical RecyclerView. On a tap the callback writes
 * the theme id to the default preferences under the app's selected-theme key and rebinds the list.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.settings.prefs.PreferenceStore;

import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.Modelf.ThemeModelf;
import com.my.photo.arabickeyboard.theme.adapter.ThemeAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the keyboard's six themes, with ad rows between them. A tap stores the theme's id, and the
 * keyboard's next input view takes that theme's layout.
 */
public class ThemesActivity extends AppCompatActivity {

    // Theme id i shows THEME_PREVIEWS[i]; the ids are the service's input, input_1 .. input_5 layouts.
    private static final int[] THEME_PREVIEWS = {R.drawable.theme_preview_0, R.drawable.theme_preview_1,
            R.drawable.theme_preview_2, R.drawable.theme_preview_3, R.drawable.theme_preview_4, R.drawable.theme_preview_5};

    /**
     * Kept as a field because the tap callback is created before the assignment completes. The
     * callback reads it only when a theme is tapped, which is after onCreate has set it.
     */
    private ThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        adapter = new ThemeAdapter(getString(R.string.native_advance), new Function1<ThemeModelf, Unit>() {
            @Override
            public Unit invoke(ThemeModelf theme) {
                // Stored as an int in the shared preferences file so the keyboard service can read
                // it. Values run from 0 to 5, the array indices.
                PreferenceStore.getInstance(ThemesActivity.this).putInt(AppConstantsKt.getSelectedThemeKey(), theme.getThemeId());
                // Rebinding clears the tick from every other theme.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        });
        ArrayList<ThemeModelf> themes = new ArrayList<>();
        // The theme id is the array index, so a seventh preview would get id 6 and would need a
        // matching input layout on the keyboard side.
        for (int id = 0; id < THEME_PREVIEWS.length; id++) {
            ThemeModelf theme = new ThemeModelf();
            theme.setThemeId(id);
            theme.setimage_resouce(THEME_PREVIEWS[id]);
            themes.add(theme);
        }
        adapter.populateItems(true, themes);
        RecyclerView themeList = findViewById(R.id.theme_list);
        // LinearLayoutManager gives a single vertical column of rows.
        themeList.setLayoutManager(new LinearLayoutManager(this));
        themeList.setAdapter(adapter);
    }
}
