/*
 * Shows one theme in a RecyclerView row. bindTheme loads the theme's image and marks the row with
 * a tick when its id matches the selected-theme value in PreferenceStore. It forwards clicks to
 * the onClick function given to the constructor.
 */
package com.my.photo.arabickeyboard.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.photo.arabickeyboard.Dataf.AppConstantsKt;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.Modelf.ThemeModelf;
import com.my.photo.arabickeyboard.ViewIds;
import com.squareup.picasso.Picasso;

import app.keyboard.settings.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for a theme item.
 */

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private Function1<? super ThemeModelf, Unit> onClick;

    public ThemeViewHolder(final View view, Function1<? super ThemeModelf, Unit> onClick) {

        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        rootView=view;
        this.onClick=onClick;
    }

    /**
     * A null theme changes nothing, so the row keeps whatever image, tick and click listener an
     * earlier bind left on it.
     */
    public final void bindTheme(final ThemeModelf theme, int position) {

        if(theme!=null){
            Picasso.get().load(theme.getimage_resouce()).into((ImageView)rootView.findViewById(ViewIds.iv_image));
            // A click ticks only this row and passes the theme on; ticks on other rows stay until
            // those rows are bound again.
            rootView.setOnClickListener(new View.OnClickListener(){
                @Override
                public final void onClick(View it) {
                    ((ImageView)rootView.findViewById(ViewIds.chekboz)).setImageResource(R.drawable.ic_tick);
                    ThemeViewHolder.this.onClick.invoke(theme);
                }
            });
            // Both branches set the tick image, because a recycled holder would otherwise keep the
            // tick of its previous theme. For example, a stored id of 3 shows the tick for theme
            // id 3 and clears it for theme id 4.
            if (PreferenceStore.getInstance(rootView.getContext()).getInt(AppConstantsKt.getSelectedThemeKey()) == theme.getThemeId()) {
                ((ImageView)rootView.findViewById(ViewIds.chekboz)).setImageResource(R.drawable.ic_tick);
            } else {
                ((ImageView)rootView.findViewById(ViewIds.chekboz)).setImageResource(android.R.drawable.screen_background_light_transparent);
            }

        }
    }

    public final Function1<ThemeModelf, Unit> getOnClick() {
        return (Function1<ThemeModelf, Unit>) this.onClick;
    }

    public final View getRootView() {
        return this.rootView;
    }

}
