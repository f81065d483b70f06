/*
 * Lists the launchable apps that are not system apps so the user can pick them for uninstalling.
 * onCreateView fills the header gauges, shows a banner, then calls setApps. setApps builds the
 * list on a worker thread and posts it back to the calling thread, where processPostExecuteData
 * creates the adapter and starts live search. Each keystroke in the search box queries the package
 * manager again through filter. Tapping an app hands its package name to BaseActivity's delete
 * dialog.
 */
package com.app.update.checker.software.upgrade.checker.fragments

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.adapters.AppsAdapter
import com.app.update.checker.software.upgrade.checker.databinding.FragmentBatchUninstallerBinding
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel
import com.app.update.checker.software.upgrade.checker.ui.BaseActivity

import java.io.File
import java.util.Locale

/**
 * The adapter is given this fragment as its RecyclerClickListeners, so item taps come back to
 * onMainItemClick and onAppsClick.
 */
class FragmentBatchUninstaller : Fragment(), RecyclerClickListeners {

    /**
     * Assigned in onCreateView before anything else reads it; setHeaderValues, setApps and the
     * visibility helpers all depend on it.
     */
    lateinit var binding: FragmentBatchUninstallerBinding
    /**
     * Only assigned in processPostExecuteData, after the worker finishes; filter uses it, which
     * works because the search watcher is added only after this assignment.
     */
    lateinit var appsAdapter: AppsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come first, because every following step writes into the binding's views.
        binding = FragmentBatchUninstallerBinding.inflate(layoutInflater, container, false)
        setHeaderValues()
        val baseActivity: BaseActivity = requireActivity() as BaseActivity
        val bannerAd = binding.bannerAd
        baseActivity.bannerAds(bannerAd)
        setApps()
        return binding.root
    }

    fun setHeaderValues() {
        val baseActivity: BaseActivity = requireActivity() as BaseActivity
        val storageProgress = baseActivity.totalUsedMemory
        binding.progressText.text = "$storageProgress %"
        binding.progressStorage.progress = storageProgress
        // Each call to setTotalAppsProgress queries the package manager for both app lists, and it
        // is called twice here.
        binding.progressStorageApps.progress = setTotalAppsProgress()
        binding.progressTextApps.text = "${setTotalAppsProgress()} %"
        binding.ivBack.setOnClickListener {
            (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main)
        }
    }

    fun setApps() {
        // The non-null assertion requires a looper on the calling thread; called from onCreateView
        // that is the main thread, so the posted block runs there and may touch views.
        val myLooper = Looper.myLooper()!!
        val myHandler = Handler(myLooper)
        // Shows the progress layout and hides the list and search box until the worker posts its
        // result.
        processPreExecuteData()
        val runnable = Runnable {

            // Starts empty so that, if getInstalledApps throws, an empty list is still posted and
            // the progress layout is still replaced.
            var apps: List<AppsModel> = ArrayList()
            try {
                apps = getInstalledApps()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Posted only after the list is built or its exception is caught, so the worker
            // builds the list and the looper's thread shows it.
            myHandler.post {
                processPostExecuteData(apps)
            }
        }
        val myThread = Thread(runnable)
        myThread.start()
    }

    private fun filter(text: String) {
        val list: MutableList<AppsModel> = mutableListOf()

        // Rebuilds from the package manager on every call rather than from the adapter's data,
        // matching names case-insensitively in the default locale; an empty query matches every
        // app.
        for (app in getInstalledApps()) {
            //if the existing elements contains the search input
            if (app.appName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                //adding the element to filtered list
                list.add(app)
            }
        }
        // With no match only a toast is shown, and the adapter keeps whatever list it last
        // displayed.
        if (list.isEmpty()) {
            Toast.makeText(requireActivity(), getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
        } else {
            appsAdapter.filterList(list)
        }
    }

    private fun processPostExecuteData(apps: List<AppsModel>){
        binding.llProgress.visibility = View.GONE
        binding.rvItems.visibility = View.VISIBLE
        binding.llSearch.visibility = View.VISIBLE

        // The flags put the adapter in batch-uninstaller mode for user apps rather than system,
        // deleted or APK items.
        appsAdapter = AppsAdapter(requireActivity(), apps,this,
            isSystemApp = false,
            isDeleted = false,
            isApk = false,
            isBatchUninstaller = true
        )
        binding.rvItems.adapter = appsAdapter
        appsAdapter.notifyDataSetChanged()

        // Any exception while registering the watcher is swallowed, which leaves the list shown
        // but without search.
        try {
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                    filter(cs.toString())
                }

                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                }

                override fun afterTextChanged(arg0: Editable?) {
                }
            })
        } catch (e: Exception) {
        }

    }
    private fun processPreExecuteData(){
        binding.llProgress.visibility = View.VISIBLE
        binding.rvItems.visibility = View.GONE
        binding.llSearch.visibility = View.GONE
    }

    fun getSystemApps(): List<AppsModel>{
        // Queries launcher activities, so each resolved launcher entry produces one model; a
        // package with two launcher activities gives two entries.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val mainPackageManager = requireActivity().packageManager
        val appList = ArrayList<AppsModel>()
        val mArrayListResolveInfo = requireActivity().packageManager.queryIntentActivities(intent, 0)
        for (i in mArrayListResolveInfo) {

            if (isSystemPackage(i)) {
                val name = i.activityInfo.loadLabel(requireActivity().packageManager).toString()
                val pInfo =
                    requireActivity().packageManager.getPackageInfo(i.activityInfo.packageName, 0)
                val version = pInfo.versionName
                val mainApplicationInfo =
                    mainPackageManager.getApplicationInfo(i.activityInfo.packageName,0)
                // The size is the byte length of the app's public APK file, turned into text by
                // BaseActivity.getSize.
                val file = mainApplicationInfo.publicSourceDir
                val size: Long = File(file).length()
                val icon = i.activityInfo.loadIcon(requireActivity().packageManager)
                val pName = i.activityInfo.packageName
                val formatSize = (requireActivity() as BaseActivity).getSize(size)
                //App Name,AppPackage Name,App Size,App Version,AppIcon,CheckApp
                appList.add(
                    AppsModel(
                        name,
                        pName,
                        formatSize,
                        version,
                        R.drawable.ic_system_apps_icon,
                        R.drawable.btn_check_system,
                        icon
                    )
                )
            }
        }
        return appList
    }

     /**
      * Same query as getSystemApps with the system-flag test reversed and batch-uninstall
      * drawables.
      */
     fun getInstalledApps(): List<AppsModel> {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val mainPackageManager = requireActivity().packageManager
        val appList = ArrayList<AppsModel>()
        val mArrayListResolveInfo = requireActivity().packageManager.queryIntentActivities(intent, 0)
        for (i in mArrayListResolveInfo) {

            if (!isSystemPackage(i)) {
                val name = i.activityInfo.loadLabel(requireActivity().packageManager).toString()
                val pInfo =
                    requireActivity().packageManager.getPackageInfo(i.activityInfo.packageName, 0)
                val version = pInfo.versionName
                val mainApplicationInfo =
                    mainPackageManager.getApplicationInfo(i.activityInfo.packageName,0)
                val file = mainApplicationInfo.publicSourceDir
                val size: Long = File(file).length()
                val icon = i.activityInfo.loadIcon(requireActivity().packageManager)
                val pName = i.activityInfo.packageName
                 val formatSize = (requireActivity() as BaseActivity).getSize(size)
                //App Name,AppPackage Name,App Size,App Version,AppIcon,CheckApp
                appList.add(
                    AppsModel(
                        name,
                        pName,
                        formatSize,
                        version,
                        R.drawable.ic_batch_uninstall,
                        R.drawable.btn_check_batch,
                        icon
                    )
                )
                // Sorting runs after each add, so the finished list is ordered by appName using
                // String.compareTo, which is case-sensitive: "Zoom" sorts before "chess".
                appList.sortWith { s1: AppsModel, s2: AppsModel -> s1.appName.compareTo(s2.appName) }
            }
        }
        return appList
    }

    private fun isSystemPackage(pkgInfo: ResolveInfo): Boolean {
        // True when the FLAG_SYSTEM bit is set in the owning application's flags.
        return (pkgInfo.activityInfo.applicationInfo.flags and
                ApplicationInfo.FLAG_SYSTEM) != 0
    }

    fun setTotalAppsProgress():Int{
        val totalSystemApps = getSystemApps().size
        val totalUserApps = getInstalledApps().size
        val allApps = totalSystemApps + totalUserApps
        // Integer percentage of user apps among all launcher entries, truncated: 2 user and 1
        // system gives 2 * 100 / 3 = 66.
        return totalUserApps * 100 / allApps
    }

    override fun onMainItemClick(position: Int) {
        //nothing
    }

    /**
     * Passes the package name to BaseActivity's delete dialog, always with isSystem = true.
     */
    override fun onAppsClick(position: Int, model: AppsModel) {
        (requireActivity() as BaseActivity).setDialogDelete(model.appPackage,isSystem = true)
    }
}
