/*
 * Dagger module that binds ColoringPageSelectionRouter to AdapterColoringPageSelectionRouter, so
 * the page-selection feature's navigation calls reach the app router through that adapter.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection.di

import com.t.book.features.coloring.coloringpageselection.router.ColoringPageSelectionRouter
import com.t.book.rudolph.glue.coloring.coloringpageselection.AdapterColoringPageSelectionRouter
import dagger.Binds
import dagger.Module

@Module
interface ColoringPageSelectionRouterModule {

    @Binds
    fun bindColoringPageSelectionRouter(router: AdapterColoringPageSelectionRouter): ColoringPageSelectionRouter
}
