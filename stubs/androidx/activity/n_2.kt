// Stand-in for AndroidX's edge-to-edge helper: lets the window draw behind the system bars.
package androidx.activity

import android.app.Activity

object n_2 {
    fun a(activity: Activity) {
        activity.window.setDecorFitsSystemWindows(false)
    }
}
