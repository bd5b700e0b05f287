// Stand-in for the Intercom SDK's avatar and top bar composables (internal in the SDK): an avatar
// as a circle with its initials, a row of overlapping avatars, and a top bar with a title.
package io.intercom.android.sdk.m5.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.models.Avatar

/** [avatar]'s initials in a circle; an active avatar has a green dot at its bottom end. */
@Composable
fun AvatarIcon(avatar: Avatar, modifier: Modifier = Modifier, isActive: Boolean = false) {
    Box(modifier) {
        Box(
            Modifier.matchParentSize().clip(CircleShape).background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            // Only the initials are drawn, never an image; the SDK's avatar shows the avatar's
            // picture when it has one.
            Text(avatar.initials.orEmpty(), color = MaterialTheme.colors.onPrimary)
        }
        if (isActive) {
            Box(
                Modifier.align(Alignment.BottomEnd).size(8.dp).clip(CircleShape)
                    .background(Color(0xFF0FB36C)).border(1.dp, MaterialTheme.colors.surface, CircleShape),
            )
        }
    }
}

/** [avatars] side by side, each overlapping the one before by a quarter. */
@Composable
fun AvatarGroup(avatars: List<Avatar>, modifier: Modifier = Modifier) {
    Row(modifier) {
        avatars.forEachIndexed { index, avatar ->
            AvatarIcon(avatar, Modifier.size(32.dp).offset(x = (-8 * index).dp))
        }
    }
}

/** A top bar showing [title]. */
@Composable
fun TopActionBar(title: String) {
    TopAppBar(title = { Text(title) })
}
