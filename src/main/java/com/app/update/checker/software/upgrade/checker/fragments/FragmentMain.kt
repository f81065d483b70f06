/*
 * Builds the home screen: a four-item list, a scan button, a navigation drawer and a back handler,
 * all routed into BaseActivity's fragment-switching methods. onCreateView inflates the binding
 * first, because every later step reads views from it. It then fills the list, hands the content
 * frame to the activity's NativeAdd and requestNewInterstitial, and wires the scan button and
 * drawer. List clicks arrive by position in onMainItemClick and drawer choices by menu id in
 * onNavigationItemSelected. Most of these switch destination through setFragmentWithAds or
 * setFragmentWithoutAds, while the OS update, share, rate and privacy choices start other
 * activities.
 */
package com.app.update.checker.software.upgrade.checker.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.adapters.MainAdapter
import com.app.update.checker.software.upgrade.checker.databinding.FragmentMainBinding
import com.app.update.checker.software.upgrade.checker.helper.LineIndicator
import com.app.update.checker.software.upgrade.checker.interfaces.RecyclerClickListeners
import com.app.update.checker.software.upgrade.checker.models.AppsModel
import com.app.update.checker.software.upgrade.checker.models.MainModel
import com.app.update.checker.software.upgrade.checker.ui.BaseActivity
import com.app.update.checker.software.upgrade.checker.ui.TermsActivity
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView

/**
 * Serves as its own click listener for the list adapter and the drawer menu, so both paths call
 * requireActivity() and need the fragment attached when they fire.
 */
