/*
 * Maps the integer feedback types from HapticFeedbackType onto Android view haptic constants and
 * performs them on the wrapped view.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticFeedback(private val view: View) : HapticFeedback {

    override fun performHaptic(hapticFeedbackType: Int) {
        // Translate common type to Android View constants
        val feedbackConstant = when {
            HapticFeedbackType.isSameType(hapticFeedbackType, HapticFeedbackType.primary) ->
                HapticFeedbackConstants.LONG_PRESS
            HapticFeedbackType.isSameType(hapticFeedbackType, HapticFeedbackType.secondary) ->
                HapticFeedbackConstants.TEXT_HANDLE_MOVE
            else -> -1 // Unknown type, no feedback
        }

        // Types other than primary and secondary map to -1 and produce no feedback at all.
        if (feedbackConstant != -1) {
            view.performHapticFeedback(feedbackConstant)
        }
    }
}
