/*
 * Shows one app's details passed in through intent extras and, when online, checks a store listing
 * in the background to choose the label of the update button. getIntentDataSetUI fills the views
 * and starts GetUpdateDateValue. Its doInBackground first probes the listing URL with
 * isMyAppLiveOnPlayStore, then fetches the page with Jsoup, stores the scraped text in onlineDate
 * and compares it with currentDate through checkUpdateDate. The outcome travels back in the
 * isChangedDate field, not in the task's return value, and onPostExecute reads it on the main
 * thread. The action rows stay hidden from onPreExecute until onPostExecute shows them.
 */
package com.app.update.checker.software.upgrade.checker.ui

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.databinding.ActivityDetailBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class DetailActivity : BaseActivity() {
    lateinit var binding: ActivityDetailBinding
    /**
     * Written on the background thread in doInBackground and read in onPostExecute; it stays false
     * when the listing probe fails, because the comparison is then skipped.
     */
    var isChangedDate:Boolean=false
    /**
     * Installed app's date text from the Constants.appDate extra, parsed by checkUpdateDate with
     * the pattern "MMMM dd,yyyy".
     */
    var currentDate:String=""
    /**
     * Empty until doInBackground finds matching elements on the page; left empty, it makes
     * checkUpdateDate return false.
     */
    var onlineDate:String=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentDataSetUI()
    }

    private fun setOnCLicks(appPackage: String) {
        // Opens the package's store page through whatever app handles ACTION_VIEW for that https
        // link.
        binding.llOpenapp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
                )
            )
        }

        binding.llLauncher.setOnClickListener {
            // This is null when the package is not installed or has no launcher entry, and the
            // toast covers that case.
            val appIntent = packageManager.getLaunchIntentForPackage(appPackage)
            if (appIntent != null) {
                startActivity(appIntent)
            } else {
                Toast.makeText(this, "Cannot open this app", Toast.LENGTH_SHORT).show()
            }
        }

        binding.llUinstall.setOnClickListener {
            setDialogDelete(appPackage, true)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Requires every extra with a matching type: isSystem as Boolean, both progress values as Int
     * and the date as String. A missing extras bundle or a wrong type throws here before any view
     * is set.
     */
    fun getIntentDataSetUI() {
    val appIS_System = intent.extras!!.get(Constants.isSystem)
    val appName = intent.extras!!.get(Constants.appName)
    val appversion = intent.extras!!.get(Constants.appversion)
    val appsize = intent.extras!!.get(Constants.appSize)
    val appPackage = intent.extras!!.get(Constants.appPackage)
    val progressRam = intent.extras!!.get(Constants.progressRam)
    val progressStroage = intent.extras!!.get(Constants.progressStroage)
    currentDate= intent.extras!!.get(Constants.appDate) as String



    if (appIS_System as Boolean) {
        binding.tvTotalApps.text = resources.getString(R.string.total_system_apps)
    } else {
        binding.tvTotalApps.text = resources.getString(R.string.total_installed_apps)
    }

    binding.tvAppText.text = appName.toString()
    binding.lowerTextSize.text = appsize.toString()
    binding.lowerTextVersion.text = appversion.toString()
    // The RAM extra drives progressStorage and the storage extra drives progressStorageApps; each
    // label appends " %", so 42 becomes "42 %".
    binding.progressStorage.progress = progressRam as Int
    binding.progressText.text = "$progressRam %"
    binding.progressStorageApps.progress = progressStroage as Int
    binding.progressTextApps.text = "$progressStroage %"

        // Offline, the task never runs and only the back arrow gets its listener. Only the
        // no-internet view is left visible.
        if (internetConnected()) {
            // execute runs onPreExecute at once on this thread, so the action rows are hidden
            // before setOnCLicks attaches their listeners. An AsyncTask can run only once, and
            // each call here builds a new one.
            GetUpdateDateValue(appPackage.toString()).execute()
            setOnCLicks(appPackage.toString())

        } else {
            binding.llProgress.visibility=View.GONE
            binding.llLauncher.visibility = View.GONE
            binding.llOpenapp.visibility = View.GONE
            binding.llUinstall.visibility = View.GONE
            binding.llNoInternet.visibility = View.VISIBLE
            binding.ivBack.setOnClickListener { finish() }
        }

}

    /**
     * Reports true only for an HTTP 200 from the listing URL for appid; any other code, and any
     * exception such as a timeout or no network, gives false. It blocks on the network, so it runs
     * from doInBackground.
     */
    fun isMyAppLiveOnPlayStore(appid: String): Boolean{
        var urlConnection: HttpURLConnection? = null
        return try {
            val url: URL = URL(Constants.storeDetailsUrl + appid)
            urlConnection = url.openConnection() as HttpURLConnection
            // Turns off the response cache so each probe asks the server afresh.
            urlConnection.useCaches = false
            urlConnection.connect()
            val responseCode = urlConnection.responseCode
            responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            Log.e("isAppLiveOnPlayStore", e.toString())
            false
        } finally {
            // Runs on every path, including after an exception, and releases the connection.
            urlConnection?.disconnect()
        }
    }

    /**
     * An inner class, so it can write onlineDate and isChangedDate and reach binding of the
     * enclosing activity.
     */
    inner  class GetUpdateDateValue(internal val appPackage: String) : AsyncTask<Void, Int, String>() {

        override fun doInBackground(vararg params: Void?): String? {
            val isLive = isMyAppLiveOnPlayStore(appPackage)
            // When the probe fails, the fetch and the date comparison are both skipped and
            // isChangedDate keeps its value.
            if (isLive) {
                try {
                     var doc: Document? =null
                        // Requests the English page so the date text fits the Locale.ENGLISH parse
                        // in checkUpdateDate. ignoreHttpErrors returns an error page's body
                        // instead of throwing, and the timeout caps the wait at 30 seconds.
                        doc = Jsoup
                            .connect(Constants.storeDetailsUrl + appPackage + "&hl=en")
                            .timeout(30 * 1000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .ignoreHttpErrors(true)
                            .get()

                    if (doc != null) {
                        // onlineDate is set to the joined text of all elements in
                        // elementInsideDate, and only when one of them has a sibling. Repeated
                        // passes of these loops write the same value.
                        val appVersionElements: Elements = doc.getElementsByClass("XfZNbf")
                        for (element in appVersionElements) {
                            if (element.siblingElements() != null) {
                                val elementInsideDate: Elements = doc.getElementsByClass("xg1aie")
                                for (itemUpdatesElement:Element in elementInsideDate) {
                                    for (sub: Element in itemUpdatesElement.siblingElements()) {
                                        Log.e("TAgs", "" + sub.text())
                                        onlineDate=elementInsideDate.text()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed fetch or parse is only logged, and control still falls through to
                    // the comparison, which returns false if onlineDate is still empty.
                    e.printStackTrace()
                }
                isChangedDate=checkUpdateDate(onlineDate,currentDate)
            }
            return ""
        }

        /**
         * Runs on the main thread before doInBackground and leaves only the progress row visible
         * while the check runs.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            binding.llProgress.visibility=View.VISIBLE
            binding.llLauncher.visibility = View.GONE
            binding.llOpenapp.visibility = View.GONE
            binding.llUinstall.visibility = View.GONE
            binding.llNoInternet.visibility = View.GONE
        }

        /**
         * Runs on the main thread after doInBackground and uses isChangedDate to pick the label:
         * check_update when the online date is later, open_app otherwise.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            binding.llProgress.visibility=View.GONE
            binding.llLauncher.visibility = View.VISIBLE
            binding.llOpenapp.visibility = View.VISIBLE
            binding.llUinstall.visibility = View.VISIBLE
            if (isChangedDate){
                binding.tvUpdate.text=resources.getString(R.string.check_update)
            }else{
                binding.tvUpdate.text=resources.getString(R.string.open_app)
            }
        }
    }

    /**
     * Returns true only when onlineDate is non-empty and parses to a later time than currentDate.
     * The format has no space after the comma, e.g. "March 05,2021". Against "March 04,2021" that
     * gives true; the same day gives false. The online date's month names are parsed in English,
     * as the listing is asked for in English; currentDate's in the device's default locale.
     * A failed parse leaves that side at the time this method started.
     */
    private fun checkUpdateDate(onlineDate: String, currentDate: String): Boolean {
        var onlineDateConverted = Date()
        var currentDateConverted = Date()
        if (onlineDate.length == 0) {
            return false
        } else {
            try {
                try {
                    onlineDateConverted = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH).parse(onlineDate)
                    currentDateConverted = SimpleDateFormat("MMMM dd,yyyy").parse(currentDate)
                    Log.i("newVersion", "$onlineDateConverted onlineVersion")
                    Log.i("newVersion", "$currentDateConverted currentVersion")
                } catch (e: java.text.ParseException) {
                }

                if (onlineDateConverted.compareTo(currentDateConverted) > 0) {
                    return true
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }
    }


}
