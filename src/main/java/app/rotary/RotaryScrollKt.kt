package app.rotary

import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.platform.l1_2
import app.keys.FocusAwareEvent
import app.keys.KeyEventHandler
import app.local.ProvidableLocal
import app.local.localOf
import app.ui.Modifier

/**
 * Local that carries the rotary scroll handler; empty by default.
 */
private val focusAwareProvider: ProvidableLocal<KeyEventHandler<RotaryScrollEvent>?> = localOf { null }

/**
 * Adapts the typed callback to the generic event filter. Any event that is not a RotaryScrollEvent
 * throws IllegalStateException instead of being ignored.
 */
private fun wrapEventFilter(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): (FocusAwareEvent) -> Boolean = { event ->
    if (event !is RotaryScrollEvent) {
        error("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
    }

    onRotaryScrollEvent(event)
}

internal fun getFocusAwareProvider(): ProvidableLocal<KeyEventHandler<RotaryScrollEvent>?> {
    return focusAwareProvider
}

/**
 * The handler is built with focusAwareProvider, the same instance that getFocusAwareProvider
 * returns.
 */
public fun Modifier.onRotaryScroll(
    onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
): Modifier {
    return j1_2.b(
        this,
        if (j1_2.c()) {
            { info: l1_2 ->
                info.b("onRotaryScrollEvent")
                info.a().a("onRotaryScrollEvent", onRotaryScrollEvent)
            }
        } else {
            j1_2.a()
        },
        KeyEventHandler(wrapEventFilter(onRotaryScrollEvent), null, focusAwareProvider)
    )
}
