/*
 * Tells Dagger to supply AdapterCreditsActivityRepository wherever the credits feature asks for
 * CreditsActivityRepository.
 */
package com.t.book.rudolph.glue.credits.di

import com.t.book.features.credits.domain.repositories.CreditsActivityRepository
import com.t.book.rudolph.glue.credits.repositories.AdapterCreditsActivityRepository
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface CreditsActivityRepositoryModule {

    @Binds
    fun bindCreditsActivityRepository(
        adapterCreditsActivityRepository: AdapterCreditsActivityRepository
    ): CreditsActivityRepository
}
