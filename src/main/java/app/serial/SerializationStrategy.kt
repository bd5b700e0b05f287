package app.serial

import app.serial.descriptors.SerialDescriptor
import app.serial.encoding.Encoder

/**
 * Writes a T to an encoder, in the shape given by descriptor.
 */
interface SerializationStrategy<T> {
    public val descriptor: SerialDescriptor
    public fun serialize(encoder: Encoder, value: T)
}
