/*
 * Inflates the main layout, calls requestNewInterstitial, then passes R.id.fragment_main to
 * setFragment before navigating navController to that same destination.
 */
package com.app.update.checker.software.upgrade.checker.ui

import android.os.Bundle
import com.app.update.checker.software.upgrade.checker.R
import com.app.update.checker.software.upgrade.checker.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestNewInterstitial()
        setFragment(R.id.fragment_main)
        navController.navigate(R.id.fragment_main)
    }
}
