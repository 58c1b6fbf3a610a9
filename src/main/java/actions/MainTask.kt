/*
 * Runnable with two roles chosen by index, both ending in MainActivity.advanceAdSequence on the
 * main thread: a one-off first step, or a background loop that keeps posting steps.
 */
package actions

import com.galmeno.engineerings.MainActivity

/**
 * Index 1 is the first step of the ad cycle, posted 3 seconds after onCreate. Index 0 is the ad
 * timer on the background thread: every 30 seconds until the activity is destroyed it posts the
 * next step to the main looper.
 */
class MainTask(val activity: MainActivity, val index: Int) : Runnable {

    override fun run() {
        when (index) {
            // isDestroyed is checked only after each sleep, so the thread can outlive the activity
            // by up to 30 seconds.
            0 -> while (!activity.isDestroyed) {
                Thread.sleep(30000)
                // advanceAdSequence touches views and ad fields, so it runs on the main looper;
                // the second isDestroyed check drops a step queued just before destruction.
                activity.mainHandler.post {
                    if (!activity.isDestroyed) {
                        activity.advanceAdSequence()
                    }
                }
            }
            1 -> activity.advanceAdSequence()
        }
    }
}
