/*
 * Turns a list of theme models into a RecyclerView list that places ad slots between theme rows.
 * populateItems rebuilds the row list: it wraps each theme in a ThemeItem, inserts empty
 * NativeAdItem slots at fixed indexes, then redraws everything. Each row reports its own view
 * type, which picks the layout in onCreateViewHolder, and binds itself to its holder. Ad holders
 * report loaded ads through callbacks into a map keyed by adapter position. onBindViewHolder reads
 * that map to hand a slot its ad just before binding.
 */
package com.my.photo.arabickeyboard.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.my.photo.arabickeyboard.IM.R;
import com.my.photo.arabickeyboard.Modelf.ThemeModelf;
import com.my.photo.arabickeyboard.adapter.BaseItemAdapter;
import com.my.photo.arabickeyboard.viewholder.NativeAdViewHolder;
import com.my.photo.arabickeyboard.viewholder.ThemeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, with theme rows and ad slots mixed; adapter positions index straight
     * into this list.
     */
    private ArrayList<BaseItemAdapter> items;
    private String nativeAdId;
    /**
     * Loaded ads keyed by adapter position. The ad holders' callbacks write and remove entries,
     * and each bind of an ad slot reads them.
     */
    private HashMap<Integer, UnifiedNativeAd> nativeAds;
    private Function1<? super ThemeModelf, Unit> themeClickListener;

    /**
     * Ad slot row. It starts with no ad and is given the stored one from nativeAds just before
     * each bind.
     */
    private static final class NativeAdItem extends BaseItemAdapter {
        private UnifiedNativeAd nativeAd;

        public NativeAdItem(UnifiedNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((NativeAdViewHolder) holder).bindAd(this.nativeAd, position);
        }

        @Override
        public int getViewType() {
            return ItemType.NATIVE_AD.ordinal();
        }

        public final void setNativeAd(UnifiedNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
    }

    private static final class ThemeItem extends BaseItemAdapter {
        private ThemeModelf themeModel;

        public ThemeItem(ThemeModelf themeModelf) {
            this.themeModel = themeModelf;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ThemeViewHolder) holder).bindTheme(this.themeModel, position);
        }

        @Override
        public int getViewType() {
            return ItemType.REAL_ITEM.ordinal();
        }
    }

    public enum ItemType {
        NATIVE_AD,
        REAL_ITEM
    }

    public ThemeAdapter(String nativeAdId, Function1<? super ThemeModelf, Unit> onThemeClick) {
        this.nativeAdId = nativeAdId;
        this.themeClickListener = onThemeClick;
        this.items = new ArrayList<>();
        this.nativeAds = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        ArrayList<BaseItemAdapter> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any view type other than REAL_ITEM is reported as NATIVE_AD, so only these two types
        // reach onCreateViewHolder.
        return (this.items.get(position).getViewType() == ItemType.REAL_ITEM.ordinal() ? ItemType.REAL_ITEM : ItemType.NATIVE_AD).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItemAdapter item = this.items.get(position);
        // The ad is looked up on every bind, so a slot gets the ad stored for its current
        // position, or null when none is stored there.
        if (item instanceof NativeAdItem) {
            ((NativeAdItem) item).setNativeAd(getNativeAds().get(Integer.valueOf(position)));
        }
        item.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.REAL_ITEM.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            return new ThemeViewHolder(itemView, this.themeClickListener);
        }
        // Every view type other than REAL_ITEM gets the ad layout.
        View adItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_admob_native_ad, parent, false);
        // The holder reports loaded ads by position so they survive rebinding
        return new NativeAdViewHolder(adItemView, this.nativeAdId, new Function2<UnifiedNativeAd, Integer, Unit>() {
            @Override
            public Unit invoke(UnifiedNativeAd nativeAd, Integer adPosition) {
                ThemeAdapter.this.getNativeAds().put(adPosition, nativeAd);
                return Unit.INSTANCE;
            }
        }, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer adPosition) {
                // Once the entry is dropped, the next bind at that position passes null to the
                // slot.
                ThemeAdapter.this.getNativeAds().remove(adPosition);
                return Unit.INSTANCE;
            }
        });
    }

    public final HashMap<Integer, UnifiedNativeAd> getNativeAds() {
        return this.nativeAds;
    }

    public final void populateItems(boolean showAds, ArrayList<ThemeModelf> themes) {
        this.items.clear();
        if (themes != null) {
            int i = 0;
            for (ThemeModelf themeModelf : themes) {
                int nextIndex = i + 1;
                // Ad slots go before the third theme and then before every fourth theme
                if (showAds) {
                    // Example with showAds and eight themes (i = 0 to 7): slots are added before i
                    // = 2 and i = 6, giving T0 T1 Ad T2 T3 T4 T5 Ad T6 T7. Later slots come before
                    // i = 10, 14 and so on.
                    if (i == 2) {
                        this.items.add(new NativeAdItem(null));
                    } else if (i > 4 && (i - 2) % 4 == 0) {
                        this.items.add(new NativeAdItem(null));
                    }
                }
                this.items.add(new ThemeItem(themeModelf));
                i = nextIndex;
            }
        }
        // The whole list is redrawn because adding or leaving out ad slots shifts every later row.
        notifyDataSetChanged();
    }
}
