/*
 * Immutable rotary scroll event holding vertical and horizontal scroll distances in pixels plus an
 * uptime timestamp; two events are equal only when all three values match.
 */
package app.rotary

import app.keys.FocusAwareEvent

public class RotaryScrollEvent(

    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,

    private val uptimeMillis: Long,

) : FocusAwareEvent {

    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis

    /**
     * Folds the three field hashes with multiplier 31, matching the fields used by equals.
     */
    override fun hashCode(): Int =
        (verticalScrollPixels.hashCode() * 31 + horizontalScrollPixels.hashCode()) * 31 + uptimeMillis.hashCode()

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis)"
}
