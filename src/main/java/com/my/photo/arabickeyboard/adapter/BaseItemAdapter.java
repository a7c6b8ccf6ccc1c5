package com.my.photo.arabickeyboard.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for item adapters.
 */
public abstract class BaseItemAdapter {

    /**
     *
     * @return the view type of the item, an ItemType ordinal.
     */
    public abstract int getViewType();

    /**
     * Binds the item at the given position to the view holder.
     *
     * @param viewHolder the view holder of the item.
     * @param position the position of the item in the list.
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
