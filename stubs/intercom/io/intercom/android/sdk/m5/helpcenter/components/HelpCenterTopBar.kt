// Stand-in for the Intercom SDK's help center top bar (internal in the SDK): back and search.
package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

/** The help center's top bar: [onBackClick] on its back button, [onSearchClick] on its search one. */
@Composable
fun HelpCenterTopBar(onBackClick: () -> Unit, onSearchClick: () -> Unit) {
    TopAppBar(
        title = { Text("Help") },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        },
        actions = {
            IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = "Search") }
        },
    )
}
