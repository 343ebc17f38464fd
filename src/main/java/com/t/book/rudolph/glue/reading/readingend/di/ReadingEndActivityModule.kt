/*
 * Dagger module that binds the feature's ReadingEndActivityRepository interface to the app-side
 * adapter, so injecting the interface yields an AdapterReadingEndActivityRepository built through
 * its @Inject constructor.
 */
package com.t.book.rudolph.glue.reading.readingend.di

import com.t.book.features.reading.readingend.domain.ReadingEndActivityRepository
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingEndActivityModule {

    @Binds
    fun bindReadingEndActivityRepository(adapterReadingEndActivityRepository: AdapterReadingEndActivityRepository): ReadingEndActivityRepository
}
