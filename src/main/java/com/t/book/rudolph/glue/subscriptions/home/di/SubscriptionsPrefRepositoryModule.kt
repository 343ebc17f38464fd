/*
 * Dagger module that supplies AdapterSubscriptionsPrefsRepository wherever the subscriptions home
 * feature injects SubscriptionsPrefsRepository, keeping the feature tied only to the interface.
 */
package com.t.book.rudolph.glue.subscriptions.home.di

import com.t.book.features.subscriptions.home.domain.SubscriptionsPrefsRepository
import com.t.book.rudolph.glue.subscriptions.home.repositories.AdapterSubscriptionsPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsPrefRepositoryModule {

    @Binds
    fun bindSubscriptionsPrefsRepository(
        adapterSubscriptionsPrefsRepository: AdapterSubscriptionsPrefsRepository
    ): SubscriptionsPrefsRepository
}
