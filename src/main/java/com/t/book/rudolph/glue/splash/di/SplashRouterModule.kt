/*
 * Dagger binding that hands the splash feature AdapterSplashRouter whenever it injects a
 * SplashRouter.
 */
package com.t.book.rudolph.glue.splash.di

import com.t.book.features.splash.router.SplashRouter
import com.t.book.rudolph.glue.splash.AdapterSplashRouter
import dagger.Binds
import dagger.Module

@Module
interface SplashRouterModule {

    @Binds
    fun bindSplashRouter(router: AdapterSplashRouter): SplashRouter
}
