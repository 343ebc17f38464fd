/*
 * Dagger module that maps the feature's page-selection router interface to the app's adapter
 * router, so injecting that interface yields this adapter.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.di

import com.t.book.features.reading.readingpageselection.router.ReadingPageSelectionRouter
import com.t.book.rudolph.glue.reading.readingpageselection.AdapterReadingPageSelectionRouter
import dagger.Binds
import dagger.Module

@Module
interface ReadingPageSelectionRouterModule {
    @Binds
    fun bindReadingPageSelectionRouter(router: AdapterReadingPageSelectionRouter): ReadingPageSelectionRouter
}
