// Stand-in for the Intercom SDK's help center view model (internal in the SDK): the help center's
// site, the addresses of its collections and articles there, and the language it is shown in.
package io.intercom.android.sdk.helpcenter.collections

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.Locale

/** The help center at [siteUrl], shown in [locale]. */
class HelpCenterViewModel(private val siteUrl: Uri, private val locale: Locale) : ViewModel() {

    /** [context] with its resources in the help center's language; its base context stays [context]. */
    fun localizedContext(context: Context): Context {
        val configuration = Configuration(context.resources.configuration).apply { setLocale(this@HelpCenterViewModel.locale) }
        val resources = context.createConfigurationContext(configuration).resources
        return object : ContextWrapper(context) {
            override fun getResources(): Resources = resources
        }
    }

    /** The page of the collection [collectionId]. */
    fun collectionUri(collectionId: String): Uri = page("collections", collectionId)

    /** The page of the article [articleId]. */
    fun articleUri(articleId: String): Uri = page("articles", articleId)

    /** The id of the article at [uri], or null when [uri] is no article of this help center. */
    fun articleId(uri: Uri): String? {
        val path = uri.pathSegments
        val base = siteUrl.pathSegments.size
        return if (uri.host == siteUrl.host && path.size == base + 3 && path[base + 1] == "articles") path[base + 2] else null
    }

    private fun page(kind: String, id: String): Uri =
        siteUrl.buildUpon().appendPath(locale.toLanguageTag().lowercase()).appendPath(kind).appendPath(id).build()
}
