/*
 * Exposes an Int counter as a StateFlow built on a shared flow with replay 1 and DROP_OLDEST
 * overflow. value reads the last replayed item, and increment emits that item plus delta. Both run
 * under the flow's lock, so read and emit happen together.
 */
package pririlio

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

private class CounterStateFlow(initialValue: Int) :
  SharedFlowImpl<Int>(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST), StateFlow<Int> {
  init {
    tryEmit(initialValue)
  }

  override val value: Int
    get() = synchronized(this) {
      lastReplayedLocked()
    }

  fun increment(delta: Int): Boolean = synchronized(this) {
    tryEmit(lastReplayedLocked() + delta)
  }
}
