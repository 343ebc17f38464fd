package com.t.book.features.reading.readingpageselection.router

/**
 * Navigation out of page selection. Every route takes bookId together with bookLanguageName. The
 * collectibles, time and progress routes also take pageSelectionPage, the page chosen on this
 * screen. Only the route back to the book takes the chosen page as `page`.
 */
interface ReadingPageSelectionRouter {

    /**
     * Go back to book from page selection
     *
     * @param bookId of book
     * @param page that was selected
     * @param bookLanguageName - language code of the book
     * */
    fun navigateToBook(bookId: String, page: Int, bookLanguageName: String)

    /**
     * Navigate to pick mode
     *
     * @param bookId of book for picking
     * */
    fun navigateToPickMode(bookId: String, bookLanguageName: String)

    /**
     * Navigate to Collectibles Screen
     *
     * @param bookId of book
     * @param pageSelectionPage selected page in page selection
     * @param bookLanguageName - language code of the book
     * */
    fun navigateToCollectibles(bookId: String, pageSelectionPage: Int, bookLanguageName: String)

    /**
     * Navigate to Time Screen
     *
     * @param bookId of book
     * @param pageSelectionPage selected page in page selection
     * @param bookLanguageName - language code of the book
     * */
    fun navigateToTime(bookId: String, pageSelectionPage: Int, bookLanguageName: String)

    /**
     * Navigate to Progress Screen
     *
     * @param progress progress of user's reading
     * @param pagesTotal total number of pages
     * @param lastPage last visited page
     * @param words number of words completed
     * @param wordsTotal total number of words
     * @param bookId of book
     * @param pageSelectionPage selected page in page selection
     * @param bookLanguageName - language code of the book
     * */
    fun navigateToProgress(
        progress: Int,
        pagesTotal: Int,
        lastPage: Int,
        words: Int,
        wordsTotal: Int,
        bookId: String,
        pageSelectionPage: Int,
        bookLanguageName: String
    )
}
