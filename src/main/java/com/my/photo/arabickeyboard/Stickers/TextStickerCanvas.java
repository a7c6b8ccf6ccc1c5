/*
 * Custom layout view that sets up what rendering text stickers needs: a font, five colour schemes,
 * and paints sized for a 512-pixel canvas. The constructor inflates the child layout, loads the
 * font, builds the scheme list, reads the stroke factor from resources and prepares a centred
 * stroke paint for measuring text. colorIndex picks the scheme, wrapping around the list.
 * applyTextSize keeps stroke width proportional to text size.
 */
package com.my.photo.arabickeyboard.Stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.my.photo.arabickeyboard.IM.R;

import java.util.ArrayList;

public final class TextStickerCanvas extends ConstraintLayout {
    /**
     * Public and nullable; getBitmap is the checked way to read it.
     */
    public Bitmap bitmap;
    /**
     * May exceed the list size, since getCurrentColorCombo wraps it; it must not be negative.
     */
    private int colorIndex;
    private final Paint measuringPaint;
    private final Typeface typeface;
    private final ArrayList<ColorComboModel> colorCombos;
    private final int canvasSize;
    /**
     * Divisor that ties stroke width to text size.
     */
    private final float strokeFactor;
    private final float textSize;

    // Throws when no bitmap has been set yet
    public final Bitmap getBitmap() {
        Bitmap current = this.bitmap;
        if (current == null) {
            throw null;
        } else {
            return current;
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final int getColorIndex() {
        return this.colorIndex;
    }

    public final void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * Wraps the index with modulo; for example, index 7 with 5 schemes picks index 2, and index 5
     * picks index 0.
     */
    private final ColorComboModel getCurrentColorCombo() {
        return this.colorCombos.get(this.colorIndex % this.colorCombos.size());
    }

    private final int getLineMarginVertical() {
        return DimensionUtils.toPixels(this.getResources().getInteger(R.integer.text_sticker_line_spacing));
    }

    /**
     * Returns the paint itself, so a caller's changes affect this view's measuring.
     */
    public final Paint getMeasuringPaint() {
        return this.measuringPaint;
    }

    /**
     * Stroke width is size divided by strokeFactor; for example, size 250 with a factor of 10
     * gives width 25. With a factor of 0, float division yields infinity rather than throwing.
     */
    public final void applyTextSize(Paint paint, float size) {
        paint.setTextSize(size);
        paint.setStrokeWidth(size / this.strokeFactor);
    }

    public TextStickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the child layout into this view before anything else is set up.
        inflate(context, R.layout.text_sticker_canvas_view, this);
        typeface = ResourcesCompat.getFont(context, R.font.text_sticker_font);
        ArrayList<ColorComboModel> combos = new ArrayList<>();

        // All five schemes share white text and a dark stroke and differ only in shadow colour.
        ColorComboModel combo = new ColorComboModel("#ffffff", "#5f8c6b", "#333333");
        combos.add(combo);
        combo = new ColorComboModel("#ffffff", "#8E5969", "#333333");
        combos.add(combo);
        combo = new ColorComboModel("#ffffff", "#326A8C", "#333333");
        combos.add(combo);
        combo = new ColorComboModel("#ffffff", "#AE655E", "#333333");
        combos.add(combo);
        combo = new ColorComboModel("#ffffff", "#343F55", "#333333");
        combos.add(combo);
        this.colorCombos = combos;
        this.canvasSize = 512;
        this.getResources().getInteger(R.integer.text_sticker_canvas_padding);
        this.strokeFactor = this.getResources().getInteger(R.integer.text_sticker_stroke_factor);
        this.textSize = 250.0F;
        // Draws centred stroke outlines in the sticker font; no text size is set on it here.
        Paint measuring = new Paint(Paint.ANTI_ALIAS_FLAG);
        measuring.setTextAlign(Paint.Align.CENTER);
        measuring.setStyle(Paint.Style.STROKE);
        measuring.setTypeface(typeface);
        this.measuringPaint = measuring;

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        measuringPaint.setTypeface(typeface);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke, fill and shadow paints get the same 250-pixel size, so their outlines line
        // up.
        this.applyTextSize(strokePaint, this.textSize);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        measuringPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        this.applyTextSize(textPaint, this.textSize);

        Paint textShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textShadowPaint.setTextAlign(Paint.Align.CENTER);
        measuringPaint.setTypeface(typeface);
        textShadowPaint.setStyle(Paint.Style.FILL);
        this.applyTextSize(textShadowPaint, this.textSize);
    }
}
