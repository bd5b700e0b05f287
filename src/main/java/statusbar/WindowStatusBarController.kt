package statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * Default Android implementation backed by the AndroidX window insets controller.
 *
 * Behavior:
 * - Requests dark or light status bar icons through the insets controller
 * - When dark icons are requested but the controller does not report them as applied,
 *   the color is passed through transformColorForLightContent before it is set
 * - Without a window nothing is tinted
 *
 * @param view View used to access the window insets controller
 * @param window The window to tint (optional for previews/tests)
 */
class WindowStatusBarController(
    private val view: View,
    private val window: Window?,
) : StatusBarColorController {
    /**
     * Null when there is no window, which turns every icon request below into a no-op.
     */
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        // Runs even without a window, but then insetsController is null and nothing happens.
        setDarkIcons(darkIcons)

        window?.let {
            val barColor = when {
                // The color is kept unless dark icons were requested and isAppearanceLightStatusBars
                // is not true; a null controller counts as not true.
                !darkIcons || insetsController?.isAppearanceLightStatusBars == true -> color
                else -> transformColorForLightContent(color)
            }

            // Only reached with a window; without one the color is dropped.
            it.statusBarColor = barColor.toArgb()
        }
    }

    fun setDarkIcons(value: Boolean) {
        insetsController?.isAppearanceLightStatusBars = value
    }
}
