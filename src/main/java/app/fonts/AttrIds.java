/*
 * Re-exposes the R.attr ids of two theme attributes as constants, so widget code can name them
 * under this package.
 */
package app.fonts;

import com.eldevex.phonecentral.R;

/**
 * Theme attributes that give the widgets their default styles (aliases of R.attr).
 */
public final class AttrIds {
    public static final int eldevexSwitchStyle = R.attr.eldevexSwitchStyle;
    public static final int infoDisplayViewStyle = R.attr.infoDisplayViewStyle;
}
