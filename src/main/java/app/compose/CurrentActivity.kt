package app.compose

import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object CurrentActivity {

    /**
     * Defaults to null, so with no provider the lookup falls through to the later sources.
     */
    private val localActivity = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    val current: OnBackPressedDispatcherOwner?
        @Composable
        get() {
            // Order: provided local, then the view tree lookup, then the context chain; null when none
            // matches.
            return localActivity.current
                ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
                // walk the context wrappers down to the first matching one
                ?: generateSequence(LocalContext.current as? ContextWrapper) { it.baseContext as? ContextWrapper }
                    .filterIsInstance<OnBackPressedDispatcherOwner>().firstOrNull()
        }

}
