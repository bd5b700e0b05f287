// Stand-in for the Intercom SDK's reply suggestion (internal in the SDK): a reply the user may send
// with one tap, as ui/ReplySuggestionRow shows it.
package io.intercom.android.sdk.ui

/** A suggested reply and the [text] it sends. */
data class ReplySuggestion(val text: String)
