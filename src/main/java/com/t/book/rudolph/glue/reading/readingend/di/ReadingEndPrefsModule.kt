/*
 * Dagger module that binds ReadingEndPrefsRepository to AdapterReadingEndPrefsRepository, so the
 * feature gets its language through the app's encrypted preferences data source.
 */
package com.t.book.rudolph.glue.reading.readingend.di

import com.t.book.features.reading.readingend.domain.ReadingEndPrefsRepository
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingEndPrefsModule {

    @Binds
    fun bindReadingEndPrefsRepository(adapterReadingEndPrefsRepository: AdapterReadingEndPrefsRepository): ReadingEndPrefsRepository
}
