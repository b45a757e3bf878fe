/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is fitted and centred, and
 * cropWindow. A new bitmap or view size recomputes imageRect first. It then resets the window to
 * the whole image, or to the largest centred box of the fixed ratio. Finally it reapplies any crop
 * rect the caller gave in bitmap pixels. Conversions between view and bitmap space use a single
 * scale, taken from the widths, which suits both axes because the fit keeps the bitmap's
 * proportions.
 */
package com.zenvetia.calligraphy.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows a bitmap fitted into the view with a crop window over it. Dragging moves the window
 * inside the image (telling OnSetCropOverlayMovedListener the window in bitmap pixels as it
 * moves, and OnSetCropWindowChangeListener when the drag ends). With a fixed aspect ratio the
 * window keeps that ratio, as large as the image allows.
 */
public class CropImageView extends FrameLayout {

    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when it is scaled into imageRect.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** the image's bounds and the crop window, both in view coordinates */
    private final RectF imageRect = new RectF();
    private final RectF cropWindow = new RectF();
    private Bitmap bitmap;
    /**
     * A crop rect in bitmap pixels from setCropRect. It is reapplied after each relayout or reset,
     * and dropped once the user drags the window.
     */
    private Rect pendingCropRect;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int maxZoom = 4;
    private boolean autoZoomEnabled = true;
    /**
     * The previous touch point. Each move offsets the window by the distance since the last event,
     * not since the down event.
     */
    private float lastX;
    private float lastY;
    private OnSetCropWindowChangeListener onCropWindowChangedListener;
    private OnSetCropOverlayMovedListener onSetCropOverlayMovedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line, the bitmap, shade and border
        // would never be drawn.
        setWillNotDraw(false);
        // An alpha of 0x88 out of 0xFF is a little over half, so the image stays visible under the
        // shade.
        shadePaint.setColor(Color.argb(0x88, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2dp border, for example 6px at density 3.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // imageRect has to be laid out first, because resetCropWindow sizes the window from it and
        // then maps any pending crop rect onto the new bitmap.
        layoutImage();
        resetCropWindow();
        invalidate();
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropWindow();
        invalidate();
        notifyWindowChanged();
    }

    /** Fixes the window's ratio of width to height at aspectRatioX : aspectRatioY. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Throws before any state changes, so the previous ratio and window stay as they were.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetCropWindow();
        invalidate();
        notifyWindowChanged();
    }

    /** The crop window in view coordinates. */
    public RectF getCropWindowRect() {
        // Returns a copy, so changing the result does not move the window.
        return new RectF(cropWindow);
    }

    /** The crop window in the bitmap's pixels, or null while there is no bitmap. */
    public Rect getCropRect() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // Example: a 2000px-wide bitmap fitted into a 500px-wide imageRect gives a scale of 4. A
        // window edge 100px right of imageRect's left then maps to bitmap x 400.
        float scale = bitmap.getWidth() / imageRect.width();
        Rect rect = new Rect(Math.round((cropWindow.left - imageRect.left) * scale),
                Math.round((cropWindow.top - imageRect.top) * scale),
                Math.round((cropWindow.right - imageRect.left) * scale),
                Math.round((cropWindow.bottom - imageRect.top) * scale));
        // Clips the rect to the bitmap's bounds, so rounding cannot push an edge past it.
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** Places the crop window over rect, given in the bitmap's pixels. */
    public void setCropRect(Rect rect) {
        // Takes a copy, so later changes to the caller's Rect do not move the window.
        pendingCropRect = rect == null ? null : new Rect(rect);
        applyPendingCropRect();
        notifyWindowChanged();
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        onCropWindowChangedListener = listener;
    }

    public void setOnSetCropOverlayMovedListener(OnSetCropOverlayMovedListener listener) {
        onSetCropOverlayMovedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the fit, so the window is reset. A pending crop rect is mapped again
        // at the new scale. A window placed by dragging returns to the default, because dragging
        // cleared the pending rect.
        layoutImage();
        resetCropWindow();
        notifyWindowChanged();
    }

    private void layoutImage() {
        // Before the first layout the width is 0, so imageRect stays empty, and reset, apply and
        // draw all do nothing until onSizeChanged.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        // The smaller ratio fits the whole bitmap. Example: a 1000x500 view and a 2000x2000 bitmap
        // give min(0.5, 0.25) = 0.25. That is a 500x500 image at left 250, top 0.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    private void resetCropWindow() {
        cropWindow.set(imageRect);
        if (fixAspectRatio && !imageRect.isEmpty()) {
            // Tries the full width first. Example in a 500x500 image: 16:9 gives h = 281.25, which
            // fits. 9:16 gives h = 888.9, which is too tall, so h becomes 500 and w becomes
            // 281.25.
            float ratio = (float) aspectRatioX / aspectRatioY;
            float w = imageRect.width();
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            cropWindow.set(imageRect.centerX() - w / 2f, imageRect.centerY() - h / 2f,
                    imageRect.centerX() + w / 2f, imageRect.centerY() + h / 2f);
        }
        // Runs last, so a rect from setCropRect overrides the default window.
        applyPendingCropRect();
    }

    private void applyPendingCropRect() {
        if (pendingCropRect == null || bitmap == null || imageRect.isEmpty()) {
            return;
        }
        // The inverse of getCropRect's scale: view pixels per bitmap pixel.
        float scale = imageRect.width() / bitmap.getWidth();
        cropWindow.set(imageRect.left + pendingCropRect.left * scale, imageRect.top + pendingCropRect.top * scale,
                imageRect.left + pendingCropRect.right * scale, imageRect.top + pendingCropRect.bottom * scale);
        // Clips the window to the image.
        cropWindow.intersect(imageRect);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a touch outside the window leaves that gesture to other
                // views; its later events do not reach this method.
                if (!cropWindow.contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The clamp range keeps the window inside the image. Example: with the window's
                // left 10px right of the image's left, the minimum is -10. A drag of -30 then
                // moves it only 10px left, and it stops at the edge.
                float dx = clamp(event.getX() - lastX, imageRect.left - cropWindow.left, imageRect.right - cropWindow.right);
                float dy = clamp(event.getY() - lastY, imageRect.top - cropWindow.top, imageRect.bottom - cropWindow.bottom);
                cropWindow.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                // Dragging drops the pending rect, so a later reset does not jump back to it.
                pendingCropRect = null;
                invalidate();
                Rect rect = getCropRect();
                if (onSetCropOverlayMovedListener != null && rect != null) {
                    onSetCropOverlayMovedListener.onCropOverlayMoved(rect);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The change listener fires only when the gesture ends; positions during the drag
                // go to the overlay listener.
                notifyWindowChanged();
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    private void notifyWindowChanged() {
        if (onCropWindowChangedListener != null) {
            onCropWindowChangedListener.onCropWindowChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a bitmap is set and the view has a size.
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // Four shade bands. The top and bottom bands span the full image width, while the left and
        // right bands cover only the window's height, so no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropWindow.top, shadePaint);
        canvas.drawRect(imageRect.left, cropWindow.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropWindow.top, cropWindow.left, cropWindow.bottom, shadePaint);
        canvas.drawRect(cropWindow.right, cropWindow.top, imageRect.right, cropWindow.bottom, shadePaint);
        canvas.drawRect(cropWindow, borderPaint);
    }

    /** Told when the crop window has been set or a drag of it has ended. */
    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    /** Told while the crop window is dragged, with the window in the bitmap's pixels. */
    public interface OnSetCropOverlayMovedListener {
        void onCropOverlayMoved(Rect rect);
    }
}
