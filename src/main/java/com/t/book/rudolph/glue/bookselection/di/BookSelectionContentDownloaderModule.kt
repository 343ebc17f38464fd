/*
 * Dagger module that gives the book selection feature
 * AdapterBookSelectionContentDownloaderRepository, which forwards audio and content downloads to
 * the shared ContentDownloader.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.BookSelectionContentDownloaderRepository
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionContentDownloaderRepository
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionContentDownloaderModule {

    @Binds
    fun bindBookSelectionContentDownloaderRepository(
        adapterBookSelectionContentDownloaderRepository: AdapterBookSelectionContentDownloaderRepository,
    ): BookSelectionContentDownloaderRepository

}
