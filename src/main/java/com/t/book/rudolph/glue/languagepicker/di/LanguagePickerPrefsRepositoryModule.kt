/*
 * Tells Dagger to hand out AdapterLanguagePickerPrefsRepository wherever the language picker needs
 * LanguagePickerPrefsRepository for its settings.
 */
package com.t.book.rudolph.glue.languagepicker.di

import com.t.book.features.languagepicker.domain.LanguagePickerPrefsRepository
import com.t.book.rudolph.glue.languagepicker.repositories.AdapterLanguagePickerPrefsRepository
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface LanguagePickerPrefsRepositoryModule {

    @Binds
    fun bindLanguagePickerPrefsRepository(
        adapterLanguagePickerPrefsRepository: AdapterLanguagePickerPrefsRepository
    ): LanguagePickerPrefsRepository
}
