/*
 * Dagger module that satisfies requests for ColoringRouter with an AdapterColoringRouter instance
 * built by Dagger.
 */
package com.t.book.rudolph.glue.coloring.coloring.di

import com.t.book.features.coloring.coloring.router.ColoringRouter
import com.t.book.rudolph.glue.coloring.coloring.AdapterColoringRouter
import dagger.Binds
import dagger.Module

@Module
interface ColoringRouterModule {

    @Binds
    fun bindColoringRouter(
        router: AdapterColoringRouter
    ): ColoringRouter
}
