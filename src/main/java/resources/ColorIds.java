/*
 * A resource id alias; ColorCompat.getColor turns it into an actual colour.
 */
package resources;

import com.eldevex.phonecentral.R;

/**
 * Colours the widgets use (aliases of R.color).
 */
public final class ColorIds {
    public static final int progress_bar_shadow = R.color.progress_bar_shadow;
}
