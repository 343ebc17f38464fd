/*
 * Dagger module that supplies AdapterBookLanguagePickerActivityRepository wherever the book
 * language picker asks for BookLanguagePickerActivityRepository, so the feature never depends on
 * the app's activity adapter directly.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerActivityRepository
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerActivityModule {

    @Binds
    fun bindBookLanguagePickerActivityRepository(
        adapterBookLanguagePickerActivityRepository: AdapterBookLanguagePickerActivityRepository
    ): BookLanguagePickerActivityRepository
}
