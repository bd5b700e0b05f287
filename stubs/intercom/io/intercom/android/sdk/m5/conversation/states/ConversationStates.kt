// Stand-in for the Intercom SDK's conversation screen states (internal in the SDK): the header and
// the rows that m5/conversation/ui/ConversationContent shows.
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.ui.ReplySuggestion

/** What the conversation's header shows. */
data class ConversationHeaderState(val title: String)

/** What the conversation screen shows. */
sealed interface ConversationUiState {
    /** A loaded conversation: its header and its rows, oldest first. */
    data class Content(val headerState: ConversationHeaderState, val contentRows: List<ContentRow>) : ConversationUiState
}

/** A row of the conversation. */
sealed interface ContentRow {
    /** A message, with the reply options it offers. */
    data class MessageRow(val part: Part) : ContentRow

    /** Replies the user may send with one tap. */
    data class SuggestionsRow(val suggestions: List<ReplySuggestion>) : ContentRow
}
