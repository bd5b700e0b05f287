/*
 * Builds a conversation screen on a Material Scaffold: the top bar shows the header title from the
 * given state, the bottom bar holds the message composer, and the body lists the content rows. It
 * keeps no state of its own. Each user action is passed straight back to the caller through the
 * matching lambda.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.TopActionBar
import io.intercom.android.sdk.m5.conversation.states.ConversationHeaderState
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.MessageComposer
import io.intercom.android.sdk.m5.conversation.ui.components.MessageList
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

/**
 * Only draws the Content state it receives. Sent text, suggestion taps and reply-option taps go
 * back to the caller, which is expected to produce a new state to show.
 */
@Composable
fun ConversationContent(
    conversationState: ConversationUiState.Content,
    onSendMessage: (String) -> Unit,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    onReplyClicked: (ReplyOption) -> Unit,
) {

    // fillMaxHeight plus imePadding lifts the whole scaffold, composer included, above the soft
    // keyboard. The paddingValues given to the body are passed on to MessageList so its rows are
    // not hidden behind the top and bottom bars.
    Scaffold(
        topBar = {
            TopActionBar(
                title = conversationState.headerState.title,
            )
        },
        bottomBar = {
            MessageComposer(
                onSendMessage = onSendMessage
            )
        },
        modifier = Modifier.fillMaxHeight().imePadding()
    ) { paddingValues ->
        MessageList(
            modifier = Modifier
                .padding(paddingValues),
            contentList = conversationState.contentRows,
            onSuggestionClick = onSuggestionClick,
            onReplyOptionClicked = onReplyClicked
        )
    }
}

@Preview
@Composable
private fun ConversationListPreview() {
    // An empty contentRows list and no-op callbacks render just the header and the composer.
    IntercomTheme {
        ConversationContent(
            conversationState = ConversationUiState.Content(
                headerState = ConversationHeaderState(
                    title = "Fin",
                ),
                contentRows = emptyList(),
            ),
            onSendMessage = {},
            onSuggestionClick = {},
            onReplyClicked = {},
        )
    }
}
