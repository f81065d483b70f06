/*
 * Robolectric tests that drive the app's screens through real activities and assert where each
 * action leads: the splash delay, the three modes of Terms, the drawer of Main, the back button
 * with its dialogs, and two helpers of MainActivity. Each started activity is read from the shadow
 * of the activity that started it, and each read pops one intent, so the asserts follow the order
 * in which the actions ran. TestSupport opens Main, turns the network off and runs the main
 * looper, which must be idled after an action before its result is read.
 */
package com.app.update.checker.software.upgrade.checker

import android.content.Intent
import android.os.Looper
import android.view.View
import com.app.update.checker.software.upgrade.checker.TestSupport.clickRow
import com.app.update.checker.software.upgrade.checker.TestSupport.context
import com.app.update.checker.software.upgrade.checker.TestSupport.destination
import com.app.update.checker.software.upgrade.checker.TestSupport.idle
import com.app.update.checker.software.upgrade.checker.TestSupport.open
import com.app.update.checker.software.upgrade.checker.TestSupport.shownFragment
import com.app.update.checker.software.upgrade.checker.TestSupport.startMain
import com.app.update.checker.software.upgrade.checker.fragments.FragmentMain
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.helper.PrefrencesAccess
import com.app.update.checker.software.upgrade.checker.ui.MainActivity
import com.app.update.checker.software.upgrade.checker.ui.SplashActivity
import com.app.update.checker.software.upgrade.checker.ui.TermsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Builds TermsActivity through its whole lifecycle with the isTerms extra: "no" gives the
     * accept and decline buttons, "yes" gives only an OK button.
     */
    private fun terms(isTerms: String) = Robolectric.buildActivity(TermsActivity::class.java,
        Intent(context, TermsActivity::class.java).putExtra("isTerms", isTerms)).setup().get()

    /**
     * Pops the next intent this activity started and returns its target class, or null when
     * nothing was started or the intent names no component.
     */
    private fun android.app.Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

    /** Through loadAds, with no interstitial loaded: the stand-in never fills. */
    @Test
    fun returningUserGoesFromSplashToMain() {
        // Stores the privacy choice as accepted, so the splash goes to Main; without it the splash
        // opens Terms, as StartTest shows.
        PrefrencesAccess(context).set(Constants.isPrivacyClicked, Constants.yes)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs eight seconds of main-looper time so the splash's delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(MainActivity::class.java.name, splash.nextStarted())
    }

    @Test
    fun termsAcceptDeclineAndViewOnly() {
        val prefs = PrefrencesAccess(context)
        val accept = terms("no")
        assertEquals(View.VISIBLE, accept.binding.llOnTerm.visibility)
        assertEquals(View.GONE, accept.binding.btnOk.visibility)
        // Accepting stores "yes" under isPrivacyClicked and starts Main.
        accept.binding.btnAccept.performClick()
        assertEquals("yes", prefs.get(Constants.isPrivacyClicked))
        assertEquals(MainActivity::class.java.name, accept.nextStarted())

        val decline = terms("no")
        // Declining stores "no" and finishes the screen.
        decline.binding.btnDecline.performClick()
        assertEquals("no", prefs.get(Constants.isPrivacyClicked))
        assertTrue(decline.isFinishing)

        // View-only mode, which the drawer's privacy item opens, hides the accept and decline row
        // and shows OK, which also leads to Main.
        val viewOnly = terms("yes")
        assertEquals(View.GONE, viewOnly.binding.llOnTerm.visibility)
        assertEquals(View.VISIBLE, viewOnly.binding.btnOk.visibility)
        viewOnly.binding.btnOk.performClick()
        assertEquals(MainActivity::class.java.name, viewOnly.nextStarted())
    }

    @Test
    fun drawerItemsLandWhereFragmentMainSendsThem() {
        // When offline, the scan destination shows its no-internet view (see UpdateCheckTest), so
        // visiting it here needs no store.
        TestSupport.setOffline()
        val main = startMain()
        // Fetches FragmentMain anew on each call, because main.open below navigates back to Main
        // between selections.
        fun select(item: Int) {
            (main.shownFragment() as FragmentMain).binding.navView.menu.performIdentifierAction(item, 0)
            idle()
        }
        val destinations = mapOf(
            R.id.menu_installed_apps to R.id.fragment_installed_apps,
            R.id.menu_system_apps to R.id.fragment_system_apps,
            R.id.menu_batch_uninstall to R.id.fragment_bacth_uninstall,
            R.id.menu_scan to R.id.fragment_scan_apps
        )
        // Each item is selected from Main, and then Main is opened again so that the next item
        // starts from the same place.
        for ((item, destination) in destinations) {
            select(item)
            assertEquals(destination, main.destination())
            main.open(R.id.fragment_main)
        }
        // Share and rate both carry this store address, built from the app's own package name.
        val storeLink = "https://play.google.com/store/apps/details?id=" + context.packageName
        select(R.id.menu_os_update)
        // Each nextStartedActivity call pops one intent, so the intents are read in the order the
        // items were selected.
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", shadowOf(main).nextStartedActivity.action)
        select(R.id.menu_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent under EXTRA_INTENT, and the text of that intent
        // must contain the store link.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(storeLink))
        select(R.id.menu_rate)
        assertEquals(storeLink, shadowOf(main).nextStartedActivity.dataString)
        select(R.id.menu_privacy)
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, privacy.component!!.className)
        // The privacy item opens Terms in view-only mode.
        assertEquals("yes", privacy.getStringExtra("isTerms"))
    }

    /** A device without the system update screen: the card and the drawer item leave Main as it is. */
    @Test
    fun osUpdateWithoutASettingsScreenStaysOnMain() {
        val main = startMain()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
        // that no activity resolves, and here nothing resolves the system update screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val screen = main.shownFragment() as FragmentMain
        // Row 3 of the main list is the OS update card.
        screen.binding.mainContent.rvItems.clickRow(3)
        screen.binding.navView.menu.performIdentifierAction(R.id.menu_os_update, 0)
        idle()
        assertEquals(R.id.fragment_main, main.destination())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun backShowsExitDialogOnMainAndReturnsToMainElsewhere() {
        val main = startMain()
        // Back on Main opens an exit dialog instead of finishing.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowAlertDialog.getLatestAlertDialog()
        // No closes the dialog and keeps Main open; a second back then shows a new dialog, and its
        // yes finishes the activity.
        exit.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(main.isFinishing)

        // A second Main whose destination is moved off Main; back from there returns to Main
        // without a dialog.
        val other = startMain()
        other.setFragmentWithAds(R.id.fragment_installed_apps)
        idle()
        assertEquals(R.id.fragment_installed_apps, other.destination())
        other.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.fragment_main, other.destination())
    }

    @Test
    fun backOnScanAsksBeforeLeaving() {
        // Offline for the same reason as in the drawer test: the scan destination needs no store.
        TestSupport.setOffline()
        val main = startMain().open(R.id.fragment_scan_apps)
        // Back on scan first keeps the destination and shows a dialog; only yes returns to Main.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.fragment_scan_apps, main.destination())
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertEquals(R.id.fragment_main, main.destination())
    }

    @Test
    fun internetConnectedAnswersBothWays() {
        val main = startMain()
        // Robolectric starts with a connected active network, so the check is true until the
        // active network info is cleared.
        assertTrue(main.internetConnected())
        TestSupport.setOffline()
        assertFalse(main.internetConnected())
    }

    @Test
    fun getSizePicksItsUnits() {
        val main = startMain()
        // The asserts fix the format: whole bytes below 1 KB and two decimals above it, with 1024
        // per step, so 2048 gives 2.00 KB and 1536 × 1024 gives 1.50 MB.
        assertEquals("512 B", main.getSize(512))
        assertEquals("2.00 KB", main.getSize(2048))
        assertEquals("1.50 MB", main.getSize(1536L * 1024))
        assertEquals("3.00 GB", main.getSize(3L * 1024 * 1024 * 1024))
    }
}
