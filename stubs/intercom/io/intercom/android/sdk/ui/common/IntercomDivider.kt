// Stand-in for the Intercom SDK's divider (internal in the SDK): Material's divider in a faint line.
package io.intercom.android.sdk.ui.common

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin line that separates two parts of a screen. */
@Composable
fun IntercomDivider(modifier: Modifier) {
    Divider(modifier, color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
}
