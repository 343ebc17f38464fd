/*
 * Tells Dagger to supply AdapterLanguagePickerActivityRepository wherever the language picker asks
 * for LanguagePickerActivityRepository, keeping activity access behind the feature's interface.
 */
package com.t.book.rudolph.glue.languagepicker.di

import com.t.book.features.languagepicker.domain.LanguagePickerActivityRepository
import com.t.book.rudolph.glue.languagepicker.repositories.AdapterLanguagePickerActivityRepository
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface LanguagePickerActivityRepositoryModule {

    @Binds
    fun bindLanguagePickerActivityRepository(
        adapterLanguagePickerActivityRepository: AdapterLanguagePickerActivityRepository
    ): LanguagePickerActivityRepository
}
