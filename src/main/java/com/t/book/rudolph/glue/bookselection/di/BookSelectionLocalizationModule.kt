/*
 * Dagger module that supplies BookSelectionLocalization as AdapterBookSelectionLocalization, whose
 * texts come from CustomLocalization.BookSelection.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.localization.BookSelectionLocalization
import com.t.book.rudolph.glue.bookselection.localization.AdapterBookSelectionLocalization
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionLocalizationModule {

    @Binds
    fun bindBookSelectionLocalization(
        adapterBookSelectionLocalization: AdapterBookSelectionLocalization,
    ): BookSelectionLocalization
}
