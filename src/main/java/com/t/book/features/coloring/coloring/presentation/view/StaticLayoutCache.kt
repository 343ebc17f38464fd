package com.t.book.features.coloring.coloring.presentation.view

import android.text.StaticLayout
import android.util.LruCache

/**
 * Layouts of drawn texts, kept so that each redraw does not build them again.
 */
object StaticLayoutCache {
    private const val MAX_SIZE = 50

    private val cache = LruCache<String, StaticLayout>(MAX_SIZE)

    operator fun set(key: String, staticLayout: StaticLayout) {
        cache.put(key, staticLayout)
    }

    operator fun get(key: String): StaticLayout? = cache.get(key)
}
