/*
 * Helpers on PolymorphicSerializerBase that turn a failed subtype lookup into an exception:
 * serializing looks up by the value's runtime class, deserializing by a class name that may be
 * null, and a null result throws naming baseClass.
 */
package app.serial

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import app.serial.internal.PolymorphicSerializerBase
import app.serial.internal.throwUnregisteredSubtypeClass
import app.serial.internal.throwUnregisteredSubtypeName

public fun <T : Any> PolymorphicSerializerBase<T>.findPolymorphicSerializer(
    encoder: Encoder,
    value: T,
): SerializationStrategy<T> =
    findSerializerOrNull(encoder, value) ?: throwUnregisteredSubtypeClass(
        value::class,
        baseClass
    )

public fun <T : Any> PolymorphicSerializerBase<T>.findPolymorphicDeserializer(
    decoder: CompositeDecoder,
    klassName: String?,
): DeserializationStrategy<out T> = findDeserializerOrNull(decoder, klassName) ?: throwUnregisteredSubtypeName(klassName, baseClass)
