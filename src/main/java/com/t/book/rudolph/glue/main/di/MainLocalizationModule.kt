/*
 * Dagger module binding MainLocalization to AdapterMainLocalization, so requests for the interface
 * receive the adapter from its @Inject constructor.
 */
package com.t.book.rudolph.glue.main.di

import com.t.book.features.main.localization.MainLocalization
import com.t.book.rudolph.glue.main.localization.AdapterMainLocalization

import dagger.Binds
import dagger.Module

@Module
interface MainLocalizationModule {

    @Binds
    fun bindMainLocalization(adapterMainLocalization: AdapterMainLocalization): MainLocalization
}
