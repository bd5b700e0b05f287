/*
 * Chains key event handlers through a modifier local: each handler provides itself under its key
 * and links to the handler provided for that key earlier in the chain. handleEvent runs pre-events
 * through the linked handler before this one, then main events through this one first, stopping at
 * the first callback that returns true.
 */
package app.keys

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

internal open class KeyEventHandler<T : FocusAwareEvent>(
    private val onEvent: ((FocusAwareEvent) -> Boolean)?,
    private val onPreEvent: ((FocusAwareEvent) -> Boolean)?,
    override val key: ProvidableModifierLocal<KeyEventHandler<T>?>,
) : ModifierLocalConsumer, ModifierLocalProvider<KeyEventHandler<T>?> {
    override val value = this

    private var child: KeyEventHandler<T>? = null

    private fun dispatchOnEvent(event: T): Boolean {
        return onEvent?.invoke(event) == true ||
                child?.dispatchOnEvent(event) == true
    }

    private fun dispatchOnPreEvent(event: T): Boolean {
        return child?.dispatchOnPreEvent(event) == true ||
                onPreEvent?.invoke(event) == true
    }

    fun handleEvent(event: T): Boolean {
        return dispatchOnPreEvent(event) || dispatchOnEvent(event)
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Re-read on every modifier local update, so the link follows changes to the chain.
        child = with(scope) { key.current }
    }
}
