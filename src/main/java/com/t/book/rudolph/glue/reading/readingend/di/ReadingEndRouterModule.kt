/*
 * Dagger module binding the feature's ReadingEndRouter interface to AdapterReadingEndRouter, which
 * forwards navigation to the app Router.
 */
package com.t.book.rudolph.glue.reading.readingend.di

import com.t.book.features.reading.readingend.router.ReadingEndRouter
import com.t.book.rudolph.glue.reading.readingend.AdapterReadingEndRouter
import dagger.Binds
import dagger.Module

@Module
interface ReadingEndRouterModule {

    @Binds
    fun bindReadingEndRouter(router: AdapterReadingEndRouter): ReadingEndRouter
}
