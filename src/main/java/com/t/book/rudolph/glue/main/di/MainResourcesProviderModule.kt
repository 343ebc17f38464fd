/*
 * Dagger module that makes the graph supply AdapterMainResourcesProvider wherever
 * MainResourcesProvider is injected, as a @Binds alias with no factory code.
 */
package com.t.book.rudolph.glue.main.di

import com.t.book.features.main.resources.MainResourcesProvider
import com.t.book.rudolph.glue.main.resources.AdapterMainResourcesProvider

import dagger.Binds
import dagger.Module

@Module
interface MainResourcesProviderModule {

    @Binds
    fun bindMainResourcesProvider(adapterMainResourcesProvider: AdapterMainResourcesProvider): MainResourcesProvider
}
