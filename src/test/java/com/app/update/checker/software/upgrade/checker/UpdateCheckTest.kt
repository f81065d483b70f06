/*
 * Robolectric tests of the update check against a local HTTP server that serves store listing
 * pages for the three installed test apps. Each test starts the server with its own listing, which
 * also points Constants.storeDetailsUrl at it. It then opens the scan or detail screen and runs
 * the main looper until the progress view hides. The tests assert that the scan lists only the
 * apps whose store date is later than their last update, and that Detail compares the tapped app's
 * own date and offers the store, launch and uninstall actions. The server is stopped after each
 * test.
 */
package com.app.update.checker.software.upgrade.checker

import android.content.Intent
import android.view.View
import com.app.update.checker.software.upgrade.checker.TestSupport.clickRow
import com.app.update.checker.software.upgrade.checker.TestSupport.context
import com.app.update.checker.software.upgrade.checker.TestSupport.destination
import com.app.update.checker.software.upgrade.checker.TestSupport.idle
import com.app.update.checker.software.upgrade.checker.TestSupport.installApp
import com.app.update.checker.software.upgrade.checker.TestSupport.open
import com.app.update.checker.software.upgrade.checker.TestSupport.shownFragment
import com.app.update.checker.software.upgrade.checker.TestSupport.startMain
import com.app.update.checker.software.upgrade.checker.TestSupport.waitFor
import com.app.update.checker.software.upgrade.checker.fragments.FragmentInstalledApps
import com.app.update.checker.software.upgrade.checker.fragments.FragmentScanApps
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.ui.DetailActivity
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StoreServer

