/*
 * Call beginTransition just before changing the group's children; the framework then animates
 * those changes on the next layout.
 */
package transition

import android.view.ViewGroup
import androidx.transition.TransitionManager

/**
 * Animates the next change of a view group's children.
 */
object ViewTransitionHelper {
    fun beginTransition(viewGroup: ViewGroup) = TransitionManager.beginDelayedTransition(viewGroup)
}
