/*
 * Re-exposes seven R.dimen ids as constants: two spacings, four text sizes and one progress bar
 * size. Each holds a resource id, not a size, so it must still be resolved through Resources.
 */
package app.fonts;

import com.eldevex.phonecentral.R;

/**
 * Spacing and sizes the widgets use (aliases of R.dimen).
 */
public final class DimenIds {
    public static final int space_10dp = R.dimen.space_10dp;
    public static final int space_20dp = R.dimen.space_20dp;
    public static final int text_size_11sp = R.dimen.text_size_11sp;
    public static final int text_size_14sp = R.dimen.text_size_14sp;
    public static final int text_size_16sp = R.dimen.text_size_16sp;
    public static final int text_size_20sp = R.dimen.text_size_20sp;
    public static final int progress_bar_size = R.dimen.progress_bar_size;
}
