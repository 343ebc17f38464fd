/*
 * Dagger module mapping the subscriptions home feature's SubscriptionsRouter to the app's
 * AdapterSubscriptionsRouter, so the feature never touches navigation directly.
 */
package com.t.book.rudolph.glue.subscriptions.home.di

import com.t.book.features.subscriptions.home.router.SubscriptionsRouter
import com.t.book.rudolph.glue.subscriptions.home.router.AdapterSubscriptionsRouter
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsRouterModule {

    @Binds
    fun bindSubscriptionsRouter(router: AdapterSubscriptionsRouter): SubscriptionsRouter
}
