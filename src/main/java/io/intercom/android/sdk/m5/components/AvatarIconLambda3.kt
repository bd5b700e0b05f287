/*
 * Holds one composable lambda that draws two fixed-size AvatarIcon calls in a Row with a Spacer
 * between them. Nothing is read from state, so every run of the lambda yields the same layout.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.models.Avatar

internal object AvatarIconKt_AvatarIcon_Preview_3 {
  
  public val lambda: @Composable () -> Unit = {
          Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            AvatarIcon(
                Avatar.create("", "SK"),
                modifier = Modifier.size(36.dp)
            )
            // The 16dp width is the only horizontal gap, and without it the two 36dp icons would
            // touch.
            Spacer(
              modifier = Modifier.width(16.dp),
            )
            AvatarIcon(
                Avatar.create("", ""),
                modifier = Modifier.size(36.dp)
            )
          }
  }
}
