/*
 * Public entry points that find serializers by Kotlin class or by Java reflection Type, each
 * passing its arguments unchanged to a lookup on ClassSerializers or JavaTypeSerializers.
 */
package app.serial

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.serialization.modules.SerializersModule

public fun <T : Any> serializerForClass(kc: KClass<T>): KSerializer<T> =
    ClassSerializers.lookup(kc)

/**
 * The Type-based variants return KSerializer<Any>, so callers cast to the concrete type
 * themselves.
 */
@Suppress("UNCHECKED_CAST")
public fun serializerForJavaType(module: SerializersModule, type: Type): KSerializer<Any> =
    JavaTypeSerializers.lookup(module, type)

@Suppress("UNCHECKED_CAST")
public fun serializerForJavaTypeFromModule(module: SerializersModule, type: Type): KSerializer<Any> =
    JavaTypeSerializers.lookupFromModule(module, type)

public fun <T : Any> serializerForClassWithModule(
    module: SerializersModule,
    kc: KClass<T>,
    typeArgs: List<KSerializer<Any>>,
): KSerializer<T> = ClassSerializers.lookupWithModule(module, kc, typeArgs)
