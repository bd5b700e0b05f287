/*
 * Contract for encoding a value of T to an Encoder, described by a SerialDescriptor.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface SerializationStrategy<T> {
    public val descriptor: SerialDescriptor
    public fun serialize(encoder: Encoder, value: T)
}
