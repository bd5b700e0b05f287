package statusbar

import androidx.compose.ui.graphics.Color

/**
 * Encapsulates platform-specific status-bar tinting behavior.
 *
 * @param color The color to display in the status bar
 * @param darkIcons If true, requests dark icons (for light backgrounds)
 * @param transformColorForLightContent Transform the color if it needs adjustment for light icons
 */
interface StatusBarColorController {
    /**
     * darkIcons and color are applied together, and transformColorForLightContent may replace the
     * color before display.
     */
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}
