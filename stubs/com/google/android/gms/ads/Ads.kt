// Stand-in for the ads SDK, with no network: the banner view shows a plain placeholder and
// initialisation completes at once.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/**
 * Carries only a message, while the SDK's error also has a code and a domain.
 */
class LoadAdError(val message: String)

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
        text = "Ad"
    }
}

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}
