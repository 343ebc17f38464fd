/*
 * Tells Dagger to supply AdapterReadingPauseRouter wherever a ReadingPauseRouter is requested in a
 * component that installs this module.
 */
package com.t.book.rudolph.glue.reading.readingpause.di

import com.t.book.features.reading.readingpause.router.ReadingPauseRouter
import com.t.book.rudolph.glue.reading.readingpause.AdapterReadingPauseRouter
import dagger.Binds
import dagger.Module

@Module
interface ReadingPauseRouterModule {

    @Binds
    fun bindReadingPauseRouter(router: AdapterReadingPauseRouter): ReadingPauseRouter
}
