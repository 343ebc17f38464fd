/*
 * Dagger module binding PickModeRouter to AdapterPickModeRouter, which navigates through the app's
 * Router.
 */
package com.t.book.rudolph.glue.pickmode.di

import com.t.book.features.pickmode.router.PickModeRouter
import com.t.book.rudolph.glue.pickmode.router.AdapterPickModeRouter
import dagger.Binds
import dagger.Module

@Module
interface PickModeRouterModule {

    @Binds
    fun bindPickModeRouter(router: AdapterPickModeRouter): PickModeRouter
}
