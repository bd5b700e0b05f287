package statusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Creates a remembered [StatusBarColorController] scoped to the current host view/window.
 * When no window is given, the window of an enclosing dialog is used, else the window of the
 * activity behind the current host view's context.
 */
@Composable
fun rememberSystemBarController(
    window: Window? = rememberWindow(),
): StatusBarColorController {
    val view = LocalView.current

    // Keyed on view and window, so a new controller is built when either changes.
    return remember(view, window) {
        WindowStatusBarController(view, window)
    }
}

// Prefers the window of an enclosing dialog over the activity window of the view's context.
@Composable
private fun rememberWindow(): Window? {
    val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
    // Can still be null, because findWindow returns null when no activity is reached.
    return dialogWindow ?: LocalView.current.context.findWindow()
}

// Unwraps context wrappers until an activity is found.
private fun Context.findWindow(): Window? {
    var context = this
    // Follows baseContext links and returns null at the first context that is neither an Activity
    // nor a ContextWrapper.
    while (context !is Activity) {
        if (context !is ContextWrapper) {
            return null
        }
        context = context.baseContext
    }
    return (context as Activity).window
}