/**
 * Three user apps: the store lists the first with a date after its last update, the second with
 * the same date, and not the third.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * Created with the default locale when JUnit builds the test instance, before the French test
     * changes the default, so the install dates parse the same way in every test.
     */
    private val format = SimpleDateFormat("MMMM dd,yyyy")
    private var store: StoreServer? = null

    @Before
    fun installApps() {
        // App One was last updated on January 10 and App Two on January 5; App Three, updated
        // April 1, is never listed by any test's store.
        installApp("com.test.a.one", "App One", system = false, lastUpdate = format.parse("January 10,2026")!!.time)
        installApp("com.test.b.two", "App Two", system = false, lastUpdate = format.parse("January 05,2026")!!.time)
        installApp("com.test.c.three", "App Three", system = false, lastUpdate = format.parse("April 01,2026")!!.time)
    }

    @After
    fun stopStore() {
        // Null when a test never started a server.
        store?.stop()
    }

    private fun store(vararg listing: Pair<String, String>) {
        // Port 0 takes a free port; the details address is a static setting, so each test that
        // checks the store sets it anew.
        store = StoreServer(0, mapOf(*listing)).also { Constants.storeDetailsUrl = it.detailsUrl() }
    }

    private fun scan(): FragmentScanApps {
        // Waits until the progress view hides, which marks the end of the scan.
        val main = startMain().open(R.id.fragment_scan_apps)
        return (main.shownFragment() as FragmentScanApps).also { screen ->
            waitFor { screen.binding.llProgress.visibility == View.GONE }
        }
    }

    /** Opens Detail the way the installed-apps list does, for the app in the given row. */
    private fun detailFor(row: Int): DetailActivity {
        val main = startMain().open(R.id.fragment_installed_apps)
        val list = main.shownFragment() as FragmentInstalledApps
        // The adapter is set only once the installed list has loaded.
        waitFor { list.binding.rvItems.adapter != null }
        list.binding.rvItems.clickRow(row)
        // Robolectric does not launch the started intent, so Detail is built from that intent by
        // hand.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { detail.binding.llProgress.visibility == View.GONE }
        return detail
    }

    @Test
    fun scanListsOnlyTheAppWithANewerStoreDate() {
        // App One's store date is after January 10, so it counts; App Two's date equals its
        // January 5 update, so it does not.
        store("com.test.a.one" to "February 01,2026", "com.test.b.two" to "January 05,2026")
        val screen = scan()
        // Each row reads name | version | size | button; the 2.93 KB is the 3000-byte file from
        // installApp.
        assertEquals(listOf("App One | App One 1.0 | 2.93 KB | Check Update"), screen.binding.rvItems.appRows())
        assertEquals(100f, screen.binding.circularProgressBar.progress, 0.01f)
        assertEquals("100 %", screen.binding.progressCircleText.text.toString())
        screen.binding.rvItems.clickRow(0)
        // The row opens the public listing on play.google.com, not the local server's address.
        val storePage = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, storePage.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.test.a.one", storePage.dataString)
    }

    @Test
    fun scanWithNoNewerAppShowsNoUpdatesView() {
        store("com.test.b.two" to "January 05,2026")
        val screen = scan()
        // With no newer app, the empty view replaces the list.
        assertEquals(View.VISIBLE, screen.binding.llNoApps.visibility)
        assertEquals(View.GONE, screen.binding.rvItems.visibility)
    }

    /** A listing without a date, checked after one with a newer date, must not count as updated. */
    @Test
    fun scanDoesNotCarryADateToTheNextApp() {
        // App Two is listed, but its page has no date, so only App One may appear.
        store("com.test.a.one" to "February 01,2026", "com.test.b.two" to "")
        val screen = scan()
        assertEquals(listOf("App One"), screen.binding.rvItems.appRows().map { it.substringBefore(" |") })
    }

    /** The listing is asked for in English, so its dates must count on a device in another language. */
    @Test
    fun updatesAreFoundOnADeviceInAnotherLanguage() {
        store("com.test.a.one" to "February 01,2026")
        // The default locale is restored in finally, so a failure cannot leave French in place for
        // later tests.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.FRENCH)
        try {
            assertEquals(listOf("App One"), scan().binding.rvItems.appRows().map { it.substringBefore(" |") })
            // Detail must agree with the scan under French: App One still shows check_update.
            assertEquals(context.getString(R.string.check_update), detailFor(0).binding.tvUpdate.text.toString())
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun scanOfflineShowsNoInternetViewWithItsOwnBack() {
        TestSupport.setOffline()
        // Offline, the scan screen shows its no-internet view, whose own back button returns to
        // Main.
        val main = startMain().open(R.id.fragment_scan_apps)
        val screen = main.shownFragment() as FragmentScanApps
        assertEquals(View.VISIBLE, screen.binding.clNoInternet.visibility)
        assertEquals(View.GONE, screen.binding.clMain.visibility)
        screen.binding.ivBack2.performClick()
        idle()
        assertEquals(R.id.fragment_main, main.destination())
    }

    /**
     * Rows of the installed list: App One, App Three, App Two, Software Update. The list reads the
     * apps in package order, so the last one read is App Three, whose date would wrongly make App
     * One current.
     */
    @Test
    fun detailComparesTheTappedAppsOwnDate() {
        store("com.test.a.one" to "February 01,2026", "com.test.b.two" to "January 05,2026")
        // Row 0 is App One, which has a newer store date; row 2 is App Two, whose date equals its
        // update, so it shows open_app.
        assertEquals(context.getString(R.string.check_update), detailFor(0).binding.tvUpdate.text.toString())
        assertEquals(context.getString(R.string.open_app), detailFor(2).binding.tvUpdate.text.toString())
    }

    @Test
    fun detailActionsOpenStoreLaunchAndUninstall() {
        store("com.test.b.two" to "January 05,2026")
        val detail = detailFor(2)
        // llOpenapp opens the store page and llLauncher starts the app's launcher activity;
        // llUinstall asks first and then sends a package: URI.
        detail.binding.llOpenapp.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.test.b.two", shadowOf(detail).nextStartedActivity.dataString)
        detail.binding.llLauncher.performClick()
        assertEquals("com.test.b.two", shadowOf(detail).nextStartedActivity.component!!.packageName)
        detail.binding.llUinstall.performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertEquals("package:com.test.b.two", shadowOf(detail).nextStartedActivity.dataString)

        // Once the package is gone, its launch intent no longer resolves, and the launcher action
        // shows a toast instead.
        shadowOf(context.packageManager).deletePackage("com.test.b.two")
        detail.binding.llLauncher.performClick()
        assertEquals("Cannot open this app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailOfflineShowsNoInternetView() {
        TestSupport.setOffline()
        // The network is off before Detail is built, so Detail shows its no-internet view and
        // hides both actions.
        val detail = detailFor(0)
        assertEquals(View.VISIBLE, detail.binding.llNoInternet.visibility)
        assertEquals(View.GONE, detail.binding.llOpenapp.visibility)
        assertEquals(View.GONE, detail.binding.llLauncher.visibility)
    }
}
