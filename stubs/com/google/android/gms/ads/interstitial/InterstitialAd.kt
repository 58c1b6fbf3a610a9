// Stand-in for the ads SDK's interstitial ad, with no network: a load hands the callback a loaded
// ad at once, and showing it opens a plain dialog over the activity.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Told when an interstitial load ends. */
abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class InterstitialAd {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show()
    }

    companion object {
        /**
         * Ignores the ad unit id and the request and never calls onAdFailedToLoad, whereas the
         * SDK's loads can fail.
         */
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            loadCallback.onAdLoaded(InterstitialAd())
        }
    }
}
