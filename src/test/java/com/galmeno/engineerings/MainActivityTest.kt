/*
 * Robolectric tests that drive MainActivity through clicks and back presses and check visibility,
 * text colours, dialogs, started intents and the ad counter. Each test gets a fresh activity from
 * start, which first rewrites the MyPrefs preferences so the saved switches are known, and every
 * controller is kept so stop can destroy it. The main looper is paused, so posted work such as the
 * 3-second first ad step runs only when idle advances its clock. Ads load at once and show as
 * plain dialogs, as the InterstitialAd under stubs does.
 */
package com.galmeno.engineerings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.Button
import actions.InterstitialLoadCallback
import com.google.android.gms.ads.LoadAdError
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Holds every activity a test starts, including the two in one test, so stop can destroy them
     * all and end their timer threads.
     */
    private val controllers = ArrayList<ActivityController<MainActivity>>()

    /** Starts the activity as the launcher does, with the given rows saved in MyPrefs. */
    private fun start(vararg rows: Pair<String, String>): MainActivity {
        // clear() drops rows left over from earlier tests, and commit writes them synchronously so
        // onCreate reads exactly these rows.
        val editor = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear()
        rows.forEach { editor.putString(it.first, it.second) }
        editor.commit()
        // setup() runs create, start, resume and visible, so by the time it returns the listeners
        // are wired and the 3-second step is queued.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Destroying the activity ends its ad timer thread. */
    @After
    fun stop() {
        // destroy makes isDestroyed true, which MainTask's loop checks after its current sleep.
        controllers.forEach { it.pause().stop().destroy() }
    }

    /**
     * Runs the main-looper tasks that fall due within the given simulated seconds; with 0 it runs
     * only those already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun shown(view: View) = view.visibility == View.VISIBLE

    private fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Finds a view by its id name, e.g. "xpListView5", so loops can cover numbered views without
     * naming each field.
     */
    private fun <T : View> view(activity: MainActivity, name: String): T =
        activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

    private fun assertMainScreen(activity: MainActivity) {
        assertTrue(shown(activity.XPScrollView))
        assertTrue(shown(activity.XPBottomMenu))
        // Main screen means no list from 1 to 30 is showing; higher lists such as XPListView40 are
        // not checked here.
        for (id in 1..30) {
            assertFalse(shown(view(activity, "xpListView$id")))
        }
    }

    @Test
    fun startsIntoTheMainScreenWithThePaperLists() {
        val activity = start()
        assertMainScreen(activity)
        val papers = activity.XPListView2.adapter
        // XPListView2's adapter must list the three papers in this order.
        assertEquals(listOf("N3 2012 APRIL", "N3 2012 AUGUST", "N3 2012 NOVEMBER"), (0 until papers.count).map { papers.getItem(it) })
    }

    @Test
    fun paperButtonsOpenTheirListsAndBackReturns() {
        val activity = start()
        val black = Color.parseColor("#FF000000")
        for ((button, list) in listOf(activity.XPButton8 to activity.XPListView8, activity.XPButton3 to activity.XPListView3,
                activity.XPButton2 to activity.XPListView2)) {
            button.performClick()
            assertTrue(shown(list))
            assertFalse(shown(activity.XPScrollView))
            assertFalse(shown(activity.XPBottomMenu))
            // Highlighted means any colour other than black; openList sets #FF1565C0.
            assertTrue(button.currentTextColor != black)
            assertEquals(1, (1..30).count { view<Button>(activity, "xpButton$it").currentTextColor != black })
            // Back from a list must restore the main screen before the next pair is tried, which
            // also checks that the highlight is cleared.
            activity.onBackPressed()
            assertMainScreen(activity)
        }
    }

    @Test
    fun optionsHomeAndAdButtons() {
        val activity = start()
        activity.XPOptions.performClick()
        assertFalse(shown(activity.XPBottomMenu))
        activity.XPOptions.performClick()
        assertTrue(shown(activity.XPBottomMenu))

        // XPButton9 opens a list and hides the menu, so options is tapped to show the menu again
        // before home is pressed.
        activity.XPButton9.performClick()
        activity.XPOptions.performClick()
        activity.xpButtonHome.performClick()
        assertMainScreen(activity)
        assertEquals(Color.parseColor("#FF000000"), activity.XPButton9.currentTextColor)

        activity.XPHeaderAD.performClick()
        // The 3-second step has not run yet because the looper was never idled, so this tap is the
        // first ad step and gives "2".
        assertEquals("2", activity.XPAdsDisk.text.toString())
    }

    @Test
    fun backOnTheMainScreenAsksBeforeExiting() {
        val activity = start()
        activity.onBackPressed()
        assertEquals("Exit App", shadowOf(latestDialog()).title)
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The dialog's button handler is dispatched through the main looper, so idle must run
        // before isFinishing is read.
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun helpAndCloseScreens() {
        val activity = start()
        activity.XPHeaderQ.performClick()
        assertTrue(shown(activity.XPReadView) && shown(activity.XPPDFView2))
        assertFalse(shown(activity.XPScrollView) || shown(activity.XPPDFView1))
        activity.onBackPressed()
        assertMainScreen(activity)
        assertFalse(shown(activity.XPReadView))
        // Back from help shows XPPDFView1 again, which the help branch had hidden.
        assertTrue(shown(activity.XPPDFView1))

        activity.xpButtonCloseThisApp.performClick()
        assertTrue(shown(activity.xpCloseThisAppLayout))
        assertFalse(shown(activity.XPScrollView))
        activity.onBackPressed()
        // From the close screen back finishes at once, with no exit dialog.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedSwitchesShapeTheScreen() {
        // The two starts differ only in which rows are saved; the test checks the combined
        // outcome, not which row drives which view.
        val closed = start("row1_data" to "0", "row2_data" to "0", "row4_data" to "0", "row5_data" to "0", "row9_data" to "12")
        assertTrue(shown(closed.XPAppClosed) && shown(closed.webAppClosebyOwner))
        assertFalse(shown(closed.XPScrollView) || shown(closed.XPListView1) || shown(closed.XPListView30))
        assertFalse(shown(closed.XPAdmobBanner1) || shown(closed.StartAppBannerBottom) || shown(closed.StartAppBannerTop))
        assertTrue(shown(closed.XPButton30))
        closed.onBackPressed()
        // The closed screen still asks before exiting on back.
        assertEquals("Exit App", shadowOf(latestDialog()).title)

        // start clears MyPrefs first, so only row9_data is saved for this second activity.
        val open = start("row9_data" to "10")
        assertFalse(shown(open.XPAppClosed))
        assertTrue(shown(open.XPAdmobBanner1) && shown(open.StartAppBannerBottom) && shown(open.StartAppBannerTop))
        assertFalse(shown(open.XPButton30))
    }

    @Test
    fun adCycleLoadsThenShowsThroughFourSteps() {
        val activity = start()
        assertNull(activity.interstitialAd1)
        // First step, 3 seconds after onCreate: the counter reads "2" and slot 1 is loaded, but no
        // ad is shown.
        idle(3)
        assertEquals("2", activity.XPAdsDisk.text.toString())
        val first = activity.interstitialAd1
        assertNotNull(first)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Second step: slot 2 loads and the counter becomes "3" (checked in the timer test).
        activity.advanceAdSequence()
        assertNotNull(activity.interstitialAd2)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Third step: the counter reads "4", slot 1's ad is shown as a dialog and a new ad
        // replaces it in slot 1.
        activity.advanceAdSequence()
        assertEquals("4", activity.XPAdsDisk.text.toString())
        assertTrue(latestDialog().isShowing)
        assertNotSame(first, activity.interstitialAd1)
        latestDialog().dismiss()

        // Fourth step shows slot 2's ad and the counter wraps round to "1".
        activity.advanceAdSequence()
        assertEquals("1", activity.XPAdsDisk.text.toString())
        assertTrue(latestDialog().isShowing)

        // A failed load clears only its own slot.
        InterstitialLoadCallback(activity, 1).onAdFailedToLoad(LoadAdError("No fill"))
        assertNull(activity.interstitialAd2)
        assertNotNull(activity.interstitialAd1)
    }

    @Test
    fun adTimerPostsTheNextStepEveryThirtySeconds() {
        val activity = start()
        idle(3)
        // A real sleep, because the timer thread sleeps on the wall clock, not on the looper's
        // clock; after 32 seconds its first post is queued and idle runs it, giving two steps in
        // all and the counter "3".
        Thread.sleep(32000)
        idle()
        assertEquals("3", activity.XPAdsDisk.text.toString())
    }

    @Test
    fun whatsAppAndStorePageOpenTheirAddresses() {
        val activity = start()
        activity.XPHeaderA.performClick()
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // takes them off one at a time in order.
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://api.whatsapp.com/send?phone=+15555550100", intent.dataString)
        activity.xpButtonRateThisApp.performClick()
        intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.galmeno.engineerings", intent.dataString)
    }

    @Test
    fun backReopensTheListTheTrackerNames() {
        val activity = start()
        // With the scroll view hidden and the tracker set to "5", back reopens list 5 and resets
        // the tracker to "0".
        activity.XPScrollView.visibility = View.GONE
        activity.XPListviewTracker.text = "5"
        activity.onBackPressed()
        assertTrue(shown(activity.XPListView5))
        assertEquals("0", activity.XPListviewTracker.text.toString())

        activity.onBackPressed()
        activity.XPScrollView.visibility = View.GONE
        activity.XPListView40.visibility = View.VISIBLE
        // With the tracker set to "31 to 50", back hides list 40 and shows list 1 rather than the
        // main screen.
        activity.XPListviewTracker.text = "31 to 50"
        activity.onBackPressed()
        assertFalse(shown(activity.XPListView40))
        assertTrue(shown(activity.XPListView1))
    }

    @Test
    fun noNetworkBarShowsOnlyWithoutANetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network Wi-Fi capabilities, so the activity started next finds a
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        assertFalse(shown(start().XPInternetConnection))

        shadowOf(connectivity).setDefaultNetworkActive(false)
        // With no active network and no network info, the next start shows the no-network bar;
        // each start checks the network again.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertTrue(shown(start().XPInternetConnection))
    }
}
