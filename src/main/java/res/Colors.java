/*
 * Holds a resource id, not a colour; ColorCompat.getColor resolves it.
 */
package res;

import com.eldevex.phonecentral.R;

/**
 * Colours of the MVVM framework's views (aliases of R.color).
 */
public final class Colors {
    public static final int shadow = R.color.shadow;
}
