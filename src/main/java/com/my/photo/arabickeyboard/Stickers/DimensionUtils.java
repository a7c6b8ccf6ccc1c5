/*
 * Converts dp to pixels using the system display density.
 */
package com.my.photo.arabickeyboard.Stickers;

import android.content.res.Resources;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * dp to pixels on the current display.
     */
    public static int toPixels(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 and becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
