/*
 * Holds one composable lambda that lays out two 36dp AvatarIcon calls in a Row with a 16dp gap,
 * both passing isActive = true. The content is 88dp wide (36 + 16 + 36).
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

internal object AvatarIconKt_AvatarIcon_Preview_2 {
  
  /**
   * Arrangement.Start packs the three children from the row's start edge, and CenterVertically
   * aligns them on the row's vertical center.
   */
  public val lambda: @Composable () -> Unit = {
          Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            AvatarIcon(
                Avatar.create("", "SK"),
                modifier = Modifier.size(36.dp),
                isActive = true
            )
            Spacer(
              modifier = Modifier.width(16.dp),
            )
            AvatarIcon(
                Avatar.create("", ""),
                modifier = Modifier.size(36.dp),
                isActive = true
            )
          }
  }
}
