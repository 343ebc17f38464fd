/*
 * Dagger module that binds BookLanguagePickerData to AdapterBookLanguagePickerData, so the picker
 * obtains app-specific data through its own interface.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerData
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerData
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerDataModule {

    @Binds
    fun bindBookLanguagePickerData(
        adapterBookLanguagePickerData: AdapterBookLanguagePickerData
    ): BookLanguagePickerData
}
