// Stand-in for the Intercom SDK's post screen (internal in the SDK): the activity that shows one
// conversation part as a post, the effect its content starts, and the top bar, bottom bar and body
// that post/PostActivityV2Content puts into its scaffold.
package io.intercom.android.sdk.post

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import io.intercom.android.sdk.models.Part
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the post given as the [EXTRA_PART] extra of its intent. */
internal class PostActivityV2 : ComponentActivity() {
    /** The post to show; null when the intent carries none. */
    val part: Part?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_PART, Part::class.java)

    companion object {
        const val EXTRA_PART = "io.intercom.android.sdk.post.PART"
        const val EXTRA_REPLY = "io.intercom.android.sdk.post.REPLY"
    }
}

/**
 * Started once when the post's content is composed: a post screen opened without a post closes.
 * [completion] is the continuation a started effect resumes; a new effect has none.
 */
internal class PostActivityV2Effect(
    private val activity: PostActivityV2,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.part == null) {
            activity.finish()
        }
    }
}

/** The post's top bar: its summary as the title, and a button that closes the post. */
internal class PostActivityV2Top(private val part: Part, private val activity: PostActivityV2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { Text(part.summary.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.Filled.Close, contentDescription = "Close")
                }
            },
        )
    }
}

/** The post's reply options: choosing one closes the post with that reply as its result. */
internal class PostActivityV2BottomBar(private val activity: PostActivityV2, private val part: Part) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.padding(8.dp)) {
            for (option in part.replyOptions.orEmpty()) {
                OutlinedButton(
                    modifier = Modifier.padding(4.dp),
                    onClick = {
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra(PostActivityV2.EXTRA_REPLY, option.text()))
                        activity.finish()
                    },
                ) {
                    Text(option.text())
                }
            }
        }
    }
}

/** The post's text, block by block, scrolling with [scrollState]. */
internal class PostActivityV2Body(private val scrollState: ScrollState, private val part: Part) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(scrollState)) {
            for (block in part.blocks.orEmpty()) {
                Text(block.text.orEmpty(), color = Color.White, modifier = Modifier.padding(bottom = 8.dp))
            }
        }
    }
}
