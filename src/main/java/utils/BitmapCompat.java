/*
 * Renders a drawable at its intrinsic size onto a new ARGB_8888 bitmap by drawing it through a
 * Canvas.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Draws a drawable resource (adaptive icons included) into a bitmap.
 */
public final class BitmapCompat {
    public static Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel; a plain color drawable gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole canvas, or the drawable draws at its own, possibly
        // empty, bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
