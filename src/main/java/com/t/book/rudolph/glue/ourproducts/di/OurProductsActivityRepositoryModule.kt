/*
 * Dagger module binding the OurProductsActivityRepository interface to
 * AdapterOurProductsActivityRepository, so any injection of the interface receives that adapter,
 * built through its @Inject constructor.
 */
package com.t.book.rudolph.glue.ourproducts.di

import com.t.book.features.ourproducts.domain.OurProductsActivityRepository
import com.t.book.rudolph.glue.ourproducts.repositories.AdapterOurProductsActivityRepository

import dagger.Binds
import dagger.Module

@Module
interface OurProductsActivityRepositoryModule {
    @Binds
    fun bindOurProductsActivityRepository(adapterOurProductsActivityRepository: AdapterOurProductsActivityRepository): OurProductsActivityRepository
}
