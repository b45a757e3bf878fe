/*
 * Draws a round progress indicator: a thin ring drawn once into an alpha-only bitmap in the
 * constructor, then on each draw a filled pie wedge whose angle follows the drawable's level.
 * onLevelChange clamps the level, turns it into sweepAngle and calls invalidateSelf so that draw
 * runs again with the new angle. The arc's bounding square and paint are built on the first draw
 * and reused after that.
 */
package app.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import app.common.DensityUtils;

public class ProgressDrawable extends Drawable {

    private Bitmap bitmap;
    private int width;
    private int height;
    private int inset;
    private Paint arcPaint;
    private RectF arcBounds;
    private float sweepAngle = 30f;

    public ProgressDrawable(Context context, int width, int height) {
        // Sizes below one are raised to one because Bitmap.createBitmap rejects a zero or negative
        // width or height.
        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }
        this.width = width;
        this.height = height;
        inset = DensityUtils.dpToPx(context, 30);

        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#80ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        canvas.drawCircle(width / 2, height / 2, DensityUtils.dpToPxFloat(context, 17.5f), paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        if (arcBounds == null) {
            // Integer division centres an inset-wide square on the bitmap; with width 100 and
            // inset 60 it spans 20 to 80.
            arcBounds = new RectF((width - inset) / 2, (height - inset) / 2, (width + inset) / 2, (height + inset) / 2);
        }
        if (arcPaint == null) {
            arcPaint = new Paint();
            arcPaint.setAntiAlias(true);
            arcPaint.setColor(Color.parseColor("#80ffffff"));
        }
        Log.e("duoduo", "progress:" + (sweepAngle - 90f));
        // Starting at 270 degrees puts the wedge's first edge straight up, and useCenter true
        // joins the arc ends to the centre, so a pie slice fills clockwise.
        canvas.drawArc(arcBounds, 270f, sweepAngle, true, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    protected boolean onLevelChange(int level) {
        if (level < 0) {
            sweepAngle = 0;
        } else if (level > 10000) {
            sweepAngle = 10000;
        } else {
            sweepAngle = level;
        }
        // Maps the level range 0..10000 to a sweep of 30..360 degrees
        sweepAngle = (sweepAngle / 100) * 3.3f + 30f;
        invalidateSelf();
        return true;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
