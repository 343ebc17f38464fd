/*
 * Dagger module binding AdapterSubscriptionsActivityRepository to SubscriptionsActivityRepository,
 * so the subscriptions home feature depends only on the interface while the app module chooses the
 * implementation.
 */
package com.t.book.rudolph.glue.subscriptions.home.di

import com.t.book.features.subscriptions.home.domain.SubscriptionsActivityRepository
import com.t.book.rudolph.glue.subscriptions.home.repositories.AdapterSubscriptionsActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsActivityModule {

    @Binds
    fun bindSubscriptionsActivityRepository(
        adapterSubscriptionsActivityRepository:
        AdapterSubscriptionsActivityRepository
    ): SubscriptionsActivityRepository
}
