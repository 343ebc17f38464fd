/*
 * Dagger module that supplies AdapterOurProductsLocalization wherever OurProductsLocalization is
 * requested; @Binds needs no body because Dagger generates the delegation.
 */
package com.t.book.rudolph.glue.ourproducts.di

import com.t.book.features.ourproducts.localization.OurProductsLocalization
import com.t.book.rudolph.glue.ourproducts.localization.AdapterOurProductsLocalization

import dagger.Binds
import dagger.Module

@Module
interface OurProductsLocalizationModule {
    @Binds
    fun bindOurProductsLocalization(adapterOurProductsLocalization: AdapterOurProductsLocalization): OurProductsLocalization
}
