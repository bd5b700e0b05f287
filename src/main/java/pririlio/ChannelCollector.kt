/*
 * Adapts a channel to FlowCollector. Each emitted value is sent to the channel, suspending while
 * the channel cannot accept it.
 */
package pririlio

import kotlinx.coroutines.channels.SendChannel as ChannelSender
import kotlinx.coroutines.flow.FlowCollector

public class ChannelCollector<T>(private val channel: ChannelSender<T>) : FlowCollector<T> {

  public override suspend fun emit(value: T) {
    channel.send(value)
  }
}
