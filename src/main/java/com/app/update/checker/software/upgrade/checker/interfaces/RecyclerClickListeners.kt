/*
 * Callbacks for list taps, one by position only, one also passing the tapped app.
 */
package com.app.update.checker.software.upgrade.checker.interfaces

import com.app.update.checker.software.upgrade.checker.models.AppsModel

interface RecyclerClickListeners {
    fun onMainItemClick(position: Int)
    fun onAppsClick(position: Int,model: AppsModel)

}
