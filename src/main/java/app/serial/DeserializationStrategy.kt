/*
 * Contract for decoding a value of T from a Decoder, described by a SerialDescriptor.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface DeserializationStrategy<T> {
    public val descriptor: SerialDescriptor
    public fun deserialize(decoder: Decoder): T
}
