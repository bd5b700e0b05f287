/*
 * Holds one composable lambda that draws two 36dp AvatarIcon calls with isActive = true in a
 * start-aligned, vertically centered Row, 16dp apart.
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

internal object AvatarIconKt_AvatarIcon_Preview_4 {
  
  /**
   * The lambda is kept as a val on an object, so it is created once when the object is first used,
   * and the same instance is returned on every read.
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
