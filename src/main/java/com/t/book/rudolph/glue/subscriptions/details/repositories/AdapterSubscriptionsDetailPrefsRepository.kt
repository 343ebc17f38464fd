/*
 * Gives the subscription details feature the language stored in EncryptedPrefsDataSource, read
 * afresh on every getLanguage call since nothing is cached here.
 */
package com.t.book.rudolph.glue.subscriptions.details.repositories

import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailPrefsRepository
import javax.inject.Inject

class AdapterSubscriptionsDetailPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : SubscriptionsDetailPrefsRepository {

    override fun getLanguage() = encryptedPrefsDataSource.getLanguage()
}
