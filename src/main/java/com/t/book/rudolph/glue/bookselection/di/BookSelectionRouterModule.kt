/*
 * Dagger module that gives the book selection feature AdapterBookSelectionRouter whenever it
 * requests a BookSelectionRouter.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.router.BookSelectionRouter
import com.t.book.rudolph.glue.bookselection.router.AdapterBookSelectionRouter
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionRouterModule {

    @Binds
    fun bindBookSelectionRouter(
        router: AdapterBookSelectionRouter,
    ): BookSelectionRouter
}
