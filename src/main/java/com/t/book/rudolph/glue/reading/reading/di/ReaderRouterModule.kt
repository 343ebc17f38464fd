/*
 * Dagger module that binds AdapterReadingRouter to the ReadingRouter interface.
 */
package com.t.book.rudolph.glue.reading.reading.di

import com.t.book.features.reading.reading.router.ReadingRouter
import com.t.book.rudolph.glue.reading.reading.AdapterReadingRouter
import dagger.Binds
import dagger.Module

@Module
interface ReaderRouterModule {

    @Binds
    fun bindReaderRouter(
        router: AdapterReadingRouter
    ): ReadingRouter
}
