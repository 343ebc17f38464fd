/*
 * Dagger module binding ProgressRouter to AdapterProgressRouter, which navigates through the app's
 * Router.
 */
package com.t.book.rudolph.glue.progress.di

import com.t.book.features.progress.router.ProgressRouter
import com.t.book.rudolph.glue.progress.AdapterProgressRouter
import dagger.Binds
import dagger.Module

@Module
interface ProgressRouterModule {

    @Binds
    fun bindProgressRouter(router: AdapterProgressRouter): ProgressRouter
}
