// Stand-in for the Intercom SDK's help center screens (internal in the SDK) that
// m5/helpcenter/HelpCenterScreen navigates between: the list of collections, and a collection's
// page from the help center's site, whose article links open the articles.
package io.intercom.android.sdk.m5.helpcenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel

/** The help center's routes. */
enum class HelpCenterDestination { COLLECTIONS, COLLECTION }

/** The collections [collectionIds]; a single one is opened at once with [onAutoNavigateToCollection]. */
@Composable
fun HelpCenterCollectionListScreen(
    viewModel: HelpCenterViewModel,
    collectionIds: List<String>,
    onCollectionClick: (String) -> Unit,
    onAutoNavigateToCollection: (String) -> Unit,
) {
    if (collectionIds.size == 1) {
        LaunchedEffect(collectionIds) { onAutoNavigateToCollection(collectionIds.single()) }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Each row shows the collection's page address, where the SDK's list shows collection
        // titles loaded by its view model.
        items(collectionIds) { id ->
            Text(viewModel.collectionUri(id).toString(), Modifier.fillMaxWidth().clickable { onCollectionClick(id) }.padding(16.dp))
        }
    }
}

/** The page of the collection [collectionId]; a link to one of its articles goes to [onArticleClicked]. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HelpCenterSectionListScreen(viewModel: HelpCenterViewModel, collectionId: String, onArticleClicked: (String) -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val articleId = viewModel.articleId(request.url) ?: return false
                        onArticleClicked(articleId)
                        return true
                    }
                }
            }
        },
        update = { it.loadUrl(viewModel.collectionUri(collectionId).toString()) },
    )
}

/** The top bar's search: the search of the activity behind [context]. */
fun topBarNavAction(context: Context): () -> Unit = { context.findActivity()?.onSearchRequested() }

/** Opens an article of a collection on the help center's site. */
fun sectionAction(viewModel: HelpCenterViewModel, context: Context): (String) -> Unit = { articleId ->
    context.startActivity(Intent(Intent.ACTION_VIEW, viewModel.articleUri(articleId)))
}

/** Opens an article of the collection the help center started on, as [sectionAction] does. */
fun firstSectionAction(viewModel: HelpCenterViewModel, context: Context): (String) -> Unit = sectionAction(viewModel, context)

private fun Context.findActivity(): Activity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
