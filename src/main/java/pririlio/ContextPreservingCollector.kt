/*
 * Forwards each emitted value to downstream through runInContext. It passes the stored context and
 * the threadContextElements result, both computed once at construction so every emit reuses them.
 */
package pririlio

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

private class ContextPreservingCollector<T>(
  downstream: FlowCollector<T>,
  context: CoroutineContext
) : FlowCollector<T> {
  private val context = context
  private val threadContextState = threadContextElements(context)
  private val collectAction: suspend (T) -> Unit = { value ->
    downstream.emit(value)
  }

  override suspend fun emit(value: T) {
    runInContext(context, value, threadContextState, collectAction)
  }
}
