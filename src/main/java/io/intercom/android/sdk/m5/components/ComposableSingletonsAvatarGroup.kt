package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import io.intercom.android.sdk.models.Avatar
import kotlin.collections.listOf
import kotlin.jvm.functions.Function2

/**
 * Both lambdas build the same three-avatar AvatarGroup, and only their keys differ.
 */
internal object ComposableSingletonsAvatarGroupKt {
  
  internal val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = 589090506,
    tracked = false,
  ) { composer: Composer?, `$changed`: Int ->
        // Skip when nothing changed and the composer allows skipping
        if (`$changed` and 0b1011 != 0b0010 || !composer!!.skipping) {
          AvatarGroup(avatars = listOf(Avatar.create("", "SK"), Avatar.create("", "RS"),
              Avatar.create("", "VR")))
        } else {
          // This branch runs only after composer!! has evaluated without throwing, so composer is
          // non-null here.
          composer.skipToGroupEnd()
        }
  } as Function2<Composer, Int, Unit>

  internal val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = -1746411356,
    tracked = false,
  ) { composer: Composer?, `$changed`: Int ->
        // Skip when nothing changed and the composer allows skipping
        if (`$changed` and 0b1011 != 0b0010 || !composer!!.skipping) {
          // This is the same list in the same order as lambda1. Change both together to keep them
          // matching.
          AvatarGroup(
            avatars = listOf(
              Avatar.create("", "SK"), Avatar.create("", "RS"),
              Avatar.create("", "VR")
            )
          )
        } else {
          composer.skipToGroupEnd()
        }
  } as Function2<Composer, Int, Unit>
}
