package com.t.book.core.presentation

import com.t.book.core.presentation.model.credits.InfoItem

/**
 * Returns a read-only list; implementations decide its contents and order.
 */
interface CreditsHelper {
    fun getInfoItems(): List<InfoItem>
}
