/*
 * Dagger module mapping the OurProductsPrefsRepository interface to
 * AdapterOurProductsPrefsRepository, which Dagger constructs through its @Inject constructor
 * together with its prefs source.
 */
package com.t.book.rudolph.glue.ourproducts.di

import com.t.book.features.ourproducts.domain.OurProductsPrefsRepository
import com.t.book.rudolph.glue.ourproducts.repositories.AdapterOurProductsPrefsRepository

import dagger.Binds
import dagger.Module

@Module
interface OurProductsPrefsRepositoryModule {
    @Binds
    fun bindOurProductsPrefsRepository(adapterOurProductsPrefsRepository: AdapterOurProductsPrefsRepository): OurProductsPrefsRepository
}
