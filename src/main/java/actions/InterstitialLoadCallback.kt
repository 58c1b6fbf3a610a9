package actions

import android.util.Log

import com.galmeno.engineerings.MainActivity

import d1.LoadCallback
import d1.a_2

/**
 * Index 0 fills interstitialAd1 and index 1 fills interstitialAd2. A failed load clears the field,
 * so the next step of the ad cycle loads again instead of showing.
 */
class InterstitialLoadCallback(val activity: MainActivity, val index: Int) : LoadCallback {

    override fun onLoaded(ad: a_2) {
        store(ad)
    }

    override fun onFailed(error: String) {
        store(null)
        Log.e(activity.adMobTag, error)
    }

    private fun store(ad: a_2?) {
        if (index == 0) {
            activity.interstitialAd1 = ad
        } else {
            activity.interstitialAd2 = ad
        }
    }
}
