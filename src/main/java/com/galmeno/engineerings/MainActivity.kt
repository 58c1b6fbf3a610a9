/*
 * Drives the single screen of a past-paper browser that shows exam paper lists and PDF pages, with
 * banner and interstitial ads around them. onCreate binds every view, fills the list views from
 * the arrays held here, wires buttons to listeners from the actions package by index, and then
 * calls restoreSavedRowData. That method copies flags saved in SharedPreferences into hidden row
 * TextViews and uses them to show or hide banners, the paper lists and a closed-app web page. The
 * other methods read those same TextViews later: advanceAdSequence steps a text counter to choose
 * which interstitial to show, and onBackPressed walks a fixed priority of visible views to decide
 * what Back does. restoreSavedRowData has to run after every findViewById, because it writes to
 * those views.
 */
package com.galmeno.engineerings

import actions.AdsInitListener
import actions.ButtonClickListener
import actions.InterstitialLoadCallback
import actions.MainClickListener
import actions.MainTask
import actions.SimpleClickListener

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Keeps UI state in the text and visibility of its views rather than in plain Kotlin variables.
 * TextViews hold counters and flags as strings such as "0" and "1", so any listener or task handed
 * this activity can read or change that state through the public fields.
 */
class MainActivity : AppCompatActivity() {

    /**
     * XPButton1 to XPButton30 are bound in onCreate. resetButtonTextColors sets them all back to
     * black, and restoreSavedRowData alone decides whether XPButton30 is shown.
     */
    lateinit var XPButton1: Button
    lateinit var XPButton2: Button
    lateinit var XPButton3: Button
    lateinit var XPButton4: Button
    lateinit var XPButton5: Button
    lateinit var XPButton6: Button
    lateinit var XPButton7: Button
    lateinit var XPButton8: Button
    lateinit var XPButton9: Button
    lateinit var XPButton10: Button
    lateinit var XPButton11: Button
    lateinit var XPButton12: Button
    lateinit var XPButton13: Button
    lateinit var XPButton14: Button
    lateinit var XPButton15: Button
    lateinit var XPButton16: Button
    lateinit var XPButton17: Button
    lateinit var XPButton18: Button
    lateinit var XPButton19: Button
    lateinit var XPButton20: Button
    lateinit var XPButton21: Button
    lateinit var XPButton22: Button
    lateinit var XPButton23: Button
    lateinit var XPButton24: Button
    lateinit var XPButton25: Button
    lateinit var XPButton26: Button
    lateinit var XPButton27: Button
    lateinit var XPButton28: Button
    lateinit var XPButton29: Button
    lateinit var XPButton30: Button
    /**
     * XPHeaderQ, XPHeaderA, XPHeaderAD and XPOptions get MainClickListener indexes 12, 26, 24 and
     * 27. showPdfViewer hides XPHeaderAD.
     */
    lateinit var XPQuestionPapers: Button
    lateinit var XPOptions: Button
    lateinit var XPHeaderQ: Button
    lateinit var XPHeaderA: Button
    lateinit var XPHeaderAD: Button
    lateinit var xpButtonHome: Button
    lateinit var xpButtonMoreTvetApps: Button
    lateinit var xpButtonRateThisApp: Button
    lateinit var xpButtonCloseThisApp: Button
    /**
     * onBackPressed checks this layout second, right after the main scroll view. While it is
     * visible, Back ends the activity with no dialog.
     */
    lateinit var xpCloseThisAppLayout: LinearLayout
    /**
     * Built in onCreate over placeholderList17 and set as the adapter of XPListView31. It is kept
     * in a field so that code holding the activity can reach that adapter later.
     */
    var listAdapter: ArrayAdapter<String>? = null
    /**
     * Step counter for advanceAdSequence. onCreate sets it to "1", and each call moves it one step
     * through "1" to "4" and back to "1".
     */
    lateinit var XPAdsDisk: TextView
    /**
     * onCreate sets this to "1", and so does every onResume, so it reads "1" again whenever the
     * activity returns to the foreground.
     */
    lateinit var XPDownloadController: TextView
    /**
     * Set to "1" in onCreate and again at the start of every advanceAdSequence call.
     */
    lateinit var XPTimerAssistantText: TextView
    /**
     * onBackPressed uses this text to pick which list to reopen, or to leave help. showPdfViewer
     * and the help branch set it to "0".
     */
    lateinit var XPListviewTracker: TextView
    /**
     * restoreSavedRowData sets this to "1" each time it runs.
     */
    lateinit var XPAppStoreSelector: TextView
    var extraText1: TextView? = null
    var extraText2: TextView? = null
    var extraText3: TextView? = null
    var extraText4: TextView? = null
    var extraText5: TextView? = null
    var extraText6: TextView? = null
    var extraText7: TextView? = null
    var extraText8: TextView? = null
    /**
     * row1Text to row11Text serve as a flag store. restoreSavedRowData fills them from the
     * "rowN_data" keys of the MyPrefs preferences. Row 1 gates the closed-app screen, rows 2, 4
     * and 5 control the banners, rows 6 and 7 gate the two interstitials, and row 9 is a number
     * compared with maxPageText.
     */
    var row1Text: TextView? = null
    var row2Text: TextView? = null
    var row3Text: TextView? = null
    var row4Text: TextView? = null
    var row5Text: TextView? = null
    var row6Text: TextView? = null
    var row7Text: TextView? = null
    var row8Text: TextView? = null
    /**
     * Set to "10" in restoreSavedRowData. That value is the threshold that row9Text must exceed
     * before XPButton30 is shown.
     */
    var maxPageText: TextView? = null
    var row9Text: TextView? = null
    var row10Text: TextView? = null
    lateinit var XPScrollView: ScrollView
    var row11Text: TextView? = null
    /**
     * showPdfViewer shows XPPDFView1 and hides XPPDFView2. The help branch of onBackPressed does
     * the same.
     */
    lateinit var XPPDFView1: PDFView
    lateinit var XPPDFView2: PDFView
    lateinit var XPHeader: LinearLayout
    lateinit var XPAppClosed: LinearLayout
    /**
     * Loads a notice page in onCreate, and restoreSavedRowData shows it when row 1 is "0". When it
     * is the view that handles Back, Back goes through its own history before asking to exit.
     */
    lateinit var webAppClosebyOwner: WebView
    lateinit var XPInternetConnection: LinearLayout
    lateinit var XPReadView: LinearLayout
    lateinit var XPBottomMenu: LinearLayout
    lateinit var StartAppBannerBottom: LinearLayout
    lateinit var StartAppBannerTop: LinearLayout
    /**
     * Assigned in onCreate to a Handler on the thread that runs onCreate, which is the main
     * thread. onDestroy clears this handler's queue and no other.
     */
    lateinit var handler: Handler
    /**
     * Read by advanceAdSequence and shown when not null. The load methods here do not assign these
     * two fields. Any assignment has to come from the InterstitialLoadCallback instances, index 0
     * for the first and index 1 for the second.
     */
    var interstitialAd1: InterstitialAd? = null
    var interstitialAd2: InterstitialAd? = null

