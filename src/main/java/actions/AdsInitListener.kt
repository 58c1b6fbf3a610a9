/*
 * Listener handed to the ads SDK's initialisation; when it completes it writes one debug line to
 * the log under MainActivity's adMobTag and changes no state.
 */
package actions

import android.util.Log

import com.galmeno.engineerings.MainActivity

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** advanceAdSequence starts the interstitial loads itself, so completion is only logged. */
class AdsInitListener(val activity: MainActivity) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Log.d(activity.adMobTag, "Mobile Ads initialization complete")
    }
}
