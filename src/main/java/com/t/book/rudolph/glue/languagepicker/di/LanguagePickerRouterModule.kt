/*
 * Tells Dagger to use AdapterLanguagePickerRouter as the language picker's LanguagePickerRouter,
 * tying it to the app Router.
 */
package com.t.book.rudolph.glue.languagepicker.di

import com.t.book.features.languagepicker.router.LanguagePickerRouter
import com.t.book.rudolph.glue.languagepicker.AdapterLanguagePickerRouter
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface LanguagePickerRouterModule {

    @Binds
    fun bindLanguagePickerRouter(router: AdapterLanguagePickerRouter): LanguagePickerRouter
}
