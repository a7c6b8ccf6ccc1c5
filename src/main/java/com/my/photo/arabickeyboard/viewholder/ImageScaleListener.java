package com.my.photo.arabickeyboard.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A {@link ViewGroup.OnHierarchyChangeListener} that ensures that {@link ImageView} objects in an
 * ads MediaView use the {@link ImageView.ScaleType#CENTER_CROP} scale type.
 */
public final class ImageScaleListener implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Package-private, so only code in this package, such as NativeAdViewHolder, can create it.
     */
    ImageScaleListener() { }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only ImageView children are changed; any other child the media view adds keeps its own
        // settings.
        if (child instanceof ImageView) {
            ImageView imageChild = (ImageView) child;
            imageChild.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) { }
}
