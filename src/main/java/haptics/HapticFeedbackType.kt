package haptics

/**
 * Type-safe wrapper for haptic feedback types.
 * Use the [HapticFeedbackType] companion to access feedback type constants.
 *
 * Example:
 * ```
 * hapticFeedback.performHaptic(HapticFeedbackType.primary)
 * ```
 *
 * @property value The underlying haptic feedback type value
 */
@JvmInline
value class HapticFeedbackType(val value: Int) {
    /**
     * The constants are plain Int values, not HapticFeedbackType instances, so callers pass and
     * compare raw Ints.
     */
    companion object {
        /** Primary haptic feedback, performed as a long press */
        val primary: Int get() = HapticFeedbackTypeValues.primary

        /** Secondary haptic feedback, performed as a text handle move */
        val secondary: Int get() = HapticFeedbackTypeValues.secondary

        /**
         * Two types match only when their Int values are equal.
         */
        fun isSameType(first: Int, second: Int) = first == second
    }
}
