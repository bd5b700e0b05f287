/*
 * Serializable key for a view screen that stores the class by name and resolves it by reflection
 * on each viewClass read. Equality and hashCode use tag and class name only, not backable.
 */
package com.eldevex.mvvm_ui

import java.io.Serializable
import kotlin.reflect.KClass

class ViewDescriptor(val tag: String, clazz: KClass<out BaseView<out ViewModelState, *, *>>, private val backable: Boolean) :
    Serializable {
    /**
     * Throws when the class has no qualified name.
     */
    private val className = clazz.qualifiedName!!
    val viewClass: KClass<out BaseView<out ViewModelState, *, *>>
        get() = Class.forName(className).kotlin as KClass<out BaseView<out ViewModelState, *, *>>

    override fun equals(other: Any?): Boolean = when {
        other !is ViewDescriptor -> false
        other.tag != tag -> false
        other.className != className -> false
        else -> true
    }

    override fun hashCode(): Int = 31 * tag.hashCode() + className.hashCode()

    override fun toString(): String {
        return className
    }

    val isBackable: Boolean
        get() = backable
}
