package com.mivavan.app.utils

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 边缘光色厂
 */
class EdgeEffectColorFactory(private val color: Int) : RecyclerView.EdgeEffectFactory() {
    /**
     * Each effect the view creates takes the color, so all four edges match.
     */
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val edgeEffect = super.createEdgeEffect(view, direction)
        edgeEffect.color = color // 设置边缘光色
        return edgeEffect
    }
}

/** Gives the list's overscroll glow [color] on all edges. */
fun RecyclerView.setEdgeEffectColor(color: Int) {
    edgeEffectFactory = EdgeEffectColorFactory(color)
}
