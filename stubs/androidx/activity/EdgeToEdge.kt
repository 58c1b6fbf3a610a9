// Stand-in for AndroidX's edge-to-edge helper: lets the window draw behind the system bars.
package androidx.activity

import android.app.Activity

fun Activity.enableEdgeToEdge() {
    // Unlike AndroidX, which also makes the system bars transparent, this only stops the window
    // fitting them.
    window.setDecorFitsSystemWindows(false)
}
