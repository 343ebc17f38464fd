/*
 * Implements the page-selection screen's router. Each of the five methods builds a destination for
 * reading, collectibles, mode picking, progress or time, then passes it to the app router's
 * newRoot. The bookId and bookLanguageName are forwarded to every destination, and the
 * collectibles, progress and time routes also carry pageSelectionPage.
 */
package com.t.book.rudolph.glue.reading.readingpageselection

import com.t.book.features.reading.readingpageselection.router.ReadingPageSelectionRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import javax.inject.Inject

class AdapterReadingPageSelectionRouter @Inject constructor(private val router: Router) :
    ReadingPageSelectionRouter {

    /**
     * The argument order changes here: the incoming bookId and page are passed positionally to
     * Destinations.reading as page, then bookId, so editing either signature means rechecking this
     * call.
     */
    override fun navigateToBook(bookId: String, page: Int, bookLanguageName: String) {
        router.newRoot(Destinations.reading(page, bookId, bookLanguageName))
    }

    override fun navigateToCollectibles(bookId: String, pageSelectionPage: Int, bookLanguageName: String) {
        router.newRoot(Destinations.collectibles(
            bookId = bookId,
            pageSelectionPage = pageSelectionPage,
            bookLanguageName = bookLanguageName))
    }

    /**
     * Pick mode gets no page value, only the book id and language name.
     */
    override fun navigateToPickMode(bookId: String, bookLanguageName: String) {
        router.newRoot(Destinations.pickMode(bookId, bookLanguageName))
    }

    /**
     * All five Int values and the ids are forwarded unchanged, and nothing here checks that
     * progress, lastPage or words fall within pagesTotal or wordsTotal.
     */
    override fun navigateToProgress(
        progress: Int,
        pagesTotal: Int,
        lastPage: Int,
        words: Int,
        wordsTotal: Int,
        bookId: String,
        pageSelectionPage: Int,
        bookLanguageName: String
    ) {
        // Keep named arguments so the Int values cannot be swapped silently.
        router.newRoot(
            Destinations.progress(
                progress = progress,
                pagesTotal = pagesTotal,
                lastPage = lastPage,
                words = words,
                wordsTotal = wordsTotal,
                bookId = bookId,
                pageSelectionPage = pageSelectionPage,
                bookLanguageName = bookLanguageName
            )
        )
    }

    override fun navigateToTime(bookId: String, pageSelectionPage: Int, bookLanguageName: String) {
        router.newRoot(
            Destinations.time(
                bookId = bookId,
                pageSelectionPage = pageSelectionPage,
                bookLanguageName = bookLanguageName
            )
        )
    }

}
