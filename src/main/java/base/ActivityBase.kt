/*
 * Base activity that adds openUrl for its subclasses.
 */
package base

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base.
 */
abstract class ActivityBase : AppCompatActivity() {

    /**
     * Opens the address with the app that handles it.
     */
    fun openUrl(url: String) {
        // With no app for the address's scheme, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
