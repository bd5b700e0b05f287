/*
 * Shows reply suggestions as tappable chips that wrap onto new lines against the end edge, and
 * passes the tapped suggestion to a callback. The preview renders the row with no options inside
 * MaterialTheme.
 */
package io.intercom.android.sdk.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Preview(showBackground = true)
@Composable
fun ReplyOptionsLayoutPreview() {
    MaterialTheme {
        // With an empty list, only the empty, padded FlowRow is drawn.
        ReplySuggestionRow(replyOptions = emptyList())
    }
}

@Composable
fun ReplySuggestionRow(
    modifier: Modifier = Modifier,
    replyOptions: List<ReplySuggestion>,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    onSuggestionClick: (ReplySuggestion) -> Unit = {}
) {
    // The 60dp start inset keeps chips off the start side, and 8dp spacing applies between chips
    // and between wrapped lines.
    FlowRow(
        modifier = modifier.padding(start = 60.dp),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {
        for (option in replyOptions) {
            // The clip comes before clickable so the touch ripple stays inside the shape. The
            // padding comes last, so it sits inside the coloured, clickable area.
            Text(
                text = option.text,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(
                        color = backgroundColor,
                        shape = MaterialTheme.shapes.small,
                    )
                    .clickable(
                        onClick = { onSuggestionClick(option) }
                    )
                    .padding(8.dp),
                color = contentColor,
            )
        }
    }
}
