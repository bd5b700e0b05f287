/*
 * Scales dp by the display density. For example, 16dp at density 2.0 gives 32.0 px, returned as a
 * Float with no rounding.
 */
package screen

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
