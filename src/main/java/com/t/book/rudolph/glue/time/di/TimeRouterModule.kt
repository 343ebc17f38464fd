/*
 * Dagger module that binds TimeRouter to AdapterTimeRouter.
 */
package com.t.book.rudolph.glue.time.di

import com.t.book.features.time.router.TimeRouter
import com.t.book.rudolph.glue.time.AdapterTimeRouter
import dagger.Binds
import dagger.Module

@Module
interface TimeRouterModule {

    @Binds
    fun bindTimeRouter(router: AdapterTimeRouter): TimeRouter

}
