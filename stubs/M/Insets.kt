// Stand-in for AndroidX's view compat helpers: the window insets listener and where it is set.
// They hand on to View.setOnApplyWindowInsetsListener.
package M

import android.view.View
import android.view.WindowInsets

object C_2 {
    fun l(view: View, listener: View.OnApplyWindowInsetsListener) {
        view.setOnApplyWindowInsetsListener(listener)
    }
}

/** Type 8 pads the view by the system bars' insets. */
class h_2(private val type: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        if (type == 8) {
            val bars = insets.getInsets(WindowInsets.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        return insets
    }
}
