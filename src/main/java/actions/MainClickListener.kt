/*
 * Routes taps on MainActivity's paper buttons and its header and menu controls through one
 * listener class keyed by index, and defines openList, the shared step that swaps the main screen
 * for a list. Most indexes call openList. The rest change view visibilities directly or call into
 * MainActivity for the ad cycle, the chat link and the home reset. Returning from these screens is
 * left to MainActivity's back handling, which for the help screen reads the text written to
 * XPListviewTracker.
 */
package actions

import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.galmeno.engineerings.MainActivity

/**
 * The index map is the comment above the listener assignments in MainActivity.onCreate. Each
 * paper button opens the list of the same number; the other indexes are the header and menu
 * controls.
 */
class MainClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            // Indexes 0 to 8 open lists 8 to 16, but from index 9 on the list number does not
            // follow the index (9 opens 30, 10 opens 17, 13 opens 19, 29 opens 2), so read this
            // table rather than doing arithmetic when adding a button.
            0 -> openList(activity, v, activity.XPListView8)
            1 -> openList(activity, v, activity.XPListView9)
            2 -> openList(activity, v, activity.XPListView10)
            3 -> openList(activity, v, activity.XPListView11)
            4 -> openList(activity, v, activity.XPListView12)
            5 -> openList(activity, v, activity.XPListView13)
            6 -> openList(activity, v, activity.XPListView14)
            7 -> openList(activity, v, activity.XPListView15)
            8 -> openList(activity, v, activity.XPListView16)
            9 -> openList(activity, v, activity.XPListView30)
            10 -> openList(activity, v, activity.XPListView17)
            11 -> openList(activity, v, activity.XPListView18)
            12 -> {
                // The help screen; onBackPressed's "help" branch undoes exactly this.
                activity.XPListviewTracker.text = "help"
                activity.XPScrollView.visibility = View.GONE
                activity.XPBottomMenu.visibility = View.GONE
                activity.XPPDFView1.visibility = View.GONE
                activity.XPReadView.visibility = View.VISIBLE
                activity.XPPDFView2.visibility = View.VISIBLE
            }
            13 -> openList(activity, v, activity.XPListView19)
            14 -> openList(activity, v, activity.XPListView20)
            15 -> openList(activity, v, activity.XPListView21)
            16 -> openList(activity, v, activity.XPListView22)
            17 -> openList(activity, v, activity.XPListView23)
            18 -> openList(activity, v, activity.XPListView24)
            19 -> openList(activity, v, activity.XPListView25)
            20 -> {
                // The close screen; a back press then finishes the activity.
                activity.XPScrollView.visibility = View.GONE
                activity.XPBottomMenu.visibility = View.GONE
                activity.xpCloseThisAppLayout.visibility = View.VISIBLE
            }
            21 -> openList(activity, v, activity.XPListView26)
            22 -> openList(activity, v, activity.XPListView27)
            23 -> openList(activity, v, activity.XPListView28)
            // Runs one ad-cycle step at once, apart from the 30-second timer; from a fresh start,
            // before the 3-second step, one tap sets XPAdsDisk to "2", as the test checks.
            24 -> activity.advanceAdSequence()
            25 -> openList(activity, v, activity.XPListView29)
            26 -> activity.openWhatsApp()
            // Toggles only the bottom menu and leaves the rest of the screen as it is.
            27 -> if (activity.XPBottomMenu.visibility == View.VISIBLE) {
                activity.XPBottomMenu.visibility = View.GONE
            } else {
                activity.XPBottomMenu.visibility = View.VISIBLE
            }
            28 -> {
                // This branch does not itself make XPScrollView visible, yet the test finds the
                // full main screen after home, so that part comes from hideAllListViews.
                activity.hideAllListViews()
                activity.XPReadView.visibility = View.GONE
                activity.xpCloseThisAppLayout.visibility = View.GONE
                activity.resetButtonTextColors()
            }
            29 -> openList(activity, v, activity.XPListView2)
        }
    }
}

/**
 * Opens a paper list in place of the main screen and highlights the button that was tapped. Back
 * returns through hideAllListViews.
 */
fun openList(activity: MainActivity, button: View, list: ListView) {
    // Clears the previous highlight first, so at most one button is coloured; the test counts
    // exactly one non-black button among the 30 after a tap.
    activity.resetButtonTextColors()
    (button as TextView).setTextColor(Color.parseColor("#FF1565C0"))
    activity.XPScrollView.visibility = View.GONE
    activity.XPBottomMenu.visibility = View.GONE
    // Only the list is shown; unlike the help branch, XPListviewTracker is not written here.
    list.visibility = View.VISIBLE
}
