/*
 * Supplies the language that the detail screen's texts and images are picked for.
 */
package com.t.book.features.subscriptions.detail.domain

import com.t.book.core.model.model.Language

interface SubscriptionsDetailPrefsRepository {

    fun getLanguage(): Language
}
