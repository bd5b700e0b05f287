/*
 * Supplies accent colors to Compose through a composition local that falls back to defaultColors.
 * LocalColors exposes the private local through a read-only getter.
 */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

private val localColors: ProvidableCompositionLocal<AccentColors> = compositionLocalOf { defaultColors }

private val primaryColor = Color(4282550004L)

// the second color is the primary color at 40% alpha
val defaultColors = AccentColors(
    primaryColor,
    primaryColor.copy(alpha = 0.4F))

val LocalColors: ProvidableCompositionLocal<AccentColors> get() = localColors
