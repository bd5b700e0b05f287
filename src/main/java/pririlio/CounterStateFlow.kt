package pririlio

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.a0_2
import kotlinx.coroutines.flow.i0_2

private class CounterStateFlow(initialValue: Int) :
  a0_2<Int>(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST), i0_2<Int> {
  init {
    c(initialValue)
  }

  override val value: Int
    get() = synchronized(this) {
      L()
    }

  /**
   * Reading and writing under one lock keeps concurrent increments from overwriting each other.
   */
  fun increment(delta: Int): Boolean = synchronized(this) {
    c(L() + delta)
  }
}
