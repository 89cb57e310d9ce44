/*
 * Shows a drawable fitted and centred in the view, then lets touch gestures scale and move it
 * through one shared Matrix. A pinch and a double tap both go through zoom, which keeps the total
 * scale between 1x and 4x. A drag moves the image only while it is zoomed. fit resets the matrix
 * to the fitted, centred layout whenever the drawable or the view size changes. Once zoomed, the
 * view claims the touch stream from its parent, so a drag pans the image instead of scrolling an
 * enclosing container.
 */
package com.garroren.sdk.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view and zooms: a double tap toggles 2x, a pinch scales, a drag moves
 * the zoomed image.
 */
public class PhotoView extends ImageView {

    /**
     * Holds the fit transform plus every later scale and pan; it is changed in place and handed to
     * setImageMatrix after each change.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Total zoom relative to the fitted image, kept in the range 1 to 4; 1 means the image is
     * shown as fit left it.
     */
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the ImageView draw through the image matrix, without which the
        // gesture transforms would be ignored.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap alternates: any zoom above 1x goes back to the fit, and an unzoomed
                // image doubles around the tapped point.
                if (mScale > 1f) {
                    fit();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Returning false at 1x leaves the drag unconsumed, so an unzoomed image cannot be
                // pushed off its fitted place.
                if (mScale <= 1f) {
                    return false;
                }
                // onScroll reports distance as the previous position minus the new one, so it is
                // negated to move the image with the finger.
                mMatrix.postTranslate(-dx, -dy);
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent is told not to intercept, so horizontal drags pan the image
        // instead of being taken by a scrolling parent.
        if (mScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming keeps the rest of each gesture coming to this view, which both
        // detectors need in order to see it whole.
        return true;
    }

    private void zoom(float factor, float x, float y) {
        // The target total scale is clamped to 1..4, and only the ratio to the current scale is
        // applied. Example: at 3x a factor of 2 asks for 6x, clamps to 4x, and posts a scale of
        // 4/3 about the focus point.
        float scale = Math.max(1f, Math.min(mScale * factor, 4f));
        mMatrix.postScale(scale / mScale, scale / mScale, x, y);
        mScale = scale;
        setImageMatrix(mMatrix);
    }

    private void fit() {
        Drawable d = getDrawable();
        mScale = 1f;
        mMatrix.reset();
        // Without a laid-out width or a positive intrinsic width there is nothing to fit, and the
        // matrix stays at identity.
        if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            // CENTER scales the whole drawable to fit inside the view, keeping its aspect ratio,
            // and centres it on the axis with spare room.
            mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }
}
