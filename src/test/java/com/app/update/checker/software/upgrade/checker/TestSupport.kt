/*
 * Helpers shared by the Robolectric tests: they install launchable apps in the shadow package
 * manager, fix the memory and network state, and start and steer MainActivity through its
 * navigation. Robolectric's main looper runs only when told to, so every action that posts work is
 * followed by idle, and work that finishes on another thread is awaited with waitFor, which idles
 * in a loop. shownFragment, open and destination all work on MainActivity's navigation state, so
 * each sees the changes the others make.
 */
package com.app.update.checker.software.upgrade.checker

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.update.checker.software.upgrade.checker.adapters.AppsAdapter
import com.app.update.checker.software.upgrade.checker.ui.MainActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared set-up for the Robolectric tests: apps on the device, memory, network, screens. */
object TestSupport {
    /**
     * A getter, so each access returns the application of the test that is running.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Installs a launchable app whose publicSourceDir is a real file of apkBytes bytes. */
    fun installApp(pkg: String, label: String, system: Boolean, lastUpdate: Long = 0L, apkBytes: Int = 3000) {
        // The file is zero-filled, so only its size matters: 3000 bytes shows as 2.93 KB, since
        // 3000 / 1024 is about 2.93.
        val apk = File.createTempFile(pkg, ".apk").apply { writeBytes(ByteArray(apkBytes)); deleteOnExit() }
        val app = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            publicSourceDir = apk.path
            sourceDir = apk.path
        }
        val shadowPm = shadowOf(context.packageManager)
        shadowPm.installPackage(PackageInfo().apply {
            packageName = pkg
            // The version name is built from the label, e.g. "App One 1.0".
            versionName = "$label 1.0"
            lastUpdateTime = lastUpdate
            applicationInfo = app
        })
        // A launcher activity with MAIN and LAUNCHER, so a launch intent for the package resolves
        // until the package is deleted.
        val launcher = ComponentName(pkg, "$pkg.Main")
        shadowPm.addActivityIfNotPresent(launcher)
        shadowPm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
    }

    fun setMemory(total: Long, available: Long) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = total
            availMem = available
        })
    }

    fun setOffline() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network info means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /**
     * Runs every task now queued on the main looper, without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    fun waitFor(condition: () -> Boolean) {
        // Gives up with an IllegalStateException after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass sleeps 20 ms to give the other thread time, then idles so that any results
            // it posted to the main looper run.
            Thread.sleep(20)
            idle()
        }
    }

    fun startMain(): MainActivity {
        // Memory is set before Main is built, so every test starts Main with 250 of 1000 bytes
        // available.
        setMemory(1000, 250)
        // setup runs create through resume, and the idle then runs what those steps posted.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The container holds the navigation host, whose child manager's primary fragment is the
     * destination shown; the !! throws if either is missing.
     */
    fun MainActivity.shownFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Navigates without ads and returns the same activity, so calls can be chained.
     */
    fun MainActivity.open(destination: Int) = also {
        setFragmentWithoutAds(destination)
        idle()
    }

    fun MainActivity.destination(): Int = navController.currentDestination!!.id

    fun RecyclerView.clickRow(position: Int) {
        // RecyclerView binds only the rows in view, so the row is scrolled to and laid out before
        // its holder is looked up.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}

/** Name, version and size of each row that an AppsAdapter list shows, as bound. */
fun RecyclerView.appRows(): List<String> = (0 until adapter!!.itemCount).map { position ->
    scrollToPosition(position)
    // Same scroll-then-idle as clickRow; the cast fails for any adapter other than AppsAdapter.
    TestSupport.idle()
    val row = (findViewHolderForAdapterPosition(position) as AppsAdapter.ViewHolder).binding
    "${row.tvName.text} | ${row.tvVersion.text} | ${row.tvSize.text} | ${row.btnCheck.text}"
}
