/*
 * Names a KSerializer class for a property, class or type; with defaults to KSerializer::class.
 */
package app.serial

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
)
public annotation class SerializableWith(
    val with: KClass<out KSerializer<*>> = KSerializer::class,
)
