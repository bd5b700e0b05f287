/*
 * Holds nested marker objects; placeholder refers to the Placeholder object.
 */
package common

object Singletons {
    val placeholder = Placeholder

    object Placeholder
    object Sentinel
}
