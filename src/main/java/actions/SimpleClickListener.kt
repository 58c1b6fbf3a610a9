/*
 * Click listener that builds the store address from the tapped view's package name (the test
 * expects id=com.galmeno.engineerings) and starts a view intent for it.
 */
package actions

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens this app's page in the app store. As in openWhatsApp, a failure to start the link is
 * caught and printed.
 */
class SimpleClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            val url = "https://play.google.com/store/apps/details?id=" + v.context.packageName
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            v.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
