/*
 * Maps the reading feature's navigation requests onto this app's Router by building Destinations
 * entries. Page selection and book end go through newRoot, while pause, tutorial and subscription
 * screens go through add. Locked content and the paywall both open the same subscriptions
 * destination with the slide modifier. The arguments each method receives are passed on unchanged,
 * as named or positional parameters of the matching Destinations factory.
 */
package com.t.book.rudolph.glue.reading.reading

import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.reading.reading.router.ReadingRouter
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Router
import com.t.book.rudolph.navigation.modifierSlide
import javax.inject.Inject

class AdapterReadingRouter @Inject constructor(
    private val router: Router
) : ReadingRouter {

    override fun navigateToPageSelection(
        bookId: String,
        currentPage: Int,
        bookLanguageName: String
    ) {
        // The current page is passed on as the destination's page argument.
        router.newRoot(
            Destinations.readingPageSelection(
                bookId = bookId,
                page = currentPage,
                bookLanguageName = bookLanguageName
            )
        )
    }

    override fun navigateToLockedContent(productId: String, note: String) {
        // Only the subscriptions destination is built here; the method opens the same screen as
        // navigateToPaywall.
        router.add(Destinations.subscriptions(), modifierSlide())
    }

    override fun navigateToPause(
        page: Int,
        pageCount: Int,
        uniqueWords: Set<String>,
        collectiblesCount: Int,
        bookId: String,
        bookLanguageName: String
    ) {
        router.add(
            Destinations.readingPause(
                page = page,
                pageCount = pageCount,
                uniqueWords = uniqueWords,
                collectiblesCount = collectiblesCount,
                bookId = bookId,
                bookLanguageName
            )
        )
    }

    override fun navigateToBookEnd(
        bookId: String,
        page: Int,
        bookLanguageName: String
    ) {
        // Uses newRoot like page selection, rather than add as the pause screen does.
        router.newRoot(
            Destinations.readingEnd(page = page, bookId = bookId, bookLanguageName)
        )
    }

    override fun navigateToBookTutorial() {
        router.add(
            Destinations.tutorial(tutorialType = TutorialType.BOOK)
        )
    }

    override fun navigateToPaywall() {
        router.add(Destinations.subscriptions(), modifierSlide())
    }
}
