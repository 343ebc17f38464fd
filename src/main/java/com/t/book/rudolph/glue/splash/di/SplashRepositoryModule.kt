/*
 * Dagger module that supplies AdapterSplashPrefsRepository, built through its @Inject constructor,
 * wherever the splash feature asks for SplashPrefsRepository.
 */
package com.t.book.rudolph.glue.splash.di

import com.t.book.features.splash.domain.repositories.SplashPrefsRepository
import com.t.book.rudolph.glue.splash.repositories.AdapterSplashPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface SplashRepositoryModule {

    @Binds
    fun bindSplashPrefsRepository(adapterSplashPrefsRepository: AdapterSplashPrefsRepository): SplashPrefsRepository
}
