package com.t.book.core.presentation

import com.t.book.core.presentation.model.credits.InfoItem

/**
 * Exposed as a read-only list; implementations decide its contents and order.
 */
interface CreditsHelper {
    val infoItems: List<InfoItem>
}
