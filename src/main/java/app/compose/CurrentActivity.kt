package app.compose

import android.content.ContextWrapper
import androidx.activity.m_2
import androidx.activity.o_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.h0_2

object CurrentActivity {

    /**
     * Defaults to null, so with no provider the lookup falls through to the later sources.
     */
    private val localActivity = compositionLocalOf<m_2?> { null }

    val current: m_2?
        @Composable
        get() {
            // Order: provided local, then the o_2 lookup, then the context chain; null when none
            // matches.
            return localActivity.current
                ?: o_2.a(h0_2.k().current)
                // walk the context wrappers down to the first matching one
                ?: generateSequence(LocalContext.current as? ContextWrapper) { it.baseContext as? ContextWrapper }
                    .filterIsInstance<m_2>().firstOrNull()
        }

}
