/*
 * Turns a colour resource id into its packed ARGB int through ContextCompat, which uses the
 * theme-aware call where the platform has it.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads a colour resource on every API level.
 */
public final class ColorCompat {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
