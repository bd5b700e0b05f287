// Stand-in for kotlinx-coroutines internals that the library does not offer publicly: its
// thread-context bookkeeping, its undispatched run of a block in another context and its shared
// flow implementation. Only what pririlio calls, written on the library's public API.
package pririlio

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The number of thread-context elements in [context]; 0 means there is no thread state to set. */
fun threadContextElements(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/**
 * Runs [block] with [value] in the current thread, reporting [context] as its context, with the
 * context's thread-context elements set for the time it runs and restored after.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> runInContext(context: CoroutineContext, value: T, threadContextState: Any, block: suspend (T) -> Unit): Unit =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val saved = if (threadContextState == 0) emptyList() else context.fold(emptyList<Pair<ThreadContextElement<Any?>, Any?>>()) { list, element ->
            if (element is ThreadContextElement<*>) list + ((element as ThreadContextElement<Any?>) to element.updateThreadContext(context)) else list
        }
        try {
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        } finally {
            saved.asReversed().forEach { (element, old) -> element.restoreThreadContext(context, old) }
        }
    }

/** A shared flow keeping [replay] values, of [bufferCapacity] values in all, handed on to the library's own. */
open class SharedFlowImpl<T>(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) : SharedFlow<T> {
    private val flow = MutableSharedFlow<T>(replay, bufferCapacity - replay, onBufferOverflow)

    override val replayCache: List<T>
        get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    /**
     * The library's shared flow is a MutableSharedFlow with a suspending emit; this one offers
     * only tryEmit. Also, lastReplayedLocked below takes no lock: it reads a copy of the replay
     * cache and throws NoSuchElementException when that cache is empty.
     */
    fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    /** The newest of the replayed values. */
    fun lastReplayedLocked(): T = flow.replayCache.last()
}
