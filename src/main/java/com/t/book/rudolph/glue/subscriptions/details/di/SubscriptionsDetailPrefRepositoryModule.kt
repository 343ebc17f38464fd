/*
 * Dagger module that resolves SubscriptionsDetailPrefsRepository to
 * AdapterSubscriptionsDetailPrefsRepository, which reads the language from
 * EncryptedPrefsDataSource, so the detail feature only ever sees the interface.
 */
package com.t.book.rudolph.glue.subscriptions.details.di

import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailPrefsRepository
import com.t.book.rudolph.glue.subscriptions.details.repositories.AdapterSubscriptionsDetailPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsDetailPrefRepositoryModule {

    @Binds
    fun bindSubscriptionsDetailPrefsRepository(
        adapterSubscriptionsDetailPrefsRepository:
        AdapterSubscriptionsDetailPrefsRepository
    ): SubscriptionsDetailPrefsRepository
}
