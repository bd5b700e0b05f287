/*
 * Re-exposes three R.drawable ids as constants. Each is a resource id to load through Resources or
 * a Context, not the drawable itself.
 */
package app.fonts;

import com.eldevex.phonecentral.R;

/**
 * Backgrounds of the messages InfoDisplayView shows (aliases of R.drawable).
 */
public final class DrawableIds {
    public static final int info_display_error_background = R.drawable.info_display_error_background;
    public static final int info_display_printer_background = R.drawable.info_display_printer_background;
    public static final int info_display_toast_background = R.drawable.info_display_toast_background;
}
