/*
 * Dagger module binding OurProductsResourcesProvider to AdapterOurProductsResourcesProvider, so
 * any injection point asking for the interface receives that class.
 */
package com.t.book.rudolph.glue.ourproducts.di

import com.t.book.features.ourproducts.resources.OurProductsResourcesProvider
import com.t.book.rudolph.glue.ourproducts.resources.AdapterOurProductsResourcesProvider

import dagger.Binds
import dagger.Module

@Module
interface OurProductsResourcesProviderModule {
    @Binds
    fun bindOurProductsResourcesProvider(adapterOurProductsResourcesProvider: AdapterOurProductsResourcesProvider): OurProductsResourcesProvider
}
