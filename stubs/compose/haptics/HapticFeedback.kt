// Stand-in for Compose UI's haptic feedback interface and its platform feedback types (the
// internal PlatformHapticFeedbackType), in the shape haptics/ calls them: a feedback performed by
// Int type, and the two types it knows, each the View constant it is performed as.
package haptics

import android.view.HapticFeedbackConstants

/** Performs haptic feedback of a type from [HapticFeedbackType]. */
interface HapticFeedback {
    fun performHaptic(hapticFeedbackType: Int)
}

/** The feedback types of this platform. */
internal object HapticFeedbackTypeValues {
    val primary: Int = HapticFeedbackConstants.LONG_PRESS
    val secondary: Int = HapticFeedbackConstants.TEXT_HANDLE_MOVE
}
