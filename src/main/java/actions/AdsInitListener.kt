package actions

import android.util.Log

import com.galmeno.engineerings.MainActivity

import com.google.android.gms.ads.InitListener

/** advanceAdSequence starts the interstitial loads itself, so completion is only logged. */
class AdsInitListener(val activity: MainActivity) : InitListener {

    override fun onComplete() {
        Log.d(activity.adMobTag, "Mobile Ads initialization complete")
    }
}
