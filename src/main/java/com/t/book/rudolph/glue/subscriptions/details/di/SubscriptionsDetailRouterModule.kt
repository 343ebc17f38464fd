/*
 * Dagger module that gives the subscription details feature AdapterSubscriptionsDetailRouter,
 * which forwards its back navigation to the app Router.
 */
package com.t.book.rudolph.glue.subscriptions.details.di

import com.t.book.features.subscriptions.detail.router.SubscriptionsDetailRouter
import com.t.book.rudolph.glue.subscriptions.details.router.AdapterSubscriptionsDetailRouter
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsDetailRouterModule {

    @Binds
    fun bindSubscriptionsDetailRouter(router: AdapterSubscriptionsDetailRouter): SubscriptionsDetailRouter
}
