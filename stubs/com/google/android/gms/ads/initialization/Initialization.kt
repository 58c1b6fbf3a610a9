// Stand-in for the ads SDK's initialisation listener and the status it is given.
package com.google.android.gms.ads.initialization

/**
 * Empty, while the SDK's status also gives a status map for each adapter.
 */
interface InitializationStatus

/** Told when the ads SDK has initialised. */
interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
