/*
 * Holds an item's label with Int values for its drawable and color.
 */
package com.app.update.checker.software.upgrade.checker.models

data class MainModel(val itemName:String,val itemDrawable: Int,val itemColor: Int)
