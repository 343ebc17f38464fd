/*
 * Supplies pick-mode with the reading and coloring mode illustrations as drawable resource IDs
 * from this app module's R.
 */
package com.t.book.rudolph.glue.pickmode.resources

import com.t.book.features.pickmode.resources.PickModeResourcesProvider
import com.t.book.rudolph.R
import javax.inject.Inject

class AdapterPickModeResourcesProvider @Inject constructor() : PickModeResourcesProvider {

    override val readingImageResource: Int
        get() = R.drawable.ic_rudolph_read

    override val coloringImageResource: Int
        get() = R.drawable.ic_rudolph_color
}
