/*
 * Declares the actions the reading screen hands off: background music and click sounds, a math
 * expression dialog that runs a callback on success, button analytics logging, and a conditional
 * book pause.
 */
package com.t.book.features.reading.reading.domain

import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo

interface ReadingActivityRepository {
    fun startBackgroundMusic()

    fun createMathExpressionDialog(onSuccessEvent: () -> Unit)

    fun logFirebaseButtonEvent(events: Events.Buttons)

    /**
     * The caller passes its whole page state; bookId and pagesCount may be null, and whether to
     * pause is left to the implementation.
     */
    fun startBookPauseIfNeeded(
        bookId: String?,
        currentPage: Int,
        pagesCount: Int?,
        contentList: List<ContentState>,
        itemsInfo: List<ItemInfo>,
        itemsWordInfo: List<ItemWordInfo>,
        bookLanguageName: String
    )

    fun startClickSound()
}
