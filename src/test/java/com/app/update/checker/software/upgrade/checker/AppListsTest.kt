/*
 * Robolectric tests of the app's list screens against four fake packages, two marked system and
 * two not, registered before each test. Each test starts MainActivity through TestSupport, opens
 * one destination and waits for its list to load. It then checks the rows shown, the header
 * percentages and the intent started by a tap, a card or the confirm dialog.
 */
package com.app.update.checker.software.upgrade.checker

import android.content.Intent
import android.view.View
import com.app.update.checker.software.upgrade.checker.TestSupport.clickRow
import com.app.update.checker.software.upgrade.checker.TestSupport.destination
import com.app.update.checker.software.upgrade.checker.TestSupport.idle
import com.app.update.checker.software.upgrade.checker.TestSupport.installApp
import com.app.update.checker.software.upgrade.checker.TestSupport.open
import com.app.update.checker.software.upgrade.checker.TestSupport.shownFragment
import com.app.update.checker.software.upgrade.checker.TestSupport.startMain
import com.app.update.checker.software.upgrade.checker.TestSupport.waitFor
import com.app.update.checker.software.upgrade.checker.fragments.FragmentBatchUninstaller
import com.app.update.checker.software.upgrade.checker.fragments.FragmentInstalledApps
import com.app.update.checker.software.upgrade.checker.fragments.FragmentMain
import com.app.update.checker.software.upgrade.checker.fragments.FragmentSystemApps
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.ui.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppListsTest {
    @Before
    fun installApps() {
        // The packages are installed out of alphabetical order; the expected rows below come out
        // sorted.
        installApp("com.test.zeta", "Zeta Tools", system = true)
        installApp("com.test.gamma", "Gamma Maps", system = false)
        installApp("com.test.alpha", "Alpha Clock", system = true)
        installApp("com.test.beta", "beta notes", system = false)
    }

    @Test
    fun mainScreenCardsAndScanButtonOpenTheirScreens() {
        TestSupport.setOffline()
        val main = startMain()
        fun cards() = (main.shownFragment() as FragmentMain).binding.mainContent.rvItems
        // There are four cards. The first three navigate to the destinations listed next, and the
        // fourth starts the system update settings action.
        assertEquals(4, cards().adapter!!.itemCount)
        val destinations = listOf(R.id.fragment_system_apps, R.id.fragment_installed_apps, R.id.fragment_bacth_uninstall)
        for ((position, destination) in destinations.withIndex()) {
            cards().clickRow(position)
            assertEquals(destination, main.destination())
            // Going back to the main destination before the next click makes each card start from
            // the main screen.
            main.open(R.id.fragment_main)
        }
        cards().clickRow(3)
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", shadowOf(main).nextStartedActivity.action)
        (main.shownFragment() as FragmentMain).binding.mainContent.btnScan.performClick()
        idle()
        assertEquals(R.id.fragment_scan_apps, main.destination())
    }

    @Test
    fun systemAppsListsOnlySystemAppsSortedAndOpensDetail() {
        val main = startMain().open(R.id.fragment_system_apps)
        val screen = main.shownFragment() as FragmentSystemApps
        // The list is filled after loading, so the test waits until an adapter is set.
        waitFor { screen.binding.rvItems.adapter != null }
        // Only the two system packages appear, Alpha before Zeta though Zeta was installed first.
        // The button reads Check, the adapter's choice when neither isBatchUninstaller nor
        // isSystemApp is set.
        assertEquals(listOf("Alpha Clock | Alpha Clock 1.0 | 2.93 KB | Check", "Zeta Tools | Zeta Tools 1.0 | 2.93 KB | Check"),
            screen.binding.rvItems.appRows())
        assertEquals("75 %", screen.binding.progressText.text.toString())
        assertEquals("40 %", screen.binding.progressTextApps.text.toString())
        screen.binding.rvItems.clickRow(1)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals("com.test.zeta", detail.getStringExtra(Constants.appPackage))
        assertEquals("Zeta Tools", detail.getStringExtra(Constants.appName))
        assertEquals(true, detail.getBooleanExtra(Constants.isSystem, false))
        // The detail intent carries the same RAM and storage percentages that the header shows, 75
        // and 40.
        assertEquals(75, detail.getIntExtra(Constants.progressRam, 0))
        assertEquals(40, detail.getIntExtra(Constants.progressStroage, 0))
    }

    @Test
    fun installedAppsListsTheOthersAndOpensDetail() {
        val main = startMain().open(R.id.fragment_installed_apps)
        val screen = main.shownFragment() as FragmentInstalledApps
        waitFor { screen.binding.rvItems.adapter != null }
        // Software Update, which the @Before step does not install, is listed among the non-system
        // apps. The order is case-sensitive, putting beta notes after the capitalised names.
        assertEquals(listOf("Gamma Maps", "Software Update", "beta notes"),
            screen.binding.rvItems.appRows().map { it.substringBefore(" |") })
        assertEquals("60 %", screen.binding.progressTextApps.text.toString())
        screen.binding.rvItems.clickRow(0)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals("com.test.gamma", detail.getStringExtra(Constants.appPackage))
        assertEquals(false, detail.getBooleanExtra(Constants.isSystem, true))
    }

    @Test
    fun batchUninstallerSearchesAndUninstallsThroughTheDialog() {
        val main = startMain().open(R.id.fragment_bacth_uninstall)
        val screen = main.shownFragment() as FragmentBatchUninstaller
        waitFor { screen.binding.rvItems.adapter != null }
        assertEquals(listOf("Gamma Maps | Gamma Maps 1.0 | 2.93 KB | Delete"), screen.binding.rvItems.appRows().take(1))
        // A search with no match shows the no-data toast and keeps all three rows rather than
        // emptying the list.
        screen.binding.etSearch.setText("zzz")
        assertEquals(context().getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
        assertEquals(3, screen.binding.rvItems.adapter!!.itemCount)
        // The filter ignores case: gAM matches Gamma Maps only.
        screen.binding.etSearch.setText("gAM")
        assertEquals(listOf("Gamma Maps"), screen.binding.rvItems.appRows().map { it.substringBefore(" |") })

        screen.binding.rvItems.clickRow(0)
        // A row tap opens the confirm dialog. Its yes button starts ACTION_DELETE with a package
        // URI for that row, the same intent setDialogDelete builds on its uninstall path.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btn_yes).performClick()
        val uninstall = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.test.gamma", uninstall.dataString)
    }

    private fun context() = TestSupport.context
}
