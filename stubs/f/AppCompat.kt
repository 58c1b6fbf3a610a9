// Stand-in for the AppCompat classes that MainActivity imports from package f: the activity base,
// its saved-state provider, its context listener and the dialog parameters. They hand on to the
// Android framework (android.app.Activity, android.app.AlertDialog).
package f

import android.app.Activity
import android.content.DialogInterface
import b1.E_2

/** The activity base: a framework Activity with a saved-state registry and context listeners. */
open class h_2 : Activity() {

    /** The saved-state controller; `o` is its registry. */
    class SavedStateController {
        val o: Any = E_2()
    }

    val p = SavedStateController()
    val contextListeners = ArrayList<g>()

    /** Keeps a listener for when the activity gets its context. */
    fun h(listener: g) {
        contextListeners.add(listener)
    }
}

/** The saved-state provider that the activity registers for its compat state. */
class f_2(val activity: h_2)

/** The context listener that the activity registers with `h`. */
class g(val activity: h_2)

/** The dialog parameters: title `d`, message `f`, positive text `g` and listener `h`, negative text `i`. */
class b_2 {
    var d: CharSequence? = null
    var f: CharSequence? = null
    var g: CharSequence? = null
    var h: DialogInterface.OnClickListener? = null
    var i: CharSequence? = null
}