    lateinit var XPAdmobBanner1: AdView

    /**
     * XPListView1 to XPListView30 are what hideAllListViews and the first part of onBackPressed
     * handle. XPListView31 to XPListView50 are hidden only by the "31 to 50" branch of
     * onBackPressed.
     */
    lateinit var XPListView1: ListView
    lateinit var XPListView2: ListView
    lateinit var XPListView3: ListView
    lateinit var XPListView4: ListView
    lateinit var XPListView5: ListView
    lateinit var XPListView6: ListView
    lateinit var XPListView7: ListView
    lateinit var XPListView8: ListView
    lateinit var XPListView9: ListView
    lateinit var XPListView10: ListView
    lateinit var XPListView11: ListView
    lateinit var XPListView12: ListView
    lateinit var XPListView13: ListView
    lateinit var XPListView14: ListView
    lateinit var XPListView15: ListView
    lateinit var XPListView16: ListView
    lateinit var XPListView17: ListView
    lateinit var XPListView18: ListView
    lateinit var XPListView19: ListView
    lateinit var XPListView20: ListView
    lateinit var XPListView21: ListView
    lateinit var XPListView22: ListView
    lateinit var XPListView23: ListView
    lateinit var XPListView24: ListView
    lateinit var XPListView25: ListView
    lateinit var XPListView26: ListView
    lateinit var XPListView27: ListView
    lateinit var XPListView28: ListView
    lateinit var XPListView29: ListView
    lateinit var XPListView30: ListView
    lateinit var XPListView31: ListView
    lateinit var XPListView32: ListView
    lateinit var XPListView33: ListView
    lateinit var XPListView34: ListView
    lateinit var XPListView35: ListView
    lateinit var XPListView36: ListView
    lateinit var XPListView37: ListView
    lateinit var XPListView38: ListView
    lateinit var XPListView39: ListView
    lateinit var XPListView40: ListView
    lateinit var XPListView41: ListView
    lateinit var XPListView42: ListView
    lateinit var XPListView43: ListView
    lateinit var XPListView44: ListView
    lateinit var XPListView45: ListView
    lateinit var XPListView46: ListView
    lateinit var XPListView47: ListView
    lateinit var XPListView48: ListView
    lateinit var XPListView49: ListView
    lateinit var XPListView50: ListView

    /**
     * Twenty codes from "31" to "50" shown in XPListView1. That is as many entries as there are
     * list views from XPListView31 to XPListView50.
     */
    val papers2011Codes: Array<String> = arrayOf("31", "32", "33", "34", "35", "36",
        "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47", "48", "49", "50")
    /**
     * papers2012 to papers2024 fill XPListView2 to XPListView14 in year order, with two or three
     * sessions per year.
     */
    val papers2012: Array<String> = arrayOf("N3 2012 APRIL", "N3 2012 AUGUST",
        "N3 2012 NOVEMBER")
    val papers2013: Array<String> = arrayOf("N3 2013 APRIL", "N3 2013 AUGUST",
        "N3 2013 NOVEMBER")
    val papers2014: Array<String> = arrayOf("N3 2014 APRIL", "N3 2014 AUGUST")
    val papers2015: Array<String> = arrayOf("N3 2015 APRIL", "N3 2015 AUGUST")
    val papers2016: Array<String> = arrayOf("N3 2016 APRIL", "N3 2016 AUGUST",
        "N3 2016 NOVEMBER")
    val papers2017: Array<String> = arrayOf("N3 2017 APRIL", "N3 2017 NOVEMBER")
    val papers2018: Array<String> = arrayOf("N3 2018 APRIL", "N3 2018 AUGUST",
        "N3 2018 NOVEMBER")
    val papers2019: Array<String> = arrayOf("N3 2019 APRIL", "N3 2019 AUGUST",
        "N3 2019 NOVEMBER")
    val papers2020: Array<String> = arrayOf("N3 2020 APRIL", "N3 2020 NOVEMBER")
    val papers2021: Array<String> = arrayOf("N3 2021 APRIL", "N3 2021 AUGUST")
    val papers2022: Array<String> = arrayOf("N3 2022 APRIL", "N3 2022 AUGUST",
        "N3 2022 NOVEMBER")
    val papers2023: Array<String> = arrayOf("N3 2023 APRIL", "N3 2023 AUGUST",
        "N3 2023 NOVEMBER")
    val papers2024: Array<String> = arrayOf("N3 2024 APRIL", "N3 2024 AUGUST",
        "N3 2024 NOVEMBER")
    /**
     * placeholderList1 to placeholderList36 have one entry each and fill XPListView15 to
     * XPListView50. placeholderList17 feeds the shared listAdapter.
     */
    val placeholderList1: Array<String> = arrayOf("")
    val placeholderList2: Array<String> = arrayOf("")
    val placeholderList3: Array<String> = arrayOf("")
    val placeholderList4: Array<String> = arrayOf("")
    val placeholderList5: Array<String> = arrayOf("")
    val placeholderList6: Array<String> = arrayOf("")
    val placeholderList7: Array<String> = arrayOf("")
    val placeholderList8: Array<String> = arrayOf("")
    val placeholderList9: Array<String> = arrayOf("")
    val placeholderList10: Array<String> = arrayOf("")
    val placeholderList11: Array<String> = arrayOf("")
    val placeholderList12: Array<String> = arrayOf("")
    val placeholderList13: Array<String> = arrayOf("")
    val placeholderList14: Array<String> = arrayOf("")
    val placeholderList15: Array<String> = arrayOf("")
    val placeholderList16: Array<String> = arrayOf("")
    val placeholderList17: Array<String> = arrayOf("")
    val placeholderList18: Array<String> = arrayOf("")
    val placeholderList19: Array<String> = arrayOf("")
    val placeholderList20: Array<String> = arrayOf("")
    val placeholderList21: Array<String> = arrayOf("")
    val placeholderList22: Array<String> = arrayOf("")
    val placeholderList23: Array<String> = arrayOf("")
    val placeholderList24: Array<String> = arrayOf("")
    val placeholderList25: Array<String> = arrayOf("")
    val placeholderList26: Array<String> = arrayOf("")
    val placeholderList27: Array<String> = arrayOf("")
    val placeholderList28: Array<String> = arrayOf("")
    val placeholderList29: Array<String> = arrayOf("")
    val placeholderList30: Array<String> = arrayOf("")
    val placeholderList31: Array<String> = arrayOf("")
    val placeholderList32: Array<String> = arrayOf("")
    val placeholderList33: Array<String> = arrayOf("")
    val placeholderList34: Array<String> = arrayOf("")
    val placeholderList35: Array<String> = arrayOf("")
    val placeholderList36: Array<String> = arrayOf("")

