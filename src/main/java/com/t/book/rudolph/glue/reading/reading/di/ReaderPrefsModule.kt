/*
 * Dagger module that makes AdapterReaderPrefsRepository the object supplied for every
 * ReadingPrefsRepository dependency.
 */
package com.t.book.rudolph.glue.reading.reading.di

import com.t.book.features.reading.reading.domain.ReadingPrefsRepository
import com.t.book.rudolph.glue.reading.reading.repositories.AdapterReaderPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ReaderPrefsModule {

    @Binds
    fun bindReaderPrefsRepository(
        adapterReaderPrefsRepository: AdapterReaderPrefsRepository,
    ): ReadingPrefsRepository
}
