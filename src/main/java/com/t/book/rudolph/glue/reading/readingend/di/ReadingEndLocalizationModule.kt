/*
 * Dagger module that binds the ReadingEndLocalization interface to AdapterReadingEndLocalization,
 * whose empty @Inject constructor lets Dagger create it with no other dependencies.
 */
package com.t.book.rudolph.glue.reading.readingend.di

import com.t.book.features.reading.readingend.domain.localization.ReadingEndLocalization
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndLocalization
import dagger.Binds
import dagger.Module

@Module
interface ReadingEndLocalizationModule {

    @Binds
    fun bindReadingEndLocalization(adapterReadingEndLocalization: AdapterReadingEndLocalization): ReadingEndLocalization
}
