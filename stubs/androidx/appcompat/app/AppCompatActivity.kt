// Stand-in for AppCompat's activity base: a plain android.app.Activity.
package androidx.appcompat.app

import android.app.Activity

/**
 * Unlike AppCompat's activity, this has no support action bar or delegate.
 */
open class AppCompatActivity : Activity()
