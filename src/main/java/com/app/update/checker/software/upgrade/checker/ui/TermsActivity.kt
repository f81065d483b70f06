/*
 * Shows the terms in one of two modes, chosen by the required "isTerms" extra: "yes" shows only
 * the OK button, and any other value shows the accept and decline row. Accepting stores
 * Constants.yes, which SplashActivity checks before routing. Declining stores Constants.no and
 * closes the app's task.
 */
package com.app.update.checker.software.upgrade.checker.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.update.checker.software.upgrade.checker.databinding.ActivityTermsBinding
import com.app.update.checker.software.upgrade.checker.helper.Constants
import com.app.update.checker.software.upgrade.checker.helper.PrefrencesAccess

class TermsActivity : BaseActivity() {
    lateinit var binding: ActivityTermsBinding
    lateinit var prefs:PrefrencesAccess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs=PrefrencesAccess(this)
        requestNewInterstitial()
        // Both non-null assertions throw if the intent has no extras or no "isTerms" entry.
        val checkTerms=intent.extras!!["isTerms"]!!

        if (checkTerms=="yes"){
            binding.llOnTerm.visibility=View.GONE
            binding.btnOk.visibility=View.VISIBLE

        }else{
            binding.llOnTerm.visibility=View.VISIBLE
            binding.btnOk.visibility=View.GONE
        }

        binding.btnOk.setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
        }

        binding.btnAccept.setOnClickListener{
            loadAds(this,Intent(this,MainActivity::class.java))
            prefs.set(Constants.isPrivacyClicked,Constants.yes)
        }
        binding.btnDecline.setOnClickListener {
            prefs.set(Constants.isPrivacyClicked,Constants.no)
            finishAffinity()
            finishAndRemoveTask()
        }

    }
}
