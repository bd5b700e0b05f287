/*
 * Reads the orientation from the context's current configuration on each call and caches nothing.
 */
package screen

import android.content.Context

object OrientationUtils {
    /**
     * One of Configuration.ORIENTATION_*.
     */
    @JvmStatic
    fun getCurrentOrientation(context: Context): Int = context.resources.configuration.orientation
}
