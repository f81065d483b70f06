/*
 * Scans the device's launcher apps in a background task, asks the Play Store page of each whether
 * it is live and when it was last updated, and lists those whose online date is later than their
 * local last-update time. onCreateView fills the header and, when a connection exists, starts
 * GetUpdateDateValue, whose doInBackground reports progress to the UI thread and whose
 * onPostExecute shows either the result list or an empty state. The task and checkUpdateDate share
 * state through onlineDate and stringCurrentAppDate. The isExecuted flag tells the back button
 * whether to ask for confirmation before leaving mid-scan. The systemApps, installedApps and
 * totalApps getters query the package manager anew on every read.
 */
package com.app.update.checker.software.upgrade.checker.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.adapters.AppsAdapter
import com.app.update.checker.software.upgrade.checker.databinding.FragmentScanAppsBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel
import com.app.update.checker.software.upgrade.checker.ui.BaseActivity
import com.bumptech.glide.Glide

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Also acts as the click listener handed to AppsAdapter, so taps on result rows come back to
 * onAppsClick.
 */
class FragmentScanApps : Fragment(),RecyclerClickListeners {
    /**
     * Assigned in onCreateView, so any view access before that throws.
     */
    lateinit var binding: FragmentScanAppsBinding
    /**
     * Date text scraped from the store page for the app being checked; reset to empty before each
     * page is read.
     */
    var onlineDate: String = ""
    /**
     * Counts only apps whose store page answered with HTTP 200; it is the numerator of the
     * progress percentage.
     */
    var appsCheckedCounter = 0
    var progress = 0f
    var memory = 0
    /**
     * Local last-update date of the most recently processed app, in the same text pattern
     * checkUpdateDate parses.
     */
    var stringCurrentAppDate: String = ""
    /**
     * True from the start of doInBackground until onPostExecute, which is the window in which
     * leaving the screen asks for confirmation.
     */
    var isExecuted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The header must be set after inflation, because setHeaderValues writes into the binding.
        binding = FragmentScanAppsBinding.inflate(layoutInflater, container, false)
        setHeaderValues()
        (requireActivity() as BaseActivity).bannerAds(binding.bannerAd)
        return binding.root
    }

    fun setHeaderValues() {
        // The header shows the percentage of used memory as reported by BaseActivity, as text and
        // as the bar value.
        memory = (requireActivity() as BaseActivity).totalUsedMemory
        binding.progressText.text = memory.toString() + " %"
        binding.progressStorage.progress = memory
        // Without a connection the scan is never started and only the back button of the
        // no-internet layout is wired.
        if ((requireActivity() as BaseActivity).internetConnected()) {
            binding.clMain.visibility = View.VISIBLE
            binding.clNoInternet.visibility = View.GONE
            // Each call creates a new task, so the list is rebuilt whenever onCreateView runs.
            GetUpdateDateValue(this).execute()
            binding.ivBack.setOnClickListener {
                if (isExecuted) {
                    setAlertDialog()
                } else {
                    (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main)
                }
            }
        } else {
            binding.clMain.visibility = View.GONE
            binding.clNoInternet.visibility = View.VISIBLE
            GetUpdateDateValue(this).cancel(true)
            binding.ivBack2.setOnClickListener {
                (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main)
            }
        }
    }

    // Detect the system Apps
    private fun isSystemPackage(pkgInfo: ResolveInfo): Boolean {
        // Any app carrying FLAG_SYSTEM, including updated system apps, counts as a system package
        // here.
        return pkgInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /**
     * Does blocking network I/O, so it may only be called off the main thread, as doInBackground
     * does.
     */
    fun isMyAppLiveOnPlayStore(appid: String): Boolean {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(Constants.storeDetailsUrl + appid).openConnection() as HttpURLConnection
            connection.useCaches = false
            connection.connect()
            val responseCode = connection.responseCode
            // Only an exact 200 counts as live; a redirect, a 404 or any other code returns false.
            return responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            Log.e("isAppLiveOnPlayStore", e.toString())
        } finally {
            // Runs even after the return in the try, so the connection is released on every path.
            connection?.disconnect()
        }
        // Reached only when opening or reading the connection threw.
        return false
    }

    // Check if there is any updated date of application
    private fun checkUpdateDate(onlineDate: String?, lastUpdateDate: String): Boolean {
        // Both dates start as the current time, so if parsing fails they stay near-equal and the
        // online one, created first, never compares later.
        var onlineDateConverted = Date()
        var currentAppDate = Date()
        if (onlineDate != null) {
            try {
                if (onlineDate.isNotEmpty()) {
                    // The online date is parsed with English month names, as the page is asked
                    // for in English; the local date with the device's default locale it was
                    // made in. The pattern has no space after the comma.
                    @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH)
                    @SuppressLint("SimpleDateFormat") val sdfCurrent = SimpleDateFormat("MMMM dd,yyyy")
                    try {
                        onlineDateConverted = sdf.parse(onlineDate)!! // Parsing String into Date
                        currentAppDate = sdfCurrent.parse(lastUpdateDate)!! // Parsing String into Date
                        Log.i("newVersion", "$onlineDateConverted onlineVersion")
                        Log.i("newVersion", "$currentAppDate currentVersion")
                    } catch (e: ParseException) {
                    }
                    // Example: online "May 10,2023" and local "April 02,2023" parse to dates where
                    // the online one is later, so the method reports an update; equal days give
                    // false.
                    if (onlineDateConverted.compareTo(currentAppDate) > 0)
                        return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Reading this property runs both getters, which walk every launcher activity twice; any
     * exception yields 0.
     */
    val totalApps: Int
        get() {
            return try {
                systemApps.size + installedApps.size
            } catch (e: Exception) {
                0
            }
        }

    /**
     * Builds one entry per launcher activity whose app has the system flag, so a package with
     * several launcher activities appears several times.
     */
    val systemApps: List<AppsModel>
        get() {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val pm: PackageManager = requireActivity().packageManager
            val system_Apps: MutableList<AppsModel> = ArrayList()
            //get a list of launcher activities.
            val packList = requireActivity().packageManager.queryIntentActivities(mainIntent, 0)
            for (pkgInfo in packList) {
                try {
                    // Each app is handled inside its own try, so a package that vanished or fails
                    // to load is skipped without ending the loop.
                    if (isSystemPackage(pkgInfo)) {
                        val appName = pkgInfo.activityInfo.loadLabel(requireActivity().packageManager).toString()
                        val appVersion = requireActivity().packageManager.getPackageInfo(pkgInfo.activityInfo.packageName, 0).versionName
                        //Get current app size
                        val applicationInfo = pm.getApplicationInfo(pkgInfo.activityInfo.packageName, 0)
                        // The size is the length of the installed package file only, converted to
                        // display text by BaseActivity.getSize.
                        val file = File(applicationInfo.publicSourceDir)
                        val appSize = file.length()

                        val icon = pkgInfo.activityInfo.loadIcon(requireActivity().packageManager)
                        val appPackage = pkgInfo.activityInfo.packageName
                        val convertedAppSize = (requireActivity() as BaseActivity).getSize(appSize)
                        system_Apps.add(AppsModel(appName, appPackage, convertedAppSize, appVersion, R.drawable.ic_system_apps_icon, R.drawable.btn_check_system, icon))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return system_Apps
        }

    //Get List of Installed Apps,
    @get:SuppressLint("SimpleDateFormat")
    val installedApps: List<AppsModel>
        get() {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val pm: PackageManager = requireActivity().packageManager
            val installedApps: MutableList<AppsModel> = ArrayList()
            //get a list of launcher activities.
            val packList = requireActivity().packageManager.queryIntentActivities(mainIntent, 0)
            for (pkgInfo in packList) {
                try {
                    if (!isSystemPackage(pkgInfo)) {
                        // Formatting uses the device's default locale, the same one
                        // checkUpdateDate uses to parse the local date, so the two agree.
                        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("MMMM dd,yyyy")
                        var pI: PackageInfo? = null
                        try {
                            pI = pm.getPackageInfo(pkgInfo.activityInfo.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        val lastUpdateDate = sdf.format(Date(pI!!.lastUpdateTime))
                        // Overwrites the shared field for every user app, so after this getter
                        // runs it holds the date of the last app in query order.
                        stringCurrentAppDate = lastUpdateDate
                        val appName = pkgInfo.activityInfo.loadLabel(requireActivity().packageManager).toString()
                        val appVersion = requireActivity().packageManager.getPackageInfo(pkgInfo.activityInfo.packageName, 0).versionName
                        //Get current app size
                        val applicationInfo = pm.getApplicationInfo(pkgInfo.activityInfo.packageName, 0)
                        val file = File(applicationInfo.publicSourceDir)
                        val appSize = file.length()
                        val icon = pkgInfo.activityInfo.loadIcon(requireActivity().packageManager)
                        val appPackage = pkgInfo.activityInfo.packageName
                        val convertedAppSize = (requireActivity() as BaseActivity).getSize(appSize)
                        installedApps.add(AppsModel(appName, appPackage, convertedAppSize, appVersion, R.drawable.ic_installed_apps, R.drawable.btn_check_installed, icon))
                        // Sorting after each add leaves the list ordered by case-sensitive
                        // String.compareTo on appName, so names starting in capitals come before
                        // lowercase ones.
                        installedApps.sortWith { model1, model2 -> model1.appName.compareTo(model2.appName) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return installedApps
        }

    /**
     * Runs the whole scan off the main thread and returns the matches through updatedList, which
     * only onPostExecute reads after completion.
     */
    inner class GetUpdateDateValue(private val recyclerClickListeners: RecyclerClickListeners) : AsyncTask<Void?, Int?, Boolean>() {
        val updatedList: MutableList<AppsModel> = ArrayList()
        protected override fun doInBackground(vararg params: Void?): Boolean? {
            val mainIntent: Intent
            var pm: PackageManager?
            isExecuted = true
            mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            pm = requireActivity().packageManager
            // Unlike the getters, this loop does not filter by the system flag, so system and user
            // launcher apps are both checked.
            val packList = requireActivity().packageManager.queryIntentActivities(mainIntent, 0)
            for (pkgInfo: ResolveInfo in packList) {
                try {
                    val appName = pkgInfo.activityInfo.loadLabel(requireActivity().packageManager).toString()
                    val appVersion = requireActivity().packageManager.getPackageInfo(pkgInfo.activityInfo.packageName, 0).versionName

                    var pI: PackageInfo? = null
                    @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("MMMM dd,yyyy")
                    if (pm != null) {
                        try {
                            pI = pm.getPackageInfo(pkgInfo.activityInfo.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // If getPackageInfo failed, pI is null and this throws. The catch inside the
                    // loop then skips only this app.
                    stringCurrentAppDate = sdf.format(Date(pI!!.lastUpdateTime))
                    //Get current app size
                    val applicationInfo = pm!!.getApplicationInfo(pkgInfo.activityInfo.packageName, 0)
                    val file = File(applicationInfo.publicSourceDir)
                    val appSize = file.length()

                    val icon = pkgInfo.activityInfo.loadIcon(requireActivity().packageManager)
                    val appPackage = pkgInfo.activityInfo.packageName
                    // Apps whose store page does not answer 200 are logged and neither counted for
                    // progress nor compared.
                    if (isMyAppLiveOnPlayStore(appPackage)) {
                        onlineDate = ""
                        try {
                            // The English language parameter makes month names match the
                            // Locale.ENGLISH parser in checkUpdateDate; the 30000 ms timeout
                            // bounds each page load.
                            val doc: Document = Jsoup.connect(Constants.storeDetailsUrl + appPackage + "&hl=en")
                                    .timeout(30000)
                                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                                    .referrer("http://www.google.com")
                                    .ignoreHttpErrors(true)
                                    .get()
                            if (doc != null) {
                                // Elements with this class only gate the date search; their own
                                // content is never read.
                                val appVersionElements = doc.getElementsByClass("XfZNbf")
                                for (element: Element in appVersionElements) {
                                    if (element.siblingElements() != null) {
                                        val elementInsideDate = doc.getElementsByClass("xg1aie")
                                        for (itemUpdatesElement: Element in elementInsideDate) {
                                            for (sub: Element in itemUpdatesElement.siblingElements()) {
                                                Log.e("TAgs", "" + sub.text())
                                                // Elements.text() joins the text of all elements
                                                // found with spaces, so several matches produce a
                                                // combined string that will not parse as one date.
                                                onlineDate = elementInsideDate.text()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // onlineDate is cleared for each app, so a page without a date gives none.
                        val isUpdate = checkUpdateDate(onlineDate, stringCurrentAppDate)

                        appsCheckedCounter++
                        val totalApps = totalApps
                        // Integer division before the float conversion: with 3 apps checked out of
                        // 7, 3 * 100 / 7 gives 42, shown as "42 %".
                        progress = (appsCheckedCounter * 100 / totalApps).toFloat()
                        // Views may only be changed on the main thread, so progress is posted
                        // there from the background loop.
                        requireActivity().runOnUiThread {
                            binding.circularProgressBar.progress = progress
                            binding.progressCircleText.text = progress.toInt().toString() + " %"
                        }
                        if (isUpdate) {
                            val convertedAppSize = (requireActivity() as BaseActivity).getSize(appSize)

                            // A copy of the size text is made only for matches, so apps without an
                            // update skip the conversion.
                            updatedList.add(AppsModel(appName, appPackage, convertedAppSize, appVersion, R.drawable.ic_installed_apps, R.drawable.btn_check_scan, icon))
                            updatedList.sortWith { model1, model2 -> model1.appName.compareTo(model2.appName) }
                        }
                    } else {
                        Log.e("TAG", "App Not live")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The result is always true; success is judged only by whether updatedList is empty.
            return true
        }

        /**
         * Runs on the main thread before doInBackground, showing the progress block in place of
         * both result views.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            binding.llProgress.visibility = View.VISIBLE
            binding.llNoApps.visibility = View.GONE
            binding.rvItems.visibility = View.GONE
        }

        /**
         * Runs on the main thread after the loop ends, so the list can be handed to the adapter
         * without copying.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Cleared first so the back button navigates directly even if building the list below
            // throws.
            isExecuted = false
            try {
                if (updatedList.isEmpty()) {
                    binding.llProgress.visibility = View.GONE
                    binding.llNoApps.visibility = View.VISIBLE
                    binding.rvItems.visibility = View.GONE
                } else {
                    binding.llProgress.visibility = View.GONE
                    binding.llNoApps.visibility = View.GONE
                    binding.rvItems.visibility = View.VISIBLE
                    val adapter = AppsAdapter(requireActivity(), updatedList, recyclerClickListeners, true, false, false, false)
                    binding.rvItems.setAdapter(adapter)
                    adapter.notifyDataSetChanged()
                    // The circle is forced to 100 only when matches exist, since the counter
                    // covers live apps only and may end below 100.
                    binding.circularProgressBar.progress = 100f
                    binding.progressCircleText.text = 100.toString() + " %"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onMainItemClick(position: Int) {

    }

    /**
     * Opens the store details page of the tapped app through whatever handles ACTION_VIEW for that
     * web address.
     */
    override fun onAppsClick(position: Int, model: AppsModel) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + model.appPackage)))
    }

    /**
     * Confirmation shown when leaving while the scan runs; choosing yes returns to the main
     * fragment, choosing no closes the dialog and stays.
     */
    fun setAlertDialog() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            val inflater: LayoutInflater = layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.alert_dilaog, null)
            val btn_yes: TextView = dialogLayout.findViewById(R.id.btn_yes)
            val btn_no: TextView = dialogLayout.findViewById(R.id.btn_no)
            val iv_image: ImageView = dialogLayout.findViewById(R.id.iv_image)
            val tv_text: TextView = dialogLayout.findViewById(R.id.tv_text)
            Glide.with(this).load(R.drawable.ic_exit).into(iv_image)
            tv_text.text = resources.getString(R.string.end_text)
            builder.setView(dialogLayout)
            val alertDialog: AlertDialog = builder.create()
            // Window settings follow show() because the dialog window is used right after
            // creation; the transparent background lets the custom layout's shape show.
            alertDialog.show()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Neither back nor an outside touch closes it, so only the two buttons can end the
            // dialog.
            alertDialog.setCancelable(false)
            btn_yes.setOnClickListener {
                alertDialog.dismiss()
                (requireActivity() as BaseActivity).setFragmentWithoutAds(R.id.fragment_main)
            }

            btn_no.setOnClickListener {
                alertDialog.cancel()
                alertDialog.dismiss()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
