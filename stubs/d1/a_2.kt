// Stand-in for the ads SDK's interstitial ad, with no network: a load hands the callback a loaded
// ad at once, and showing it opens a plain dialog over the activity.
package d1

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import R0.f_2

/** Told when an interstitial load ends. */
interface LoadCallback {
    fun onLoaded(ad: a_2)
    fun onFailed(error: String)
}

class a_2 {
    fun c(activity: Activity) {
        AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show()
    }

    companion object {
        fun a(context: Context, unitId: String, request: f_2, callback: LoadCallback) {
            callback.onLoaded(a_2())
        }
    }
}
