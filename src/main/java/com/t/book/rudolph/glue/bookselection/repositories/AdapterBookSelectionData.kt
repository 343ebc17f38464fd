/*
 * Supplies the book selection feature with this app's package name as a fixed string.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.features.bookselection.domain.localization.BookSelectionData
import javax.inject.Inject

class AdapterBookSelectionData @Inject constructor() : BookSelectionData {

    override val appPackageName = "com.t.book.rudolph"
}
