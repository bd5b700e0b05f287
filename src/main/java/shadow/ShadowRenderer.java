/*
 * Paints soft shadows from three shades of one color, partly transparent at the shape's edge and
 * fading to fully transparent. drawEdge fills a rectangle with a linear gradient and drawCorner
 * fills an arc with a radial gradient, each under a caller-supplied matrix. The gradient color and
 * stop arrays are static, so every instance writes into the same arrays before building each
 * gradient.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    private final Paint clipPaint;
    private final Path path;
    /**
     * Shared by every instance; drawEdge refills the colors on each call while these stops stay
     * fixed.
     */
    private static final int[] threeColors;
    private static final float[] threeStops;
    private final Paint shadowPaint;
    private static final int[] fourColors;
    private static final float[] fourStops;
    private int startColor;
    private int middleColor;
    private final Paint cornerShadowPaint;
    private final Paint edgeShadowPaint;
    private int endColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int color) {
        this.path = new Path();
        this.clipPaint = new Paint();
        this.shadowPaint = new Paint();
        this.setShadowColor(color);
        this.clipPaint.setColor(Color.TRANSPARENT);
        this.cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        // A negative sweep skips the pie path, the outward inset and the clip, and reverses the
        // color order.
        boolean negativeSweep = sweepAngle < 0.0F;
        Path arcPath = this.path;
        int[] colors;
        float radius;
        float innerRatio;
        if (negativeSweep) {
            colors = fourColors;
            colors[0] = 0;
            colors[1] = this.endColor;
            colors[2] = this.middleColor;
            colors[3] = this.startColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();
            // A negative inset grows the rectangle by elevation on every side, changing the
            // caller's RectF in place.
            float insetAmount = -elevation;
            bounds.inset(insetAmount, insetAmount);
            colors = fourColors;
            colors[0] = 0;
            colors[1] = this.startColor;
            colors[2] = this.middleColor;
            colors[3] = this.endColor;
        }

        radius = bounds.width() / 2.0F;
        // A zero-width rectangle draws nothing, which also keeps elevation / radius from dividing
        // by zero.
        if (radius > 0.0F) {
            // Example: radius 20 and elevation 10 give innerRatio 0.5 and stops 0, 0.5, 0.75, 1,
            // so color runs from transparent at the center to the start shade at half the radius,
            // the middle shade at 0.75 and transparent at the rim.
            innerRatio = 1.0F - elevation / radius;
            float[] stops = fourStops;
            stops[1] = innerRatio;
            stops[2] = innerRatio + (1.0F - innerRatio) / 2.0F;
            RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, fourColors, stops, Shader.TileMode.CLAMP);
            this.cornerShadowPaint.setShader(gradient);
            canvas.save();
            canvas.concat(matrix);
            // Scales y by height over width so the circular gradient covers an elliptical corner.
            canvas.scale(1.0F, bounds.height() / bounds.width());
            if (!negativeSweep) {
                // DIFFERENCE removes the shape's own pie from the clip, so the shadow is painted
                // only outside it.
                canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
                canvas.drawPath(arcPath, this.clipPaint);
            }

            canvas.drawArc(bounds, startAngle, sweepAngle, true, this.cornerShadowPaint);
            canvas.restore();
        }
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        // Together these two steps move the top up by elevation and leave the bottom in place; top
        // 100, bottom 100 and elevation 8 become top 92, bottom 100.
        bounds.bottom += elevation;
        bounds.offset(0.0F, -elevation);
        int[] colors = threeColors;
        colors[0] = this.endColor;
        colors[1] = this.middleColor;
        colors[2] = this.startColor;
        // The gradient runs from transparent at the top through the middle shade at 0.5 to the
        // start shade at the bottom.
        LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, threeColors, threeStops, Shader.TileMode.CLAMP);
        this.edgeShadowPaint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.edgeShadowPaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return this.shadowPaint;
    }

    public void setShadowColor(int color) {
        // Alphas 68, 20 and 0 out of 255 set the three shades; shadowPaint takes the most opaque
        // one.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.middleColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.startColor);
    }

    static {
        threeColors = new int[3];
        threeStops = new float[]{0.0F, 0.5F, 1.0F};
        fourColors = new int[4];
        fourStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }
}
