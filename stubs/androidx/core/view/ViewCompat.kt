// Stand-in for AndroidX's view compat helpers: hands the insets listener on to the view.
package androidx.core.view

import android.view.View

object ViewCompat {
    /**
     * Takes the platform listener, which gets raw WindowInsets; the AndroidX version takes a
     * listener that gets WindowInsetsCompat.
     */
    fun setOnApplyWindowInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener) {
        view.setOnApplyWindowInsetsListener(listener)
    }
}
