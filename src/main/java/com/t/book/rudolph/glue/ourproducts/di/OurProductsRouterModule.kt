/*
 * Dagger module that hands AdapterOurProductsRouter to any consumer requesting OurProductsRouter,
 * so the feature navigates through the app Router.
 */
package com.t.book.rudolph.glue.ourproducts.di

import com.t.book.features.ourproducts.presentation.OurProductsRouter
import com.t.book.rudolph.glue.ourproducts.AdapterOurProductsRouter

import dagger.Binds
import dagger.Module

@Module
interface OurProductsRouterModule {
    @Binds
    fun bindOurProductsRouter(router: AdapterOurProductsRouter): OurProductsRouter
}
