/*
 * Supplies integer image resource IDs for the coloring and reading mode choices.
 */
package com.t.book.features.pickmode.resources

interface PickModeResourcesProvider {
    val coloringImageResource: Int
    val readingImageResource: Int
}
