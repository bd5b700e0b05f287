// Stand-in for the Intercom SDK's message list (internal in the SDK): the conversation's rows, each
// message with its reply options, and the suggested replies.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.ReplySuggestionRow

/** Shows [contentList]; a tapped suggestion or reply option goes to its callback. */
@Composable
fun MessageList(
    modifier: Modifier, contentList: List<ContentRow>,
    onSuggestionClick: (ReplySuggestion) -> Unit, onReplyOptionClicked: (ReplyOption) -> Unit,
) {
    LazyColumn(modifier) {
        items(contentList) { row ->
            when (row) {
                is ContentRow.MessageRow -> Column(Modifier.padding(16.dp)) {
                    Text(row.part.summary.orEmpty())
                    Row {
                        for (option in row.part.replyOptions.orEmpty()) {
                            OutlinedButton(onClick = { onReplyOptionClicked(option) }, Modifier.padding(end = 8.dp)) {
                                Text(option.text())
                            }
                        }
                    }
                }
                is ContentRow.SuggestionsRow -> ReplySuggestionRow(replyOptions = row.suggestions, onSuggestionClick = onSuggestionClick)
            }
        }
    }
}
