/*
 * Joins serialization and deserialization of T under one shared descriptor.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

public interface KSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T> {
    override val descriptor: SerialDescriptor
}
