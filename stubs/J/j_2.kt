// Stand-in for AppCompat's alert dialog builder: builds an android.app.AlertDialog from its parameters.
package J

import android.app.AlertDialog
import android.content.Context
import f.b_2

class j_2(private val context: Context) {
    val n: Any = b_2()

    fun g(): AlertDialog {
        val params = n as b_2
        return AlertDialog.Builder(context)
            .setTitle(params.d)
            .setMessage(params.f)
            .setPositiveButton(params.g, params.h)
            .setNegativeButton(params.i, null)
            .create()
    }
}
