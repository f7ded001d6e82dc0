/*
 * Covers the view with four rectangles in one colour and leaves a centred square uncovered, its
 * side two thirds of the shorter view edge.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner.overlay;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Dims the screen in the given colour around the square scan area in its middle.
 */
public class OverlayView extends View {

    private final Paint paint = new Paint();

    public OverlayView(Activity activity, int color) {
        super(activity);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A 1080x1920 view gives side 720, left 180 and top 600; integer division rounds down.
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        // Top and bottom bands span the full width, and the side bands cover only the square's
        // rows, so no area is painted twice.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
    }
}
