/*
 * Gives every screen helpers for navigation, ads, a confirm dialog and device figures. setFragment
 * must run first, because it sets the navController that setFragmentWithoutAds uses.
 * setFragmentWithAds and loadAds route their step through showInterstitial, which runs it at once
 * or defers it until the shown ad is dismissed. interstitialAd is the state the ad helpers share:
 * requestNewInterstitial fills it asynchronously, and showInterstitial clears it after use and
 * asks for the next one.
 */
package com.app.update.checker.software.upgrade.checker.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.databinding.AlertDilaogBinding
import com.app.update.checker.software.upgrade.checker.helper.PrefrencesAccess
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale

/**
 * Shared by every screen: navigation in MainActivity's nav host, the ads that come before some
 * navigation, the confirm dialog, and the device figures that the headers show.
 */
open class BaseActivity : AppCompatActivity() {
    lateinit var navController: NavController
    private var interstitialAd: InterstitialAd? = null

    /** Takes the nav host's controller and makes the given destination the start of nav_graph. */
    fun setFragment(id: Int) {
        // The cast throws if container is missing or holds another kind of fragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navController = navHost.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // The start destination is set on the graph before the graph is assigned, because
        // assigning it navigates to its start.
        graph.startDestination = id
        navController.graph = graph
    }

    fun setFragmentWithoutAds(id: Int) {
        navController.navigate(id)
    }

    fun setFragmentWithAds(id: Int) {
        showInterstitial { setFragmentWithoutAds(id) }
    }

    fun loadAds(activity: Activity, intent: Intent) {
        showInterstitial { activity.startActivity(intent) }
    }

    /** Runs next after a loaded interstitial closes, or at once when none is ready or ads are off. */
    private fun showInterstitial(next: () -> Unit) {
        val ad = interstitialAd
        // When ads are off, the loaded ad is kept, so it can be shown later if showAds turns on.
        if (ad == null || !PrefrencesAccess.showAds) {
            next()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The shown ad is dropped before next runs, so a navigation inside next cannot
                // show it again; a fresh one is then requested.
                interstitialAd = null
                next()
                requestNewInterstitial()
            }
        })
        ad.show(this)
    }

    fun requestNewInterstitial() {
        // Loading is asynchronous. Until onAdLoaded fires, showInterstitial finds no ad and runs
        // its step directly.
        InterstitialAd.load(this, getString(R.string.interstitial), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    fun bannerAds(adView: AdView) {
        if (PrefrencesAccess.showBannerAds) {
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    fun NativeAdd(activity: Activity, frameLayout: FrameLayout) {
        // Each call starts a new load. When a native ad arrives, its view replaces whatever
        // frameLayout held; a failed load leaves frameLayout as it was.
        AdLoader.Builder(activity, getString(R.string.nativead)).forNativeAd { nativeAd ->
            val adView = activity.layoutInflater.inflate(R.layout.ad_native, frameLayout, false) as NativeAdView
            val headline = adView.findViewById<TextView>(R.id.ad_headline)
            headline.text = nativeAd.headline
            adView.setHeadlineView(headline)
            adView.setNativeAd(nativeAd)
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }.build().loadAd(AdRequest.Builder().build())
    }

    fun internetConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives a null NetworkInfo, which is not equal to true and so yields
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /** Percentage of the device's memory in use. */
    val totalUsedMemory: Int
        get() {
            val memoryInfo = ActivityManager.MemoryInfo()
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            // Long arithmetic multiplies before dividing: 4,000,000,000 total and 1,000,000,000
            // available give 3,000,000,000 * 100 / 4,000,000,000 = 75, with any fraction dropped.
            return ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem).toInt()
        }

    fun getSize(size: Long): String {
        // Below 1024 the count is shown as whole bytes, including negative sizes.
        if (size < 1024) return "$size B"
        var value = size / 1024.0
        val units = arrayOf("KB", "MB", "GB")
        var unit = 0
        // Divides by 1024 until the value is under 1024 or the unit is GB: 3000 gives 2.93 KB,
        // 1,572,864 gives 1.50 MB, and 2,199,023,255,552 stays in GB as 2048.00 GB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    /**
     * The confirm dialog: with isSystem it asks to uninstall appPackage, otherwise to exit the app.
     * Only its two buttons close it.
     */
    fun setDialogDelete(appPackage: String, isSystem: Boolean) {
        val binding = AlertDilaogBinding.inflate(layoutInflater)
        Glide.with(this).load(if (isSystem) R.drawable.ic_uninstall_this else R.drawable.ic_exit)
            .into(binding.ivImage)
        binding.tvText.text = getString(if (isSystem) R.string.uintall_the_app else R.string.exit_text)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        // The window exists once the dialog is shown; the transparent background lets the layout's
        // own background show instead of the dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        binding.btnYes.setOnClickListener {
            dialog.dismiss()
            if (isSystem) {
                // Starts the system's uninstall screen for that package; this dialog only confirms
                // before it.
                startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$appPackage")))
            } else {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity()
            }
        }
        binding.btnNo.setOnClickListener {
            dialog.dismiss()
        }
    }
}
