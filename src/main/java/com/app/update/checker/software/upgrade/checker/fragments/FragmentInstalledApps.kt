/*
 * Lists the launchable apps on the device that are not flagged as system apps, under a header with
 * two gauges: a memory percentage taken from the hosting BaseActivity and the share of launcher
 * apps that are user-installed. onCreateView fills the header first. setApps then shows a progress
 * view, builds the list on a worker thread through getInstalledApps, and posts the result back to
 * swap in the RecyclerView. getInstalledApps and getSystemApps run the same launcher query and
 * split its results with isSystemPackage. Clicks arrive through RecyclerClickListeners, and
 * onAppsClick packs the chosen app's details into an Intent for DetailActivity.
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
import com.app.update.checker.software.upgrade.checker.databinding.FragmentInstalledAppsBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel
import com.app.update.checker.software.upgrade.checker.ui.BaseActivity
import com.app.update.checker.software.upgrade.checker.ui.DetailActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FragmentInstalledApps : Fragment(), RecyclerClickListeners {
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * that.
     */
    lateinit var binding: FragmentInstalledAppsBinding
    /**
     * Copied from BaseActivity.totalUsedMemory in setHeaderValues and forwarded to DetailActivity
     * as Constants.progressRam.
     */
    var memory = 0
    /**
     * Overwritten for each non-system app in getInstalledApps, so after a scan it holds the date
     * of the last app visited; this class never reads it.
     */
    var stringCurrentAppDate: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstalledAppsBinding.inflate(layoutInflater,container,false)
        // The header runs before setApps, and its setTotalAppsProgress calls scan the package
        // lists synchronously on the calling thread.
        setHeaderValues()
        (requireActivity() as BaseActivity).bannerAds(binding.bannerAd)
        setApps()
        return binding.root
    }

    fun setHeaderValues() {
        memory= (requireActivity() as BaseActivity).totalUsedMemory
        binding.progressText.text = "$memory %"
        binding.progressStorage.progress = memory
        // setTotalAppsProgress is evaluated here and again on the next line, so the launcher query
        // runs four times while the header is built.
        binding.progressStorageApps.progress = setTotalAppsProgress()
        binding.progressTextApps.text = "${setTotalAppsProgress()} %"


        // The back button returns to fragment_main through setFragmentWithoutAds.
        binding.ivBack.setOnClickListener { (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main) }
    }

    fun setApps() {
        // Bound to the looper of the calling thread, which is the main thread when called from
        // onCreateView, so the posted block runs there; myLooper() returns null on a thread
        // without a looper. The worker only builds the list.
        val handler = Handler(Looper.myLooper()!!)
        processPreExecuteData()
        Thread{
            // Starts empty so that if getInstalledApps throws, the posted block still runs and
            // shows an empty list instead of leaving the progress view up.
            var apps: List<AppsModel> = ArrayList()
            try {
                apps = getInstalledApps()
            }catch (e : Exception){
                e.printStackTrace()
            }
            handler.post{
                processPostExecuteData(apps)
            }
        }.start()
    }
    /**
     * Runs on the handler's looper, hides the progress view and installs a new adapter, which
     * replaces any earlier one.
     */
    private fun processPostExecuteData(apps: List<AppsModel>) {
        binding.llProgress.visibility = View.GONE
        binding.rvItems.visibility = View.VISIBLE
        val appsAdapter = AppsAdapter(requireActivity(), apps,this,false,false,true,false)
        binding.rvItems.adapter = appsAdapter
        appsAdapter.notifyDataSetChanged()


    }

    /**
     * Mirror of processPostExecuteData; together they keep exactly one of the progress view and
     * the list visible.
     */
    private fun processPreExecuteData() {
        binding.llProgress.visibility = View.VISIBLE
        binding.rvItems.visibility = View.GONE
    }

    /**
     * Same launcher query as getInstalledApps, but keeps FLAG_SYSTEM entries, uses the system
     * drawables and does not sort; in this class it feeds only the count in setTotalAppsProgress.
     */
    fun getSystemApps() : List<AppsModel>{
        val i = Intent(Intent.ACTION_MAIN, null)
        i.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = requireActivity().packageManager
        val mainItems: MutableList<AppsModel> = ArrayList()
        val availableActivities =
            requireActivity().packageManager.queryIntentActivities(i, 0)
        for (ri in availableActivities) {
            if (isSystemPackage(ri)){
                val appName = ri.activityInfo.loadLabel(requireActivity().packageManager).toString()
                // Unlike getInstalledApps, a NameNotFoundException from this lookup is not caught
                // here and propagates to the caller.
                val verionName = requireActivity().packageManager.getPackageInfo(ri.activityInfo.packageName,0).versionName
                val applicationInformation =
                packageManager.getApplicationInfo(
                    ri.activityInfo.packageName,
                    0
                )
                // The reported size is the byte length of the file at publicSourceDir, formatted
                // by BaseActivity.getSize.
                val file =  File(applicationInformation.publicSourceDir);
                val size = file.length()
                val icon = ri.activityInfo.loadIcon(requireActivity().packageManager)
                mainItems.add(AppsModel(appName,ri.activityInfo.packageName,(requireActivity() as BaseActivity).getSize(size),verionName,R.drawable.ic_system_apps_icon,R.drawable.btn_check_system,icon))
            }

        }
       return mainItems
    }
    fun getInstalledApps() : List<AppsModel>{
        val i = Intent(Intent.ACTION_MAIN, null)
        i.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = requireActivity().packageManager
        val mainItems: MutableList<AppsModel> = ArrayList()
        val availableActivities =
            requireActivity().packageManager.queryIntentActivities(i, 0)
        for (ri in availableActivities) {
            if (!isSystemPackage(ri)){
                // The pattern yields the full month name, a two-digit day, a comma with no space,
                // then a four-digit year.
                val formatter  = SimpleDateFormat("MMMM dd,yyyy")
                var pkgInfo: PackageInfo? = null;
                try {
                     // If the package cannot be found by the time of this lookup, its entry is
                     // skipped rather than added.
                     pkgInfo = packageManager.getPackageInfo(ri.activityInfo.packageName,0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    continue
                }
                val lastUpdateTime = pkgInfo!!.lastUpdateTime
                val date = Date(lastUpdateTime)
                val lastUpdateDate = formatter.format(date)
                stringCurrentAppDate = lastUpdateDate
                val appName = ri.activityInfo.loadLabel(requireActivity().packageManager).toString()
                val verionName = requireActivity().packageManager.getPackageInfo(ri.activityInfo.packageName,0).versionName
                val applicationInformation =
                    packageManager.getApplicationInfo(
                        ri.activityInfo.packageName,
                        0
                    )
               val file =  File(applicationInformation.publicSourceDir);
                val size = file.length()
                val icon = ri.activityInfo.loadIcon(requireActivity().packageManager)
                mainItems.add(AppsModel(appName,ri.activityInfo.packageName,(requireActivity() as BaseActivity).getSize(size),verionName,R.drawable.ic_installed_apps,R.drawable.btn_check_installed,icon))
                // Sorting after each add leaves the final list ascending by appName under
                // String.compareTo, which is case-sensitive, so uppercase initials sort before
                // lowercase ones.
                mainItems.sortWith { t, t1 ->
                    t.appName.compareTo(t1.appName)
                }
            }
        }
        return mainItems
    }

    /**
     * Tests the FLAG_SYSTEM bit of the application that owns the resolved activity.
     */
    private fun isSystemPackage(pkgInfo: ResolveInfo): Boolean {
        return (pkgInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    /**
     * Integer percentage of non-system apps, e.g. 40 system and 10 installed gives 10*100/50 = 20;
     * division truncates, so 1 of 3 gives 33.
     */
    fun setTotalAppsProgress(): Int {
        val systemAppsCount = getSystemApps().size
        val installedAppsCount =  getInstalledApps().size
        val totalApps = systemAppsCount+installedAppsCount
        return (installedAppsCount *100)/totalApps
    }

    override fun onMainItemClick(position: Int) {
    }

    override fun onAppsClick(position: Int, model: AppsModel) {
        val intent = Intent(requireActivity(), DetailActivity::class.java)
        // False because this list holds only apps that fail isSystemPackage.
        intent.putExtra(Constants.isSystem,false)
        intent.putExtra(Constants.appPackage,model.appPackage)
        intent.putExtra(Constants.appName,model.appName)
        intent.putExtra(Constants.appSize,model.appSize)
        intent.putExtra(Constants.appversion,model.appVersion)
        intent.putExtra(Constants.progressRam,memory)
        // Recomputes the gauge at click time, which repeats both launcher scans on the main
        // thread.
        intent.putExtra(Constants.progressStroage,setTotalAppsProgress())
        // Reads lastUpdateTime again for this package instead of using stringCurrentAppDate, which
        // holds whichever app was scanned last.
        intent.putExtra(Constants.appDate,SimpleDateFormat("MMMM dd,yyyy").format(Date(requireActivity().packageManager.getPackageInfo(model.appPackage,0).lastUpdateTime)))
        // Positions 0, 3, 6 and so on hand the intent to BaseActivity.loadAds; every other
        // position starts DetailActivity directly.
        if (position %3 == 0){
              (requireActivity() as BaseActivity).loadAds(requireActivity(),intent)
        }else{
            startActivity(intent)
        }

    }

}
