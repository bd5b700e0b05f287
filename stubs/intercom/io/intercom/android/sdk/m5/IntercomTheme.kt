// Stand-in for the Intercom SDK's Compose theme (internal in the SDK): Material's theme in the
// system's light or dark colours.
package io.intercom.android.sdk.m5

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/** Shows [content] in the Material theme, dark when the system is. */
@Composable
fun IntercomTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = if (isSystemInDarkTheme()) darkColors() else lightColors(), content = content)
}
