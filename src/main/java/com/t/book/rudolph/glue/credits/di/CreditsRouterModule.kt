/*
 * Tells Dagger to use AdapterCreditsRouter as the credits feature's CreditsRouter.
 */
package com.t.book.rudolph.glue.credits.di

import com.t.book.features.credits.router.CreditsRouter
import com.t.book.rudolph.glue.credits.AdapterCreditsRouter
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface CreditsRouterModule {

    @Binds
    fun bindCreditsRouter(router: AdapterCreditsRouter): CreditsRouter
}
