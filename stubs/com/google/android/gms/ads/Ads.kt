// Stand-in for the ads SDK, with no network: the banner view shows a plain placeholder and
// initialisation completes at once.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import R0.f_2

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun a(request: f_2) {
        text = "Ad"
    }
}

/** Told when the ads SDK has initialised. */
interface InitListener {
    fun onComplete()
}

object MobileAds {
    fun a(context: Context, listener: InitListener) {
        listener.onComplete()
    }
}
