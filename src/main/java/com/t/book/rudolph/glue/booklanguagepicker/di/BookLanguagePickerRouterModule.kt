/*
 * Dagger module that binds the picker's router interface to AdapterBookLanguagePickerRouter, so
 * the feature navigates through this app's routing.
 */
package com.t.book.rudolph.glue.booklanguagepicker.di

import com.t.book.features.booklanguagepicker.router.BookLanguagePickerRouter
import com.t.book.rudolph.glue.booklanguagepicker.router.AdapterBookLanguagePickerRouter
import dagger.Binds
import dagger.Module

@Module
interface BookLanguagePickerRouterModule {

    @Binds
    fun bindBookLanguagePickerRouter(router: AdapterBookLanguagePickerRouter): BookLanguagePickerRouter
}
