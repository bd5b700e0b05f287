/*
 * Darkens any color by compositing a black scrim at 0.3 alpha over it.
 */
package statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

private val scrimColor = Color(
    red = 0f,
    green = 0f,
    blue = 0f,
    alpha = 0.3f,
)

private object LightContentColorTransform : (Color) -> Color {
    override fun invoke(color: Color): Color = applyScrim(color)

    private fun applyScrim(color: Color): Color = scrimColor.compositeOver(color)
}
