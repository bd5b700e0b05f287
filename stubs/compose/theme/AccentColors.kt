// Stand-in for the accent colour holder that theme/Theme.kt provides through a composition local;
// no served library offers it.
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's accent: its [primary] colour and a [secondary] one to go with it. */
@Immutable
data class AccentColors(val primary: Color, val secondary: Color)
