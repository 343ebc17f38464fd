/*
 * Dagger module that binds the picker's downloader interface to
 * AdapterBookLanguagePickerContentDownloaderRepository.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerContentDownloaderRepository
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerContentDownloaderRepository
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerContentDownloaderRepositoryModule {

    @Binds
    fun bindBookLanguagePickerContentDownloaderRepository(
        adapterBookLanguagePickerContentDownloaderRepository: AdapterBookLanguagePickerContentDownloaderRepository
    ): BookLanguagePickerContentDownloaderRepository
}
