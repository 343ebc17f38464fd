package com.t.book.features.subscriptions.detail.domain.localization

import com.t.book.core.model.model.Language

/**
 * Per-language "more" texts for the detail pages.
 */
interface SubscriptionsDetailLocalization {
    fun narrationMore(language: Language): String
    fun coloringMore(language: Language): String
    fun palettesMore(language: Language): String
}
