/*
 * Dagger module that binds AdapterReaderActivityRepository as the implementation injected wherever
 * ReadingActivityRepository is requested.
 */
package com.t.book.rudolph.glue.reading.reading.di

import com.t.book.features.reading.reading.domain.ReadingActivityRepository
import com.t.book.rudolph.glue.reading.reading.repositories.AdapterReaderActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ReaderActivityModule {

    @Binds
    fun bindReaderActivityRepository(
        adapterReaderActivityRepository: AdapterReaderActivityRepository,
    ): ReadingActivityRepository
}
