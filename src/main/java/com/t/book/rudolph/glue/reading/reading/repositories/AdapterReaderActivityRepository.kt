/*
 * Carries the reading feature's activity-level requests (pause checks, sounds, music, analytics
 * and the math dialog) to MainActivity. Each method wraps a call in a Command<MainActivity> and
 * enqueues it on MainViewCommandProcessor, so the feature never holds an activity reference. Every
 * argument is captured by the command's lambda as it was at the time of the call. Nothing is
 * returned, and any effect happens only when the processor runs the command.
 */
package com.t.book.rudolph.glue.reading.reading.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.features.reading.reading.domain.ReadingActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterReaderActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ReadingActivityRepository {

    /**
     * The nullable bookId and pagesCount are forwarded as they are; whether a pause actually
     * starts is decided by the MainActivity method, not here.
     */
    override fun startBookPauseIfNeeded(
        bookId: String?,
        currentPage: Int,
        pagesCount: Int?,
        contentList: List<ContentState>,
        itemsInfo: List<ItemInfo>,
        itemsWordInfo: List<ItemWordInfo>,
        bookLanguageName: String
    ) {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            startBookPauseIfNeeded(
                bookId,
                currentPage,
                pagesCount,
                contentList,
                itemsInfo,
                itemsWordInfo,
                bookLanguageName,
            )
        })
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            startClickSound()
        })
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            logFirebaseButtonEvent(events)
        })
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            startBackgroundMusic()
        })
    }

    /**
     * The callback is wrapped in a new lambda, so MainActivity receives its own function that
     * calls onSuccessEvent when the dialog reports success.
     */
    override fun createMathExpressionDialog(onSuccessEvent: () -> Unit) {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            createMathExpressionDialog { onSuccessEvent() }
        })
    }
}
