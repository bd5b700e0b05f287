/*
 * Provides the message input area: a divider, a borderless text field holding the draft, and a row
 * with an input icon and a Send button. The draft lives only in remembered local state. The button
 * stays disabled while the draft is blank. Pressing it passes the current text to onSendMessage
 * and then empties the field, which disables the button again until new text is typed.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.ui.common.IntercomDivider

@Composable
internal fun MessageComposer(onSendMessage: (String) -> Unit) {
    // remember keeps the draft across recompositions, starting from an empty string. It is not
    // saved across configuration changes the way rememberSaveable would be.
    var messageText by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth()) {
        IntercomDivider(modifier = Modifier.fillMaxWidth())

        // Making the background and both indicator colours transparent removes the default filled
        // box and underline, so the field sits flat under the divider.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = messageText,
            onValueChange = { messageText = it },
            placeholder = {
                Text(text = "Write a message…")
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )

        // SpaceBetween pins the icon to the left edge and the button to the right edge, inside
        // 16dp of horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(id = R.drawable.intercom_input_text),
                contentDescription = "Text Input",
            )

            // The isBlank check keeps the button disabled for "" or "   ". Text such as " hi " is
            // sent exactly as typed, without trimming. The callback gets the text before the draft
            // is reset to "".
            Button(
                enabled = !messageText.isBlank(),
                onClick = {
                    onSendMessage(messageText)
                    messageText = ""
                },
            ) {
                Text(text = "Send")
            }
        }

        // Adds a fixed 16dp gap below the button row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
@Preview
private fun MessageComposerPreview() {
    IntercomTheme {
        MessageComposer(onSendMessage = { })
    }
}
