package updates

/**
 * A newer version of the app that can be installed from url.
 */
data class AppVersion(val name: String?, val url: String?, val version: String?)
