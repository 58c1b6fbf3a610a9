/*
 * Load callback for the two interstitial slots: each result, an ad or null on failure, goes into
 * the MainActivity field chosen by index, where advanceAdSequence later reads it.
 */
package actions

import android.util.Log

import com.galmeno.engineerings.MainActivity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Index 0 fills interstitialAd1 and index 1 fills interstitialAd2. A failed load clears the field,
 * so the next step of the ad cycle loads again instead of showing.
 */
class InterstitialLoadCallback(val activity: MainActivity, val index: Int) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        store(interstitialAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        store(null)
        Log.e(activity.adMobTag, loadAdError.message)
    }

    private fun store(ad: InterstitialAd?) {
        // Any index other than 0, not just 1, writes interstitialAd2; the test checks that a
        // failed load on slot 2 leaves slot 1 untouched.
        if (index == 0) {
            activity.interstitialAd1 = ad
        } else {
            activity.interstitialAd2 = ad
        }
    }
}
