/*
 * Dagger module that lets the book language picker receive AdapterBookLanguagePickerLocalization
 * whenever it injects its BookLanguagePickerLocalization interface for text.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.domain.localization.BookLanguagePickerLocalization
import com.t.book.rudolph.glue.booklanguagepicker.localization.AdapterBookLanguagePickerLocalization
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerLocalizationModule {

    @Binds
    fun bindBookLanguagePickerLocalization(
        adapterBookLanguagePickerLocalization: AdapterBookLanguagePickerLocalization
    ): BookLanguagePickerLocalization
}
