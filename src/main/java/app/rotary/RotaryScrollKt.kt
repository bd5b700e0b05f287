/*
 * Attaches a rotary scroll callback to a Compose Modifier: onRotaryScroll wraps the callback to
 * accept only RotaryScrollEvent, then builds a KeyEventHandler tied to the shared modifier-local,
 * inside an inspectable wrapper that exposes the callback only when debug inspector info is on.
 */
package app.rotary

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import app.keys.FocusAwareEvent
import app.keys.KeyEventHandler
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.Modifier

/**
 * Local that carries the rotary scroll handler; empty by default.
 */
private val focusAwareProvider: ProvidableModifierLocal<KeyEventHandler<RotaryScrollEvent>?> = modifierLocalOf { null }

/**
 * Adapts the typed callback to the generic FocusAwareEvent signature; any other event type throws
 * IllegalStateException through error, otherwise the callback's Boolean is returned unchanged.
 */
private fun wrapEventFilter(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): (FocusAwareEvent) -> Boolean = { event ->
    if (event !is RotaryScrollEvent) {
        error("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
    }

    onRotaryScrollEvent(event)
}

/**
 * Hands the same private local to other code in the module.
 */
internal fun getFocusAwareProvider(): ProvidableModifierLocal<KeyEventHandler<RotaryScrollEvent>?> {
    return focusAwareProvider
}

public fun Modifier.onRotaryScroll(
    onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
): Modifier {
    return inspectable(
        if (isDebugInspectorInfoEnabled) {
            { info: InspectorInfo ->
                info.name = "onRotaryScrollEvent"
                info.properties["onRotaryScrollEvent"] = onRotaryScrollEvent
            }
        } else {
            NoInspectorInfo
        },
    ) {
        KeyEventHandler(wrapEventFilter(onRotaryScrollEvent), null, focusAwareProvider)
    }
}
