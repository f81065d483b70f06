/*
 * Wraps the app's private SharedPreferences file, named after the package, to store strings and
 * booleans by key. String writes and removals reuse the editor made at construction, while the
 * boolean setters first swap in a fresh editor and commit synchronously. Missing keys read as an
 * empty string, as false, or as true for the ads reader.
 */
package com.app.update.checker.software.upgrade.checker.helper

import android.content.Context
import android.content.SharedPreferences

class PrefrencesAccess(val context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor

    init {
        editor = sharedPreferences.edit()
    }


    fun set(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
        editor.apply()
    }

    fun get(key: String?): String? {
        return sharedPreferences.getString(key, "")
    }

    fun clear(key: String?) {
        editor.remove(key)
        editor.apply()
    }

    fun clear() {
        editor.clear()
        editor.apply()
    }

    fun getBoolean(key: String?): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun getBooleanAds(key: String?): Boolean {
        return sharedPreferences.getBoolean(key, true)
    }

    fun setBooleanAds(key: String?, value: Boolean) {
        editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun setBoolean(key: String?, value: Boolean) {
        editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

 /**
  * These flags live only in memory, shared by all instances, and are never saved to preferences.
  */
 companion object{
    var showAds=true
     var showBannerAds=true
 }

}
