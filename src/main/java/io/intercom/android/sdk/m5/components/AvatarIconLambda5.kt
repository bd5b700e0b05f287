/*
 * Holds one composable lambda that places two 36dp AvatarIcon calls in a Row, split by a 16dp
 * Spacer, giving 88dp of content width.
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

internal object AvatarIconKt_AvatarIcon_Preview_5 {
  
  public val lambda: @Composable () -> Unit = {
          Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            AvatarIcon(
                Avatar.create("", "SK"),
                modifier = Modifier.size(36.dp)
            )
            Spacer(
              modifier = Modifier.width(width = 16.dp),
            )
            // The second icon passes an empty string for both create arguments, while the first
            // passes "SK" as its second. isActive is left to its default for both icons.
            AvatarIcon(
                Avatar.create("", ""),
                modifier = Modifier.size(36.dp)
            )
          }
  }
}
