/*
 * Dagger module binding AdapterSubscriptionsDetailActivityRepository to
 * SubscriptionsDetailActivityRepository, so the subscription details feature reaches
 * activity-level actions such as the click sound without depending on MainActivity itself.
 */
package com.t.book.rudolph.glue.subscriptions.details.di

import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailActivityRepository
import com.t.book.rudolph.glue.subscriptions.details.repositories.AdapterSubscriptionsDetailActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsDetailActivityModule {

    @Binds
    fun bindSubscriptionsDetailActivityRepository(
        adapterSubscriptionsDetailActivityRepository:
        AdapterSubscriptionsDetailActivityRepository
    ): SubscriptionsDetailActivityRepository
}
