/*
 * Draws a row of short lines under a horizontal RecyclerView as a page indicator. getItemOffsets
 * leaves a strip at the bottom of each item, and after the children are drawn onDrawOver centres
 * one line per adapter item in that strip.
 */
package com.app.update.checker.software.upgrade.checker.helper

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one short line per item below a horizontal list, and highlights the line of the first
 * visible item.
 */
class LineIndicator : RecyclerView.ItemDecoration() {
    /**
     * Sizes come from the system display density; at density 2 each line is 32 px long with 8 px
     * gaps.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val height = 16 * density
    private val lineWidth = 16 * density
    private val gap = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height.toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        // Centres the whole row: 3 items at density 2 take 3*32 + 2*8 = 112 px, so in a 1080 px
        // list the row starts at 484 px.
        val start = (parent.width - (count * lineWidth + (count - 1) * gap)) / 2
        val y = parent.height - height / 2
        // The cast needs a LinearLayoutManager. On an empty list this returns -1, so no line is
        // dark.
        val active = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        for (i in 0 until count) {
            paint.color = if (i == active) Color.DKGRAY else Color.LTGRAY
            val x = start + i * (lineWidth + gap)
            canvas.drawLine(x, y, x + lineWidth, y, paint)
        }
    }
}
