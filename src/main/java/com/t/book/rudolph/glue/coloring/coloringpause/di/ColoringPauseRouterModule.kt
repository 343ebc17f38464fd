/*
 * Dagger module that binds ColoringPauseRouter to AdapterColoringPauseRouter, so the pause feature
 * receives the app's navigation adapter.
 */
package com.t.book.rudolph.glue.coloring.coloringpause.di

import com.t.book.features.coloring.coloringpause.router.ColoringPauseRouter
import com.t.book.rudolph.glue.coloring.coloringpause.AdapterColoringPauseRouter
import dagger.Binds
import dagger.Module

@Module
interface ColoringPauseRouterModule {
    @Binds
    fun bindColoringPauseRouter(
        router: AdapterColoringPauseRouter
    ): ColoringPauseRouter
}
