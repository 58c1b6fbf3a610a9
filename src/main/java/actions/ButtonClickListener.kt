/*
 * Click listener that maps its fixed index to one of MainActivity's list views and hands it to
 * openList, which hides the main screen and highlights the tapped button.
 */
package actions

import android.view.View

import com.galmeno.engineerings.MainActivity

/**
 * XPButton3 to XPButton7 (indexes 0 to 4) open lists 3 to 7, in the same way as the paper buttons
 * of MainClickListener.
 */
class ButtonClickListener(val activity: MainActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // An index outside 0 to 4 matches no branch, so the click does nothing.
        when (index) {
            0 -> openList(activity, v, activity.XPListView3)
            1 -> openList(activity, v, activity.XPListView4)
            2 -> openList(activity, v, activity.XPListView5)
            3 -> openList(activity, v, activity.XPListView6)
            4 -> openList(activity, v, activity.XPListView7)
        }
    }
}
