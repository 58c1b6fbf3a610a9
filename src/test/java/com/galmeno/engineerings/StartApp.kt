/*
 * Runs the app under Robolectric as a scripted session that prints what it sees rather than
 * asserting. After startup and after each step it prints the visible view tree, any dialog on
 * screen, any newly started intent and whether the activity is finishing.
 */
package com.galmeno.engineerings

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app under Robolectric, its host here, lets the 3-second task run, then performs the
 * steps in the system property "taps": a view id to tap, "back", or "yes"/"cancel" on the showing
 * dialog. After the start and after each step it prints what the screen shows.
 *
 * mvn -B -q test -Dtest=StartApp -Dtaps="xpButton8 back back yes"
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        show("start", activity)
        // Splitting on single spaces leaves empty strings wherever spaces are doubled, and the
        // filter drops them; an unset property gives no steps.
        for (step in System.getProperty("taps", "").split(" ").filter { it.isNotEmpty() }) {
            // Read before the step, so "yes" and "cancel" act on the most recent dialog even if it
            // has already closed; with no dialog at all they do nothing.
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            when (step) {
                "back" -> activity.onBackPressed()
                "yes" -> dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
                "cancel" -> dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.performClick()
                else -> activity.findViewById<View>(activity.resources.getIdentifier(step, "id", activity.packageName))
                    ?.performClick() ?: println("no view $step")
            }
            // Runs the work the step posted, such as dialog button handlers, before anything is
            // printed.
            shadowOf(Looper.getMainLooper()).idle()
            show(step, activity)
        }
    }

    private fun show(step: String, activity: MainActivity) {
        println("== $step")
        printShown(activity.findViewById(R.id.xpMainLayout))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        if (dialog != null && dialog.isShowing) {
            println("dialog: ${shadowOf(dialog).title} | ${shadowOf(dialog).message}")
        }
        // Takes the intent off the recorded list, so each started intent is printed once.
        shadowOf(activity).nextStartedActivity?.let { println("started: ${it.data}") }
        println("finishing: ${activity.isFinishing}")
    }

    private fun printShown(view: View) {
        // isShown is false if any ancestor is hidden, so whole hidden subtrees print nothing.
        if (!view.isShown) return
        // Views with no id print no line themselves, but their children are still visited.
        if (view.id != View.NO_ID) {
            val name = view.resources.getResourceEntryName(view.id)
            println(if (view is TextView) "$name: ${view.text}" else name)
        }
        // List views print their adapter items, e.g. the paper names of XPListView2, instead of
        // descending into child views.
        if (view is AdapterView<*>) {
            for (i in 0 until view.adapter.count) println("  ${view.adapter.getItem(i)}")
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) printShown(view.getChildAt(i))
        }
    }
}
