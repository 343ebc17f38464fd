/*
 * Implements the reading-end feature's router by turning a page-selection request into a
 * destination built from the same four values and handing it to the app router's newRoot.
 */
package com.t.book.rudolph.glue.reading.readingend

import com.t.book.features.reading.readingend.router.ReadingEndRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterReadingEndRouter @Inject constructor(private val router: Router): ReadingEndRouter {

    override fun navigateToPageSelection(
        page: Int,
        bookId: String,
        isFromEnd: Boolean,
        bookLanguageName: String
    ) {
        router.newRoot(Destinations.readingPageSelection(page, bookId, isFromEnd, bookLanguageName))
    }

}
