package com.app.update.checker.software.upgrade.checker.helper

/**
 * Each value is used as-is as a key; the var entries can be reassigned at runtime.
 */
class Constants {
    companion object {
        val no: String = "no"
        val yes: String = "yes"
        val appDate: String = "appDate"
        var isSystem: String = "isSystem"
        var appPackage: String = "appPackage"
        var appName: String = "appName"
        var appSize: String = "appSize"
        val isPrivacyClicked: String = "isPrivacyClicked"
        var appversion: String = "appversion"
        var progressRam: String = "progressRam"
        var progressStroage: String = "progressStroage"
        /** The store's listing address that update checks read; the package id goes at its end. */
        var storeDetailsUrl: String = "https://play.google.com/store/apps/details?id="
    }
}
