/*
 * Asks the system PowerManager whether this app's package is exempt from battery optimisation. The
 * cast throws if getSystemService returns null.
 */
package app.power

import android.content.Context
import android.os.PowerManager

object BatteryOptimizationUtils {
    /**
     * Whether the system leaves the app out of battery optimisation, so it keeps running.
     */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}
