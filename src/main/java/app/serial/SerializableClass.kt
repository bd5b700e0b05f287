/*
 * Marker annotation without parameters, allowed on properties, types and classes.
 */
package app.serial

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.CLASS)
public annotation class SerializableClass
