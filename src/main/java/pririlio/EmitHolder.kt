/*
 * Holds FlowCollector.emit cast to a Function3 of collector, value and continuation. This matches
 * how a suspend function takes its continuation as a last parameter, so callers can invoke it
 * directly.
 */
package pririlio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object EmitHolder {
    @Suppress("UNCHECKED_CAST")
    private val emitFunctionRef =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>

    @JvmStatic
    val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
        get() = emitFunctionRef
}
