/*
 * Holds two composable lambdas that each call AvatarGroup with the same three-avatar list, built
 * in the order SK, RS, VR.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.models.Avatar
import kotlin.collections.listOf

internal object ComposableSingletonsAvatarGroupKt {
  
  internal val lambda1: @Composable () -> Unit = {
          AvatarGroup(avatars = listOf(Avatar.create("", "SK"), Avatar.create("", "RS"),
              Avatar.create("", "VR")))
  }

  /**
   * Each run builds a new list equal to lambda1's, rather than sharing one list between the two
   * lambdas.
   */
  internal val lambda2: @Composable () -> Unit = {
          AvatarGroup(
            avatars = listOf(
              Avatar.create("", "SK"), Avatar.create("", "RS"),
              Avatar.create("", "VR")
            )
          )
  }
}
