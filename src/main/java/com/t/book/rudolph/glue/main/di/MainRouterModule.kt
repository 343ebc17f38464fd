/*
 * Dagger module aliasing MainRouter to AdapterMainRouter through @Binds, with no provider code.
 */
package com.t.book.rudolph.glue.main.di

import com.t.book.features.main.router.MainRouter
import com.t.book.rudolph.glue.main.router.AdapterMainRouter

import dagger.Binds
import dagger.Module

@Module
interface MainRouterModule {

    @Binds
    fun bindMainRouter(router: AdapterMainRouter): MainRouter
}
