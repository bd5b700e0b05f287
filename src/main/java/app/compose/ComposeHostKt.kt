/*
 * Hosts Compose content as an activity's content view. The first child of the android.R.id.content
 * container is reused when it is already a ComposeView. Otherwise a new ComposeView gets the
 * parent composition context and content, the activity is registered as view tree owner on the
 * decor view, and the view is installed.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, for width and height.
 */
private val wrapContentParams = ViewGroup.LayoutParams(-2, -2)

fun ComponentActivity.setComposeContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit) {

    // getChildAt(0) returns null when the container has no child yet, which fails the ComposeView
    // check below and leads to the new-view branch.
    val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    if (rootView is ComposeView) {
        rootView.setParentCompositionContext(parent)
        rootView.setContent(content)
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Owners are registered before setContentView attaches the view; the reuse branch
            // above does not repeat this step.
            ensureViewTreeOwners()
            setContentView(this, wrapContentParams)
        }
    }
}

// Registers the activity as owner on the decor view wherever no owner is set yet
private fun ComponentActivity.ensureViewTreeOwners() {
    val decorView = window.decorView
    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(this)
    }
    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(this)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }
}
