/*
 * Builds a TextStickerCanvas from an empty attribute set. It checks that the measuring paint uses
 * the sticker font resource, and that applyTextSize sets both the text size and a stroke width
 * derived from it.
 */
package com.my.photo.arabickeyboard.Stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStickerCanvasTest {

    @Test
    public void inflatesWithTheStickerFontAndScalesTheStrokeWithTheTextSize() {
        Context context = RuntimeEnvironment.getApplication();
        TextStickerCanvas canvas = new TextStickerCanvas(context, Robolectric.buildAttributeSet().build());
        // assertSame checks identity, so it passes only if the canvas got its Typeface from a
        // lookup that returns the same shared instance for this font resource.
        Typeface font = ResourcesCompat.getFont(context, R.font.text_sticker_font);
        assertNotNull(font);
        assertSame(font, canvas.getMeasuringPaint().getTypeface());

        Paint paint = new Paint();
        canvas.applyTextSize(paint, 250f);
        assertEquals(250f, paint.getTextSize(), 0f);
        // The stroke width is the text size divided by the resource integer; if the factor were
        // 25, a size of 250 would give a stroke of 10.
        assertEquals(250f / context.getResources().getInteger(R.integer.text_sticker_stroke_factor), paint.getStrokeWidth(), 0f);
    }
}
