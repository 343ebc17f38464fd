/*
 * Dagger module that supplies AdapterBookLanguagePickerPrefsRepository whenever the book language
 * picker injects BookLanguagePickerPrefsRepository to reach stored preferences.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerPrefsRepository
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerPrefsModule {

    @Binds
    fun bindBookLanguagePickerPrefsRepository(
        adapterBookLanguagePickerPrefsRepository: AdapterBookLanguagePickerPrefsRepository
    ): BookLanguagePickerPrefsRepository
}
