// Replacement for the speech-recognition view library, which no registry here serves: a row of bars
// that becomes the SpeechRecognizer's listener, hands every callback on to the listener set on it,
// and draws its bars, bouncing, while play() has started it until stop() stops it.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private RecognitionListener listener;
    private int[] colors = {0xFF3F51B5};
    private int[] barMaxHeights = {20};
    private float radius = 4 * density, spacing = 5 * density, idleAmplitude = 4 * density;
    private float rms;
    private boolean animating;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        this.radius = radius * density;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing * density;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = amplitude * density;
    }

    /**
     * This stub ignores the argument. The library's view keeps it as the radius its dots circle
     * around during its rotating animation.
     */
    public void setRotationRadiusInDp(int radius) {
    }

    /** Starts the bars. */
    public void play() {
        animating = true;
        invalidate();
    }

    /** Stops the bars. */
    public void stop() {
        animating = false;
        rms = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = barMaxHeights.length;
        float left = (getWidth() - count * 2 * radius - (count - 1) * spacing) / 2, middle = getHeight() / 2f;
        long time = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            float half = radius;
            if (animating) {
                float wave = (float) Math.abs(Math.sin(time / 150.0 + i));
                half += Math.max(idleAmplitude * wave, barMaxHeights[i] * density / 2 * Math.min(1f, rms / 10f));
            }
            paint.setColor(colors[i % colors.length]);
            float x = left + i * (2 * radius + spacing);
            canvas.drawRoundRect(x, middle - half, x + 2 * radius, middle + half, radius, radius, paint);
        }
        if (animating) {
            postInvalidateDelayed(50);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        rms = rmsdB;
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
