/*
 * Holds one app's display data: name, package, size and version as text, two Int values for icon
 * and button background, and its drawable.
 */
package com.app.update.checker.software.upgrade.checker.models

import android.graphics.drawable.Drawable

data class AppsModel(val appName:String,
                     val appPackage:String,
                     val appSize:String,
                     val appVersion:String,
                     val appIcon: Int,
                     val buttonBackground: Int,
                     val appOrignalIcon: Drawable)