class FragmentMain : Fragment(), RecyclerClickListeners,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreateView before the drawer listener is registered, so onNavigationItemSelected
     * always finds it initialized.
     */
    private lateinit var navView: NavigationView
    private lateinit var drawer: DrawerLayout
    lateinit var binding: FragmentMainBinding
    /**
     * Null until the first setBackPressed; afterwards it holds the single callback this fragment
     * has registered, so it can be removed later.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setMainContentRecycler and setScan, which both dereference
        // binding.mainContent.
        binding = FragmentMainBinding.inflate(layoutInflater, container, false)
        setMainContentRecycler()
        // Every cast to BaseActivity in this class throws ClassCastException if the hosting
        // activity is of another type.
        val activity = requireActivity() as BaseActivity
        val frameLayout = binding.mainContent.frameLayout
        activity.NativeAdd(requireActivity(), frameLayout)
        (requireActivity() as BaseActivity).requestNewInterstitial()
        setScan()
        drawer = binding.drawerLayout
        navView = binding.navView
        binding.mainContent.ivDrawer.setOnClickListener {
            drawer.openDrawer(GravityCompat.START)
        }
        navView.setNavigationItemSelectedListener(this)
        // Runs on every onCreateView; the callback of an earlier view of this fragment is removed
        // first, so each fragment keeps one.
        setBackPressed()
        return binding.root
    }

    /**
     * Confirmation dialog shown when back is pressed on the scan destination. "Yes" returns to
     * fragment_main without ads; "No" only closes the dialog. Any exception while building it is
     * printed and swallowed, so no dialog appears.
     */
    fun setAlertDialog() {
        try {
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_dilaog, null)
            val yes = dialogView.findViewById<TextView>(R.id.btn_yes)
            val no = dialogView.findViewById<TextView>(R.id.btn_no)
            val imageView = dialogView.findViewById<ImageView>(R.id.iv_image)
            val textView = dialogView.findViewById<TextView>(R.id.tv_text)

            Glide.with(this)
                .load(R.drawable.ic_exit)
                .into(imageView)

            textView.text = resources.getString(R.string.end_text)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.show()
            // With both outside touches and cancel disabled, the two buttons are the only way to
            // close the dialog.
            dialog.setCanceledOnTouchOutside(false)
            // The window exists once show() has run. A transparent background lets the layout's
            // own drawable define the visible shape.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            yes.setOnClickListener {
                dialog.dismiss()
                val baseActivity = requireActivity() as BaseActivity
                baseActivity.setFragmentWithoutAds(R.id.fragment_main)
            }

            no.setOnClickListener {
                dialog.cancel()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setScan() {
        binding.mainContent.btnScan.setOnClickListener({ v: View? ->
            (requireActivity() as BaseActivity).setFragmentWithAds(
                R.id.fragment_scan_apps
            )
        })
    }

    /**
     * The order of these four models fixes the positions 0 to 3 that onMainItemClick switches on,
     * so reorder both together.
     */
    fun setMainContentRecycler() {
        val models: MutableList<MainModel> = ArrayList()
        models.add(
            MainModel(
                resources.getString(R.string.system_apps),
                R.drawable.ic_system_apps,
                resources.getColor(R.color.color_system)
            )
        )
        models.add(
            MainModel(
                resources.getString(R.string.installed_apps),
                R.drawable.ic_install_apps,
                resources.getColor(R.color.color_intalled)
            )
        )
        models.add(
            MainModel(
                resources.getString(R.string.batch_uninstall),
                R.drawable.ic_batch_uninstaller,
                resources.getColor(R.color.color_batch)
            )
        )
        models.add(
            MainModel(
                resources.getString(R.string.os_update),
                R.drawable.ic_os_update, resources.getColor(R.color.color_os)
            )
        )
        val adapter = MainAdapter(requireActivity(), models, this)
        binding.mainContent.rvItems.adapter = adapter
        val lineIndicator = LineIndicator()
        // Each onCreateView inflates a new RecyclerView, so each view gets exactly one decoration.
        binding.mainContent.rvItems.addItemDecoration(lineIndicator)
    }

    /**
     * Position 0 opens system apps with ads, 1 installed apps without ads, 2 batch uninstall with
     * ads, and 3 the system update settings. Any other position does nothing.
     */
    override fun onMainItemClick(position: Int) {
        if (position == 0) {
            (requireActivity() as BaseActivity).setFragmentWithAds(
                R.id.fragment_system_apps
            )
        } else if (position == 1) {
            (requireActivity() as BaseActivity).setFragmentWithoutAds(
                R.id.fragment_installed_apps
            )
        } else if (position == 2) {
            (requireActivity() as BaseActivity).setFragmentWithAds(
                R.id.fragment_bacth_uninstall
            )
        } else if (position == 3) {
            // A device without a handler for this settings action throws
            // ActivityNotFoundException, which is caught.
            try {
                startActivity(Intent("android.settings.SYSTEM_UPDATE_SETTINGS"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onAppsClick(position: Int, model: AppsModel) {
    }

    /**
     * Every matched branch closes the drawer after acting, and an unmatched id does nothing.
     * Returning false means NavigationView does not show the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_installed_apps -> {
                (requireActivity() as BaseActivity).setFragmentWithAds(
                    R.id.fragment_installed_apps
                )
                drawer.close()
            }

            R.id.menu_system_apps -> {
                (requireActivity() as BaseActivity).setFragmentWithoutAds(
                    R.id.fragment_system_apps
                )
                drawer.close()
            }

            R.id.menu_batch_uninstall -> {
                (requireActivity() as BaseActivity).setFragmentWithoutAds(
                    R.id.fragment_bacth_uninstall
                )
                drawer.close()
            }

            R.id.menu_scan -> {
                (requireActivity() as BaseActivity).setFragmentWithAds(
                    R.id.fragment_scan_apps
                )
                drawer.close()
            }

            R.id.menu_os_update -> {
                // A device without a handler for this settings action throws
                // ActivityNotFoundException, which is caught.
                try {
                    startActivity(Intent("android.settings.SYSTEM_UPDATE_SETTINGS"))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                drawer.close()
            }

            R.id.menu_share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text is a store link ending in this app's package name, so it follows
                // whatever applicationId the build uses.
                val shareBody =
                    ("Check it out this app in PlayStore. \n https://play.google.com/store/apps/details?id="
                            + requireActivity().packageName)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check it out.")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // A chooser lets the user pick the target app every time instead of relying on a
                // default.
                startActivity(Intent.createChooser(shareIntent, "Sharing Option"))
                drawer.close()
            }

            R.id.menu_rate -> {
                // Opens the same store link with ACTION_VIEW, so whatever app handles that https
                // URL receives it.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id="
                                    + requireActivity().packageName
                        )
                    )
                )
                drawer.close()
            }

            R.id.menu_privacy -> {
                // Opens TermsActivity with the string extra "isTerms" set to "yes".
                startActivity(
                    Intent(requireActivity(), TermsActivity::class.java)
                        .putExtra("isTerms", "yes")
                )
                drawer.close()
            }
        }
        return false
    }

    /**
     * Registered with the activity as lifecycle owner, so the callback outlives this fragment's
     * view and handles back presses on every screen; it picks its action from the current
     * destination rather than from which fragment is showing. It is removed when this fragment is
     * destroyed.
     */
    fun setBackPressed() {
        backCallback?.remove()
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Reads the destination from the activity's NavController on R.id.container.
                    // The !! throws if the graph has no current destination.
                    val currentId: Int = Navigation.findNavController(requireActivity(), R.id.container).currentDestination!!.id
                    when (currentId) {
                        R.id.fragment_main -> {
                            (requireActivity() as BaseActivity).setDialogDelete("", false)
                        }

                        R.id.fragment_scan_apps -> {
                            setAlertDialog()
                        }

                        else -> {
                            (requireActivity() as BaseActivity).setFragmentWithoutAds(
                                R.id.fragment_main
                            )
                        }
                    }
                }
            }

        backCallback = callback
        // With the activity as lifecycle owner, the callback stays active while the activity is
        // started. Callbacks added later take priority over this one.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
    }

    /**
     * Removal is needed here because the registration is bound to the activity. If the callback
     * outlived the fragment, its requireActivity() calls would throw IllegalStateException once
     * the fragment is detached.
     */
    override fun onDestroy() {
        backCallback?.remove()
        super.onDestroy()
    }
}
