/*
 * Dagger module whose @Binds method supplies AdapterMainPrefsRepository, built through its @Inject
 * constructor, wherever MainPrefsRepository is requested.
 */
package com.t.book.rudolph.glue.main.di

import com.t.book.features.main.domain.repositories.MainPrefsRepository
import com.t.book.rudolph.glue.main.repositories.AdapterMainPrefsRepository

import dagger.Binds
import dagger.Module

@Module
interface MainPrefsRepositoryModule {

    @Binds
    fun bindMainPrefsRepository(adapterMainPrefsRepository: AdapterMainPrefsRepository): MainPrefsRepository
}
