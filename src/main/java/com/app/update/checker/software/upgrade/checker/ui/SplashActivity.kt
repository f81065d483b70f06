/*
 * Shows an animated splash screen, then routes to the main screen or to the terms screen according
 * to a stored preference. The icon fades in at once and the app name fades in after 2 seconds. The
 * routing runnable is posted 8 seconds after each onResume and removed in onPause, so leaving the
 * screen cancels it and coming back restarts the full wait.
 */
package com.app.update.checker.software.upgrade.checker.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.databinding.ActivitySplashBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.helper.PrefrencesAccess

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    lateinit var prefs: PrefrencesAccess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestNewInterstitial()
        prefs=PrefrencesAccess(this)
        binding.ivIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_anim))
        binding.tvAppName.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvAppName.visibility = View.VISIBLE
            binding.tvAppName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_anim))
        }, 2000)

    }

    private fun setIntent(){
        // Only the value Constants.yes, which TermsActivity stores on accept, leads to loadAds
        // with a MainActivity intent. Any other value, or none, opens TermsActivity with isTerms
        // "no".
        if (prefs.get(Constants.isPrivacyClicked).equals(Constants.yes)){
            loadAds(this,Intent(this, MainActivity::class.java))
        }
        else{
            startActivity(Intent(this, TermsActivity::class.java).putExtra("isTerms","no"))

        }
    }

    override fun onBackPressed() {
        // Back closes every activity in this task instead of returning to the previous one.
        finishAffinity()

    }
    override fun onResume() {
        super.onResume()
        onLoadSplash()
    }

    private fun onLoadSplash() {
        runnable = Runnable { setIntent() }
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 8000)
    }

    override fun onPause(){
        super.onPause()
        handler.removeCallbacks(runnable)
    }
}
