/*
 * Lists the system apps that have a launcher entry and opens a detail screen for the one tapped.
 * onCreateView first fills the header: it reads a used-memory percentage from the hosting
 * BaseActivity and computes what share of launcher apps are system apps. setApps then shows a
 * spinner, scans packages on a worker thread and posts the result back to fill the adapter. Both
 * scans query launcher activities through the PackageManager and split them by the system flag. A
 * tap packs the chosen model's fields and the two header percentages into an intent for
 * DetailActivity.
 */
package com.app.update.checker.software.upgrade.checker.fragments

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.adapters.AppsAdapter
import com.app.update.checker.software.upgrade.checker.databinding.FragmentSystemAppsBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel
import com.app.update.checker.software.upgrade.checker.ui.BaseActivity
import com.app.update.checker.software.upgrade.checker.ui.DetailActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FragmentSystemApps : Fragment(), RecyclerClickListeners {
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view
     * exists.
     */
    lateinit var binding: FragmentSystemAppsBinding
    /**
     * getSystemApps overwrites this on the worker thread for each system app, so after a scan it
     * holds the formatted last-update date of the last app processed; onAppsClick formats its own
     * date instead of reading it.
     */
    var stringCurrentAppDate: String=""
    /**
     * Used-memory percentage copied from BaseActivity in setHeaderValues and later passed to
     * DetailActivity as the RAM progress.
     */
    var memory=0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentSystemAppsBinding.inflate(layoutInflater,container,false)
        // Runs before setApps and computes the apps percentage synchronously, so both full package
        // scans run on this thread before the list scan starts.
        setHeaderValues()
        (requireActivity() as BaseActivity).bannerAds(binding.bannerAd)
        setApps()
        return binding.root
    }
    fun setHeaderValues(){
        memory=(requireActivity() as BaseActivity).totalUsedMemory
        binding.progressText.text="${memory.toString()} %"
        binding.progressStorage.progress=memory
        binding.progressStorageApps.progress=setTotalAppsProgress()
        binding.progressTextApps.text="${setTotalAppsProgress().toString()} %"
        binding.ivBack.setOnClickListener {
            (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main)
        }
    }
    fun setApps(){
        // The handler is bound to the looper of the thread calling setApps, so the posted block
        // runs on that thread rather than on the worker, which only builds the list.
        val handler = Handler(Looper.myLooper()!!)
        // Hides the list and shows the spinner before the worker starts; processPostExecuteData
        // reverses both.
        processPreExecuteData()

        Thread {
            // Defaults to an empty list, which is what the adapter receives if getSystemApps
            // throws.
            var apps: List<AppsModel> = ArrayList()
            try {
                apps = getSystemApps()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Posted even when the step above throws, so the list is still shown.
            handler.post { processPostExecuteData(apps) }
        }.start()
    }
    private fun processPostExecuteData(apps: List<AppsModel>) {

        binding.llProgress.visibility = View.GONE
        binding.rvItems.visibility = View.VISIBLE
        val appsAdapter = AppsAdapter(requireActivity(), apps,this,false,true,false,false)
        binding.rvItems.adapter = appsAdapter
        appsAdapter.notifyDataSetChanged()

    }

    private fun processPreExecuteData() {

        binding.llProgress.visibility = View.VISIBLE
        binding.rvItems.visibility = View.GONE
    }
    fun getSystemApps(): List<AppsModel> {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the entries a home screen would show, so
        // system packages without a launcher activity are left out, and a package with several
        // launcher activities yields one entry per activity.
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager: PackageManager = requireActivity().packageManager
        val modelArrayList: ArrayList<AppsModel> = ArrayList<AppsModel>()
        val pkgAppsList: List<ResolveInfo> = requireActivity().packageManager
            .queryIntentActivities(mainIntent, 0)
        for (i in pkgAppsList) {
            if (isSystemPackage(i)) {
                val appName = i.activityInfo.loadLabel(requireActivity().packageManager).toString()
                val version = requireActivity().packageManager.getPackageInfo(i.activityInfo.packageName, 0).versionName
                val dateFormat = SimpleDateFormat("MMMM dd,yyyy")
                val packageInfo: PackageInfo? = try {
                    packageManager.getPackageInfo(i.activityInfo.packageName, 0);
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }
                // Uses the pattern from the line above, so a package last updated on 5 March 2021
                // is stored as "March 05,2021".
                stringCurrentAppDate = dateFormat.format(Date(packageInfo!!.lastUpdateTime))

                // The size shown is the byte length of the package's public APK file, formatted by
                // BaseActivity.getSize.
                val filePath = packageManager.getApplicationInfo(i.activityInfo.packageName, 0).publicSourceDir
                val fileSize = File(filePath).length()
                val icon = i.activityInfo.loadIcon(requireActivity().packageManager)
                val packageName = i.activityInfo.packageName
                val systemSize = (requireActivity() as BaseActivity).getSize(fileSize)
                modelArrayList.add(
                    AppsModel(
                        appName,
                        packageName,
                        systemSize,
                        version,
                        R.drawable.ic_system_apps_icon,
                        R.drawable.btn_check_system,
                        icon
                    )
                )
                // String.compareTo is case-sensitive, so names that start with an uppercase letter
                // come before lowercase ones: "Zoom" sorts ahead of "camera".
                modelArrayList.sortWith { o1: AppsModel, o2: AppsModel ->
                    o1.appName.compareTo(o2.appName)
                }
            }
        }
        return modelArrayList
    }
    /**
     * Runs the same scan as getSystemApps with the filter inverted and without the date or the
     * sorting; in this class its result is only counted by setTotalAppsProgress.
     */
    fun getInstalledApps(): List<AppsModel> {
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager: PackageManager = requireActivity().packageManager
        val modelArrayList: ArrayList<AppsModel> = ArrayList<AppsModel>()
        val pkgAppsList: List<ResolveInfo> = requireActivity().packageManager
            .queryIntentActivities(mainIntent, 0)
        for (i in pkgAppsList) {
            if (!isSystemPackage(i)) {
                val appName = i.activityInfo.loadLabel(requireActivity().packageManager).toString()
                val version = requireActivity().packageManager.getPackageInfo(i.activityInfo.packageName, 0).versionName
                val filePath = packageManager.getApplicationInfo(i.activityInfo.packageName, 0).publicSourceDir
                val fileSize = File(filePath).length()
                val icon = i.activityInfo.loadIcon(requireActivity().packageManager)
                val packageName = i.activityInfo.packageName
                val systemSize = (requireActivity() as BaseActivity).getSize(fileSize)
                modelArrayList.add(
                    AppsModel(
                        appName,
                        packageName,
                        systemSize,
                        version,
                        R.drawable.ic_system_apps_icon,
                        R.drawable.btn_check_system,
                        icon
                    )
                )

            }
        }
        return modelArrayList
    }

    private fun isSystemPackage(pkgInfo: ResolveInfo): Boolean {
        // Kotlin's infix and binds tighter than !=, so this tests whether the FLAG_SYSTEM bit is
        // set in the application's flags.
        return pkgInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM !=0
    }
    /**
     * Returns the system apps' whole-number percentage of all launcher entries and runs both scans
     * on every call; integer division truncates, so 30 system and 90 other entries give 3000 / 120
     * = 25.
     */
    fun setTotalAppsProgress(): Int {
        val systemAppsCount = getSystemApps().size
        return (systemAppsCount * 100) / (getInstalledApps().size + systemAppsCount)
    }
    override fun onMainItemClick(position: Int) {
    }

    override fun onAppsClick(position: Int, model: AppsModel) {
        val intent = Intent(requireActivity(), DetailActivity::class.java)
        // Flags the detail screen's target as a system app; the extras that follow copy the tapped
        // model's fields.
        intent.putExtra(Constants.isSystem, true)
        intent.putExtra(Constants.appPackage, model.appPackage)
        intent.putExtra(Constants.appName, model.appName)
        intent.putExtra(Constants.appSize, model.appSize)
        intent.putExtra(Constants.appversion, model.appVersion)
        intent.putExtra(Constants.progressRam, memory)
        // Recomputed on each tap, which reruns both package scans on the calling thread.
        intent.putExtra(Constants.progressStroage, setTotalAppsProgress())
        // Reads the date again from the PackageManager for the tapped package instead of using
        // stringCurrentAppDate, with the same pattern as the list scan.
        intent.putExtra(Constants.appDate, SimpleDateFormat("MMMM dd,yyyy").format(Date(requireActivity().packageManager.getPackageInfo(model.appPackage, 0).lastUpdateTime)))
        // Every third item opens the detail screen through the ad loader
        if (position % 3 == 0) {
            (requireActivity() as BaseActivity).loadAds(requireActivity(), intent)
        } else {
            // Reached for positions that are not divisible by three, such as 1, 2, 4 and 5.
            startActivity(intent)
        }
    }


}
