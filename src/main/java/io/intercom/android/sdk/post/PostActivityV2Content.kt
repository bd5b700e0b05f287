/*
 * Supplies the post screen as a composable function object. On entering composition it starts a
 * one-time effect, then lays out a black-background Scaffold whose slots are separate composable
 * objects built from the activity and the part.
 */
package io.intercom.android.sdk.post

import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import io.intercom.android.sdk.models.Part
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color

/**
 * Top bar, bottom bar and body all get the same part value; only the body also gets
 * scrollState.
 */
internal class PostActivityV2Content(
    private val activity: PostActivityV2,
    private val scrollState: ScrollState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // The constant key keeps this effect from restarting on recomposition.
            LaunchedEffect("", PostActivityV2Effect(activity, null))
            // A null part falls back to an empty Part.
            val part = activity.part ?: Part()
            Scaffold(
                topBar = PostActivityV2Top(part, activity),
                bottomBar = PostActivityV2BottomBar(activity, part),
                backgroundColor = Color.Black,
                content = PostActivityV2Body(scrollState, part),
            )
    }
}