    val adMobTag: String = "Admob"

    /**
     * Bound to the main looper when the activity is constructed, so any Runnable posted to it runs
     * on the UI thread whichever thread posts it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val whatsappPhone = "+15555550100"

    /**
     * Opens a messaging send link for whatsappPhone through an ACTION_VIEW intent, which the
     * system hands to whatever app or browser can handle that URL.
     */
    fun openWhatsApp() {
        try {
            val url = "https://api.whatsapp.com/send?phone=$whatsappPhone"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Copies saved flags into the row TextViews and then sets visibility from them. A row is
     * overwritten only when its stored value is exactly "0" or "1", so any other stored value
     * leaves whatever text the view already had. Example: row2_data "1" sets row2Text to "1", and
     * the banner block below then makes XPAdmobBanner1 visible.
     */
    fun restoreSavedRowData() {
        // MyPrefs is opened in private mode. Nothing in this class writes to it, so the values
        // come from code elsewhere that holds the same preferences name.
        val preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Retrieve and set values for all rows
        if (preferences.getString("row1_data", "") == "0") {
            row1Text!!.text = preferences.getString("row1_data", "")
        }
        if (preferences.getString("row2_data", "") == "0") {
            row2Text!!.text = preferences.getString("row2_data", "")
        }
        if (preferences.getString("row3_data", "") == "0") {
            row3Text!!.text = preferences.getString("row3_data", "")
        }
        if (preferences.getString("row4_data", "") == "0") {
            row4Text!!.text = preferences.getString("row4_data", "")
        }
        if (preferences.getString("row5_data", "") == "0") {
            row5Text!!.text = preferences.getString("row5_data", "")
        }
        if (preferences.getString("row6_data", "") == "0") {
            row6Text!!.text = preferences.getString("row6_data", "")
        }
        if (preferences.getString("row7_data", "") == "0") {
            row7Text!!.text = preferences.getString("row7_data", "")
        }
        if (preferences.getString("row8_data", "") == "0") {
            row8Text!!.text = preferences.getString("row8_data", "")
        }
        // This second pass handles the value "1" for rows 1 to 8. Since each key holds one value,
        // at most one of the two passes changes a given row.
        if (preferences.getString("row1_data", "") == "1") {
            row1Text!!.text = preferences.getString("row1_data", "")
        }
        if (preferences.getString("row2_data", "") == "1") {
            row2Text!!.text = preferences.getString("row2_data", "")
        }
        if (preferences.getString("row3_data", "") == "1") {
            row3Text!!.text = preferences.getString("row3_data", "")
        }
        if (preferences.getString("row4_data", "") == "1") {
            row4Text!!.text = preferences.getString("row4_data", "")
        }
        if (preferences.getString("row5_data", "") == "1") {
            row5Text!!.text = preferences.getString("row5_data", "")
        }
        if (preferences.getString("row6_data", "") == "1") {
            row6Text!!.text = preferences.getString("row6_data", "")
        }
        if (preferences.getString("row7_data", "") == "1") {
            row7Text!!.text = preferences.getString("row7_data", "")
        }
        // row10_data and row11_data are copied only when row8_data is "1", and they are copied
        // whatever their value is. With row 8 not "1", rows 10 and 11 keep their earlier text.
        if (preferences.getString("row8_data", "") == "1") {
            row8Text!!.text = preferences.getString("row8_data", "")
            row10Text!!.text = preferences.getString("row10_data", "")
            row11Text!!.text = preferences.getString("row11_data", "")
        }


        // Each banner flag acts as a tri-state. "0" hides the banner, "1" shows it, and any other
        // text leaves the layout's visibility as it was.
        if (row2Text!!.text == "0") {
            XPAdmobBanner1.visibility = View.GONE
        }
        if (row3Text!!.text == "0") {
        }
        // Row 4 drives StartAppBannerBottom and row 5 drives StartAppBannerTop.
        if (row4Text!!.text == "0") {
            StartAppBannerBottom.visibility = View.GONE
        }
        if (row5Text!!.text == "0") {
            StartAppBannerTop.visibility = View.GONE
        }

        if (row2Text!!.text == "1") {
            XPAdmobBanner1.visibility = View.VISIBLE
        }
        if (row3Text!!.text == "1") {

        }
        if (row4Text!!.text == "1") {
            StartAppBannerBottom.visibility = View.VISIBLE
        }
        if (row5Text!!.text == "1") {
            StartAppBannerTop.visibility = View.VISIBLE
        }



        // This check comes before the row 1 block on purpose. If the closed-app layout starts
        // hidden, the web view is hidden too, but row 1 being "0" then shows both again below, so
        // the closed state wins.
        if (XPAppClosed.visibility == View.GONE) {
            webAppClosebyOwner.visibility = View.GONE
        }

        // With row 1 at "0", the paper lists, the main scroll view and the read view are all
        // removed and only the closed-app layout and its web page remain. This also changes how
        // Back behaves, since onBackPressed then reaches the web view branch.
        if (row1Text!!.text == "0") {
            XPListView1.visibility = View.GONE
            XPListView2.visibility = View.GONE
            XPListView3.visibility = View.GONE
            XPListView4.visibility = View.GONE
            XPListView5.visibility = View.GONE
            XPListView6.visibility = View.GONE
            XPListView7.visibility = View.GONE
            XPListView8.visibility = View.GONE
            XPListView9.visibility = View.GONE
            XPListView10.visibility = View.GONE
            XPListView11.visibility = View.GONE
            XPListView12.visibility = View.GONE
            XPListView13.visibility = View.GONE
            XPListView14.visibility = View.GONE
            XPListView15.visibility = View.GONE
            XPListView16.visibility = View.GONE
            XPListView17.visibility = View.GONE
            XPListView18.visibility = View.GONE
            XPListView19.visibility = View.GONE
            XPListView20.visibility = View.GONE
            XPListView21.visibility = View.GONE
            XPListView22.visibility = View.GONE
            XPListView23.visibility = View.GONE
            XPListView24.visibility = View.GONE
            XPListView25.visibility = View.GONE
            XPListView26.visibility = View.GONE
            XPListView27.visibility = View.GONE
            XPListView28.visibility = View.GONE
            XPListView29.visibility = View.GONE
            XPListView30.visibility = View.GONE
            XPScrollView.visibility = View.GONE
            XPReadView.visibility = View.GONE
            // Only lists 1 to 30 are hidden here. Lists 31 to 50 keep their visibility.
            XPAppClosed.visibility = View.VISIBLE
            webAppClosebyOwner.visibility = View.VISIBLE
        }
        // The threshold is reset to "10" on every call, so any earlier change to maxPageText does
        // not last.
        maxPageText!!.text = "10"
        // row9_data is copied with no "0" or "1" filter, unlike rows 1 to 8.
        row9Text!!.text = preferences.getString("row9_data", "")
        // Both sides are parsed as integers, and text that is not an integer counts as 0. Example:
        // row9 "12" gives 10 < 12, so XPButton30 shows. Row9 "10" gives 10 < 10, which is false,
        // so the button is hidden. Non-numeric text gives 0, which also hides it.
        if (
            (maxPageText?.text.toString().toIntOrNull() ?: 0) <
            (row9Text?.text.toString().toIntOrNull() ?: 0)
        ) {
            XPButton30.visibility = View.VISIBLE
        } else {
            XPButton30.visibility = View.GONE
        }

        // Set to "1" each time the row data is restored, whatever is stored.
        XPAppStoreSelector.text = "1"

    }

    /**
     * The branches are tried strictly in order and the first match wins. If nothing matches, Back
     * does nothing. Because the scroll view is tested first, the exit prompt takes priority
     * whenever the main menu is showing, even if the tracker holds a value.
     */
    override fun onBackPressed() {
        // The main menu is showing, so Back asks before leaving instead of closing at once.
        if (XPScrollView.visibility == View.VISIBLE) {
            // Show an exit confirmation dialog
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Exit App")
            builder.setMessage("Are you sure you want to exit?")

            // super.onBackPressed runs the default AppCompatActivity Back handling, which normally
            // finishes the activity.
            builder.setPositiveButton("Yes") { _, _ ->
                super.onBackPressed() // Close the app
            }

            // A null listener just dismisses the dialog and leaves the screen unchanged.
            builder.setNegativeButton("Cancel", null)

            builder.create().show()
        } else if (xpCloseThisAppLayout.visibility == View.VISIBLE) {
            finish() // Close the app
        } else if (XPListView1.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView2.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView3.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView4.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView5.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView6.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView7.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView8.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView9.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView10.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView11.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView12.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView13.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView14.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView15.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView16.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView17.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView18.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView19.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView20.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView21.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView22.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView23.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView24.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView25.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView26.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView27.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView28.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView29.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListView30.visibility == View.VISIBLE) {
            hideAllListViews()
        } else if (XPListviewTracker.text === "1") {
            showPdfViewer()
            // The list is shown after showPdfViewer has set the tracker to "0", so this branch
            // cannot fire twice in a row.
            XPListView1.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "2") {
            showPdfViewer()
            XPListView2.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "3") {
            showPdfViewer()
            XPListView3.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "4") {
            showPdfViewer()
            XPListView4.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "5") {
            showPdfViewer()
            XPListView5.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "6") {
            showPdfViewer()
            XPListView6.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "7") {
            showPdfViewer()
            XPListView7.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "8") {
            showPdfViewer()
            XPListView8.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "9") {
            showPdfViewer()
            XPListView9.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "10") {
            showPdfViewer()
            XPListView10.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "11") {
            showPdfViewer()
            XPListView11.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "12") {
            showPdfViewer()
            XPListView12.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "13") {
            showPdfViewer()
            XPListView13.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "14") {
            showPdfViewer()
            XPListView14.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "15") {
            showPdfViewer()
            XPListView15.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "16") {
            showPdfViewer()
            XPListView16.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "17") {
            showPdfViewer()
            XPListView17.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "18") {
            showPdfViewer()
            XPListView18.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "19") {
            showPdfViewer()
            XPListView19.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "20") {
            showPdfViewer()
            XPListView20.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "21") {
            showPdfViewer()
            XPListView21.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "22") {
            showPdfViewer()
            XPListView22.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "23") {
            showPdfViewer()
            XPListView23.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "24") {
            showPdfViewer()
            XPListView24.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "25") {
            showPdfViewer()
            XPListView25.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "26") {
            showPdfViewer()
            XPListView26.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "27") {
            showPdfViewer()
            XPListView27.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "28") {
            showPdfViewer()
            XPListView28.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "29") {
            showPdfViewer()
            XPListView29.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "30") {
            showPdfViewer()
            XPListView30.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "31 to 50") {
            XPListView31.visibility = View.GONE
            XPListView32.visibility = View.GONE
            XPListView33.visibility = View.GONE
            XPListView34.visibility = View.GONE
            XPListView35.visibility = View.GONE
            XPListView36.visibility = View.GONE
            XPListView37.visibility = View.GONE
            XPListView38.visibility = View.GONE
            XPListView39.visibility = View.GONE
            XPListView40.visibility = View.GONE
            XPListView41.visibility = View.GONE
            XPListView42.visibility = View.GONE
            XPListView43.visibility = View.GONE
            XPListView44.visibility = View.GONE
            XPListView45.visibility = View.GONE
            XPListView46.visibility = View.GONE
            XPListView47.visibility = View.GONE
            XPListView48.visibility = View.GONE
            XPListView49.visibility = View.GONE
            XPListView50.visibility = View.GONE
            // XPListView1 becomes visible, so the next Back press is caught by the first list
            // check and goes back to the main menu.
            XPListView1.visibility = View.VISIBLE
        } else if (XPListviewTracker.text === "help") {
            // Leaves help and restores the main menu. PDF viewer 1 is brought back in place of
            // viewer 2, and the tracker is cleared so later Back presses skip the tracker
            // branches.
            XPListviewTracker.text = "0"
            XPPDFView2.visibility = View.GONE
            XPPDFView1.visibility = View.VISIBLE
            XPReadView.visibility = View.GONE
            XPScrollView.visibility = View.VISIBLE
            XPBottomMenu.visibility = View.VISIBLE
        } else if (webAppClosebyOwner.visibility == View.VISIBLE) {
            // Back first walks the web page's own history. The exit prompt appears only once there
            // is nothing to go back to.
            if (webAppClosebyOwner.canGoBack()) {
                webAppClosebyOwner.goBack() // Navigate back within WebView
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Exit App")
                builder.setMessage("Are you sure you want to exit?")

                builder.setPositiveButton("Yes") { _, _ ->
                    super.onBackPressed() // Close the app
                }

                builder.setNegativeButton("Cancel", null)

                builder.create().show()
            }
        }
    }


    /**
     * The order matters. All views are bound before any listener or task that may touch them is
     * created, restoreSavedRowData runs only after every field it reads is set, and the background
     * thread and delayed task start after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets the window draw behind the system bars. The insets listener below pads
        // the root so that content is not covered.
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)

        // Pads the root layout by the system bar insets each time insets are applied, and returns
        // the insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.xpMainLayout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, AdsInitListener(this))

        // AdMob Banner Ad
        XPAdmobBanner1 = findViewById(R.id.xpAdmobBanner1)
        val adRequest =  AdRequest.Builder().build()
        // The banner request is sent right after initialize, without waiting for AdsInitListener
        // to report that initialization has finished.
        XPAdmobBanner1.loadAd(adRequest)

        // Ad Controller
        XPAdsDisk = findViewById(R.id.xpAdsDisk)
        // Starts the ad sequence at step "1", so the first advanceAdSequence call works on
        // interstitialAd1.
        XPAdsDisk.text = "1"

        XPDownloadController = findViewById(R.id.xpDownloadController)
        // Also set in onResume, so this value is restored every time the activity comes back.
        XPDownloadController.text = "1"

        XPTimerAssistantText = findViewById(R.id.xpTimerAssistantText)
        XPTimerAssistantText.text = "1"

        XPListviewTracker = findViewById(R.id.xpListviewTracker)
        // The tracker's starting text is whatever the layout gives. No value is set here.
        XPAppStoreSelector = findViewById(R.id.xpAppStoreSelector)

        extraText1 = findViewById(R.id.extraText1)
        extraText2 = findViewById(R.id.extraText2)
        extraText3 = findViewById(R.id.extraText3)
        extraText4 = findViewById(R.id.extraText4)
        extraText5 = findViewById(R.id.extraText5)
        extraText6 = findViewById(R.id.extraText6)
        extraText7 = findViewById(R.id.extraText7)
        extraText8 = findViewById(R.id.extraText8)
        // The row views start with their layout text. restoreSavedRowData later overwrites only
        // the rows whose saved value passes its checks.
        row1Text = findViewById(R.id.row1Text)
        row2Text = findViewById(R.id.row2Text)
        row3Text = findViewById(R.id.row3Text)
        row4Text = findViewById(R.id.row4Text)
        row5Text = findViewById(R.id.row5Text)
        row6Text = findViewById(R.id.row6Text)
        row7Text = findViewById(R.id.row7Text)
        row8Text = findViewById(R.id.row8Text)
        maxPageText = findViewById(R.id.maxPageText)
        row9Text = findViewById(R.id.row9Text)
        row10Text = findViewById(R.id.row10Text)
        row11Text = findViewById(R.id.row11Text)

        // Main ScrollView
        XPScrollView = findViewById(R.id.xpScrollView)

        // Bottom menu, header, WebView and Banners
        XPBottomMenu = findViewById(R.id.xpBottomMenu)
        XPInternetConnection = findViewById(R.id.xpInternetConnection)
        XPReadView = findViewById(R.id.xpReadView)
        XPHeader = findViewById(R.id.xpHeader)
        XPAppClosed = findViewById(R.id.xpAppClosed)

        webAppClosebyOwner = findViewById(R.id.webAppClosedByOwner)
        // A plain WebViewClient makes links open inside this web view instead of handing them to
        // an outside browser.
        webAppClosebyOwner.webViewClient = WebViewClient()
        val webSettings = webAppClosebyOwner.settings
        // JavaScript is turned on for the notice page this view loads.
        webSettings.javaScriptEnabled = true

        StartAppBannerBottom = findViewById(R.id.xpStartAppBannerBottom)
        StartAppBannerTop = findViewById(R.id.xpStartAppBannerTop)

        // PDF viewers
        XPPDFView1 = findViewById(R.id.xpPdfView1)
        XPPDFView2 = findViewById(R.id.xpPdfView2)

        // All ListViews
        XPListView1 = findViewById(R.id.xpListView1)
        XPListView2 = findViewById(R.id.xpListView2)
        XPListView3 = findViewById(R.id.xpListView3)
        XPListView4 = findViewById(R.id.xpListView4)
        XPListView5 = findViewById(R.id.xpListView5)
        XPListView6 = findViewById(R.id.xpListView6)
        XPListView7 = findViewById(R.id.xpListView7)
        XPListView8 = findViewById(R.id.xpListView8)
        XPListView9 = findViewById(R.id.xpListView9)
        XPListView10 = findViewById(R.id.xpListView10)
        XPListView11 = findViewById(R.id.xpListView11)
        XPListView12 = findViewById(R.id.xpListView12)
        XPListView13 = findViewById(R.id.xpListView13)
        XPListView14 = findViewById(R.id.xpListView14)
        XPListView15 = findViewById(R.id.xpListView15)
        XPListView16 = findViewById(R.id.xpListView16)
        XPListView17 = findViewById(R.id.xpListView17)
        XPListView18 = findViewById(R.id.xpListView18)
        XPListView19 = findViewById(R.id.xpListView19)
        XPListView20 = findViewById(R.id.xpListView20)
        XPListView21 = findViewById(R.id.xpListView21)
        XPListView22 = findViewById(R.id.xpListView22)
        XPListView23 = findViewById(R.id.xpListView23)
        XPListView24 = findViewById(R.id.xpListView24)
        XPListView25 = findViewById(R.id.xpListView25)
        XPListView26 = findViewById(R.id.xpListView26)
        XPListView27 = findViewById(R.id.xpListView27)
        XPListView28 = findViewById(R.id.xpListView28)
        XPListView29 = findViewById(R.id.xpListView29)
        XPListView30 = findViewById(R.id.xpListView30)
        XPListView31 = findViewById(R.id.xpListView31)
        XPListView32 = findViewById(R.id.xpListView32)
        XPListView33 = findViewById(R.id.xpListView33)
        XPListView34 = findViewById(R.id.xpListView34)
        XPListView35 = findViewById(R.id.xpListView35)
        XPListView36 = findViewById(R.id.xpListView36)
        XPListView37 = findViewById(R.id.xpListView37)
        XPListView38 = findViewById(R.id.xpListView38)
        XPListView39 = findViewById(R.id.xpListView39)
        XPListView40 = findViewById(R.id.xpListView40)
        XPListView41 = findViewById(R.id.xpListView41)
        XPListView42 = findViewById(R.id.xpListView42)
        XPListView43 = findViewById(R.id.xpListView43)
        XPListView44 = findViewById(R.id.xpListView44)
        XPListView45 = findViewById(R.id.xpListView45)
        XPListView46 = findViewById(R.id.xpListView46)
        XPListView47 = findViewById(R.id.xpListView47)
        XPListView48 = findViewById(R.id.xpListView48)
        XPListView49 = findViewById(R.id.xpListView49)
        XPListView50 = findViewById(R.id.xpListView50)
        // Each adapter shows the toString of every array element in the standard text1 row.
        // Example: XPListView1 gets twenty rows reading "31" to "50".
        XPListView1.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2011Codes)

        // XPListView2 to XPListView14 receive the year arrays for 2012 to 2024 in order. Example:
        // XPListView6 shows the three 2016 sessions.
        XPListView2.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2012)
        XPListView3.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2013)
        XPListView4.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2014)
        XPListView5.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2015)
        XPListView6.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2016)
        XPListView7.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2017)
        XPListView8.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2018)
        XPListView9.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2019)
        XPListView10.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2020)
        XPListView11.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2021)
        XPListView12.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2022)
        XPListView13.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2023)
        XPListView14.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, papers2024)

        // XPListView15 to XPListView30 get placeholderList1 to placeholderList16, and XPListView32
        // to XPListView50 get placeholderList18 to placeholderList36.
        XPListView15.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList1)
        XPListView16.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList2)
        XPListView17.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList3)
        XPListView18.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList4)
        XPListView19.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList5)
        XPListView20.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList6)
        XPListView21.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList7)
        XPListView22.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList8)
        XPListView23.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList9)
        XPListView24.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList10)
        XPListView25.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList11)
        XPListView26.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList12)
        XPListView27.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList13)
        XPListView28.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList14)
        XPListView29.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList15)
        XPListView30.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList16)
        // XPListView31 is the one list whose adapter is kept in a field, listAdapter.
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList17)
        XPListView31.adapter = listAdapter
        XPListView31.adapter = listAdapter
        XPListView32.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList18)
        XPListView33.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList19)
        XPListView34.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList20)
        XPListView35.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList21)
        XPListView36.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList22)
        XPListView37.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList23)
        XPListView38.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList24)
        XPListView39.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList25)
        XPListView40.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList26)
        XPListView41.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList27)
        XPListView42.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList28)
        XPListView43.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList29)
        XPListView44.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList30)
        XPListView45.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList31)
        XPListView46.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList32)
        XPListView47.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList33)
        XPListView48.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList34)
        XPListView49.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList35)
        XPListView50.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, placeholderList36)
        XPButton1 = findViewById(R.id.xpButton1)
        XPButton2 = findViewById(R.id.xpButton2)
        XPButton3 = findViewById(R.id.xpButton3)
        XPButton4 = findViewById(R.id.xpButton4)
        XPButton5 = findViewById(R.id.xpButton5)
        XPButton6 = findViewById(R.id.xpButton6)
        XPButton7 = findViewById(R.id.xpButton7)
        XPButton8 = findViewById(R.id.xpButton8)
        XPButton9 = findViewById(R.id.xpButton9)
        XPButton10 = findViewById(R.id.xpButton10)
        XPButton11 = findViewById(R.id.xpButton11)
        XPButton12 = findViewById(R.id.xpButton12)
        XPButton13 = findViewById(R.id.xpButton13)
        XPButton14 = findViewById(R.id.xpButton14)
        XPButton15 = findViewById(R.id.xpButton15)
        XPButton16 = findViewById(R.id.xpButton16)
        XPButton17 = findViewById(R.id.xpButton17)
        XPButton18 = findViewById(R.id.xpButton18)
        XPButton19 = findViewById(R.id.xpButton19)
        XPButton20 = findViewById(R.id.xpButton20)
        XPButton21 = findViewById(R.id.xpButton21)
        XPButton22 = findViewById(R.id.xpButton22)
        XPButton23 = findViewById(R.id.xpButton23)
        XPButton24 = findViewById(R.id.xpButton24)
        XPButton25 = findViewById(R.id.xpButton25)
        XPButton26 = findViewById(R.id.xpButton26)
        XPButton27 = findViewById(R.id.xpButton27)
        XPButton28 = findViewById(R.id.xpButton28)
        XPButton29 = findViewById(R.id.xpButton29)
        XPButton30 = findViewById(R.id.xpButton30)
         xpButtonHome = findViewById(R.id.xpHomeButton)
         xpButtonMoreTvetApps = findViewById(R.id.xpButtonMoreTvetApps)
         xpButtonRateThisApp = findViewById(R.id.xpButtonRateThisApp)
         xpButtonCloseThisApp = findViewById(R.id.xpButtonCloseThisApp)
        xpCloseThisAppLayout = findViewById(R.id.xpCloseThisAppLayout)
         XPHeaderQ = findViewById(R.id.xpHeaderQ)
         XPHeaderAD = findViewById(R.id.xpHeaderAD)
        XPHeaderA = findViewById(R.id.xpHeaderA)
        XPQuestionPapers = findViewById(R.id.xpQuestionPapers)
        XPOptions = findViewById(R.id.xpOptions)
        // The MainClickListener indexes used in this block are 0 to 29, each exactly once. Each
        // listener gets this activity, so it can reach the public view fields.
        XPHeaderQ.setOnClickListener(MainClickListener(this, 12))
        XPHeaderAD.setOnClickListener(MainClickListener(this, 24))
        XPHeaderA.setOnClickListener(MainClickListener(this, 26))
        // XPQuestionPapers, xpButtonMoreTvetApps, xpButtonRateThisApp and XPButton1 get a
        // SimpleClickListener, which is built with no activity and no index.
        XPQuestionPapers.setOnClickListener(SimpleClickListener())
        XPOptions.setOnClickListener(MainClickListener(this, 27))
        xpButtonHome.setOnClickListener(MainClickListener(this, 28))
        xpButtonMoreTvetApps.setOnClickListener(SimpleClickListener())
        xpButtonRateThisApp.setOnClickListener(SimpleClickListener())
        // XPButton30, whose visibility restoreSavedRowData sets from row 9, is wired to index 9.
        XPButton30.setOnClickListener(MainClickListener(this, 9))
        xpButtonCloseThisApp.setOnClickListener(MainClickListener(this,20))
        XPButton1.setOnClickListener(SimpleClickListener())

        XPButton2.setOnClickListener (MainClickListener(this, 29))
        // XPButton3 to XPButton7 use a separate listener class with indexes 0 to 4. Those indexes
        // overlap the numbers given to MainClickListener, but they belong to a different class.
        XPButton3.setOnClickListener (ButtonClickListener(this, 0))
        XPButton4.setOnClickListener (ButtonClickListener(this, 1))
        XPButton5.setOnClickListener (ButtonClickListener(this, 2))
        XPButton6.setOnClickListener (ButtonClickListener(this, 3))
        XPButton7.setOnClickListener (ButtonClickListener(this, 4))
        // XPButton8 onward take MainClickListener indexes in rising order, skipping the indexes
        // already given to the headers, the options and home buttons, XPButton30, XPButton2 and
        // the close button.
        XPButton8.setOnClickListener (MainClickListener(this, 0))
        XPButton9.setOnClickListener (MainClickListener(this, 1))
        XPButton10.setOnClickListener (MainClickListener(this, 2))
        XPButton11.setOnClickListener (MainClickListener(this, 3))
        XPButton12.setOnClickListener (MainClickListener(this, 4))
        XPButton13.setOnClickListener (MainClickListener(this, 5))
        XPButton14.setOnClickListener (MainClickListener(this, 6))
        XPButton15.setOnClickListener (MainClickListener(this, 7))
        XPButton16.setOnClickListener (MainClickListener(this, 8))
        XPButton17.setOnClickListener (MainClickListener(this, 10))
        XPButton18.setOnClickListener (MainClickListener(this, 11))
        XPButton19.setOnClickListener (MainClickListener(this, 13))
        XPButton20.setOnClickListener (MainClickListener(this, 14))
        XPButton21.setOnClickListener (MainClickListener(this, 15))
        XPButton22.setOnClickListener (MainClickListener(this, 16))
        XPButton23.setOnClickListener (MainClickListener(this, 17))
        XPButton24.setOnClickListener (MainClickListener(this, 18))
        XPButton25.setOnClickListener (MainClickListener(this, 19))
        XPButton26.setOnClickListener (MainClickListener(this, 21))
        XPButton27.setOnClickListener (MainClickListener(this, 22))
        XPButton28.setOnClickListener (MainClickListener(this, 23))
        XPButton29.setOnClickListener (MainClickListener(this, 25))

        // The page loads at every start, but it is seen only when restoreSavedRowData shows the
        // web view.
        webAppClosebyOwner.loadUrl("https://notice.example/app-closed.html")

        // Restore persisted row data & UI logic
        restoreSavedRowData()

        // Start background thread after UI is set
        startBackgroundThread()

        // Run a delayed task after 3 seconds
        handler = Handler()
        // MainTask index 1 runs once on the main thread 3000 ms after creation, unless onDestroy
        // clears the queue first.
        handler.postDelayed(MainTask(this, 1), 3000)

        if (row7Text!!.text == "1") {
        }
        if (row3Text!!.text == "1") {
        }

        // Check for internet connection
        if (!isNetworkAvailable()) {
            // Connectivity is checked only here in onCreate. The banner is not updated later if
            // the network changes while the activity is open.
            XPInternetConnection.visibility = View.VISIBLE
        } else {
            XPInternetConnection.visibility = View.GONE
        }

    }

    /**
     * super.onDestroy runs first. The handler is then cleared, so a MainTask still waiting out its
     * 3000 ms delay is never run against a destroyed activity. The background thread and
     * mainHandler are not touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Remove pending callbacks to avoid leaks
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Resets XPDownloadController every time the activity returns to the foreground, including
     * straight after onCreate.
     */
    override fun onResume() {
        super.onResume()
        XPDownloadController.setText("1")
    }

    /**
     * Each call moves XPAdsDisk one step through the cycle 1, 2, 3, 4, 1. Steps 1 and 3 try
     * interstitialAd1 if row 6 is "1", and steps 2 and 4 try interstitialAd2 if row 7 is "1".
     * Example: disk "2", row 7 "1" and interstitialAd2 null set the disk to "3" and only start a
     * load. If the disk holds text outside "1" to "4", only the timer text changes.
     */
    fun advanceAdSequence() {
        XPTimerAssistantText.text = "1"
        if (XPAdsDisk.text == "1") {
            // The counter moves on before any ad is shown, so a skipped or failed show still
            // advances the cycle.
            XPAdsDisk.text = "2"
            if (row6Text!!.text == "1") {
                // When interstitialAd1 is set, it is shown and a fresh load starts straight
                // away. When it is null, a load starts and nothing else happens on this step, so
                // the first pass after launch usually only starts a load.
                interstitialAd1?.let {
                    it.show(this)
                    loadInterstitialAd1()
                } ?: run {
                    loadInterstitialAd1()
                    if (row11Text!!.text == "1") {
                    }
                }
            }
            if (row8Text!!.text == "1") {

            }
            if (row7Text!!.text == "1") {

            }
        } else if (XPAdsDisk.text == "2") {
            // Steps 2 and 4 work the same way as the commented step 1 above, but use the second
            // interstitial and are gated by row 7.
            XPAdsDisk.text = "3"
            if (row7Text!!.text == "1") {
                interstitialAd2?.let {
                    it.show(this)
                    loadInterstitialAd2()
                } ?: run {
                    loadInterstitialAd2()
                    if (row11Text!!.text == "1") {

                    }
                }
            }
            if (row8Text!!.text == "1") {

            }
        } else if (XPAdsDisk.text == "3") {
            // Step 3 repeats step 1's work on interstitialAd1, gated by row 6.
            XPAdsDisk.text = "4"
            // This duplicates the assignment at the top of the method, so the timer text is "1"
            // either way.
            XPTimerAssistantText.text = "1"
            if (row6Text!!.text == "1") {
                interstitialAd1?.let {
                    it.show(this)
                    loadInterstitialAd1()
                } ?: run {
                    loadInterstitialAd1()
                    if (row11Text!!.text == "1") {

                    }
                }
            }
            if (row8Text!!.text == "1") {

            }
            if (row7Text!!.text == "1") {

            }
        } else if (XPAdsDisk.text == "4") {
            // Step 4 sends the counter back to "1", closing the four-step cycle.
            XPAdsDisk.text = "1"
            if (row7Text!!.text == "1") {
                interstitialAd2?.let {
                    it.show(this)
                    loadInterstitialAd2()
                } ?: run {
                    loadInterstitialAd2()
                    if (row11Text!!.text == "1") {

                    }
                }
            }
            if (row8Text!!.text == "1") {

            }
        }
    }

    /**
     * Sets every numbered button's text to opaque black, so code that highlights one button can
     * first clear all the others.
     */
    fun resetButtonTextColors() {
        XPButton1.setTextColor(Color.parseColor("#FF000000"))
        XPButton2.setTextColor(Color.parseColor("#FF000000"))
        XPButton3.setTextColor(Color.parseColor("#FF000000"))
        XPButton4.setTextColor(Color.parseColor("#FF000000"))
        XPButton5.setTextColor(Color.parseColor("#FF000000"))
        XPButton6.setTextColor(Color.parseColor("#FF000000"))
        XPButton7.setTextColor(Color.parseColor("#FF000000"))
        XPButton8.setTextColor(Color.parseColor("#FF000000"))
        XPButton9.setTextColor(Color.parseColor("#FF000000"))
        XPButton10.setTextColor(Color.parseColor("#FF000000"))
        XPButton11.setTextColor(Color.parseColor("#FF000000"))
        XPButton12.setTextColor(Color.parseColor("#FF000000"))
        XPButton13.setTextColor(Color.parseColor("#FF000000"))
        XPButton14.setTextColor(Color.parseColor("#FF000000"))
        XPButton15.setTextColor(Color.parseColor("#FF000000"))
        XPButton16.setTextColor(Color.parseColor("#FF000000"))
        XPButton17.setTextColor(Color.parseColor("#FF000000"))
        XPButton18.setTextColor(Color.parseColor("#FF000000"))
        XPButton19.setTextColor(Color.parseColor("#FF000000"))
        XPButton20.setTextColor(Color.parseColor("#FF000000"))
        XPButton21.setTextColor(Color.parseColor("#FF000000"))
        XPButton22.setTextColor(Color.parseColor("#FF000000"))
        XPButton23.setTextColor(Color.parseColor("#FF000000"))
        XPButton24.setTextColor(Color.parseColor("#FF000000"))
        XPButton25.setTextColor(Color.parseColor("#FF000000"))
        XPButton26.setTextColor(Color.parseColor("#FF000000"))
        XPButton27.setTextColor(Color.parseColor("#FF000000"))
        XPButton28.setTextColor(Color.parseColor("#FF000000"))
        XPButton29.setTextColor(Color.parseColor("#FF000000"))
        XPButton30.setTextColor(Color.parseColor("#FF000000"))
    }

    /**
     * Returns to the main menu from any of the first thirty lists. Lists 31 to 50 keep their
     * visibility. The read view and the PDF viewers are not restored here.
     */
    fun hideAllListViews() {
        XPListView1.visibility = View.GONE
        XPListView2.visibility = View.GONE
        XPListView3.visibility = View.GONE
        XPListView4.visibility = View.GONE
        XPListView5.visibility = View.GONE
        XPListView6.visibility = View.GONE
        XPListView7.visibility = View.GONE
        XPListView8.visibility = View.GONE
        XPListView9.visibility = View.GONE
        XPListView10.visibility = View.GONE
        XPListView11.visibility = View.GONE
        XPListView12.visibility = View.GONE
        XPListView13.visibility = View.GONE
        XPListView14.visibility = View.GONE
        XPListView15.visibility = View.GONE
        XPListView16.visibility = View.GONE
        XPListView17.visibility = View.GONE
        XPListView18.visibility = View.GONE
        XPListView19.visibility = View.GONE
        XPListView20.visibility = View.GONE
        XPListView21.visibility = View.GONE
        XPListView22.visibility = View.GONE
        XPListView23.visibility = View.GONE
        XPListView24.visibility = View.GONE
        XPListView25.visibility = View.GONE
        XPListView26.visibility = View.GONE
        XPListView27.visibility = View.GONE
        XPListView28.visibility = View.GONE
        XPListView29.visibility = View.GONE
        XPListView30.visibility = View.GONE
        // Showing the scroll view again also arms the exit dialog, because onBackPressed checks
        // this view first.
        XPScrollView.visibility = View.VISIBLE
        XPBottomMenu.visibility = View.VISIBLE
    }

    /**
     * Switches the screen to PDF viewer 1 and hides the header, the read view, viewer 2 and the
     * XPHeaderAD button. onBackPressed then makes the chosen list visible on top of this state.
     */
    fun showPdfViewer() {
        // Clearing the tracker first means the next Back press is decided by list visibility, not
        // by the tracker branches.
        XPListviewTracker.text = "0"
        XPHeader.visibility = View.GONE
        XPReadView.visibility = View.GONE
        XPPDFView2.visibility = View.GONE
        XPHeaderAD.visibility = View.GONE
        XPPDFView1.visibility = View.VISIBLE

        // Both viewers are loaded with the same asset path argument, even though only viewer 1 is
        // visible at this point.
        XPPDFView1.fromAsset("").load()
        XPPDFView2.fromAsset("").load()
    }

    /**
     * Runs MainTask index 0 on a new, unnamed thread. No reference to the thread is kept, so
     * nothing in this class can join it or interrupt it.
     */
    fun startBackgroundThread() {
        val thread = Thread(MainTask(this, 0))
        // The task runs off the main thread. Any view changes it makes have to be posted back to
        // the UI thread, for example through mainHandler.
        thread.start()
    }

    /**
     * Returns true only when the active network reports Wi-Fi or cellular transport. Any other
     * transport, such as Ethernet, returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the method returns false without asking for capabilities.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport type is checked, not whether the network is validated, so a Wi-Fi
        // network without internet access still returns true.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Starts an asynchronous load and returns at once. The result goes to InterstitialLoadCallback
     * index 0, not to this method, so interstitialAd1 is not changed here.
     */
    fun loadInterstitialAd1() {
        // Each call builds a new AdRequest. advanceAdSequence calls this both after showing an ad
        // and when no ad is ready.
        InterstitialAd.load(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this, 0)
        )
    }

    /**
     * Does the same as loadInterstitialAd1 but reports to callback index 1, which is the index
     * tied to interstitialAd2 at steps 2 and 4 of the ad cycle.
     */
    fun loadInterstitialAd2() {
        InterstitialAd.load(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this, 1)
        )
    }

}
