/*
 * Dagger module that binds the tutorial's activity repository interface to the adapter that queues
 * commands for MainActivity.
 */
package com.t.book.rudolph.glue.tutorial.di

import com.t.book.features.tutorial.domain.TutorialActivityRepository
import com.t.book.rudolph.glue.tutorial.repositories.AdapterTutorialActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface TutorialActivityModule {

    @Binds
    fun bindTutorialActivityRepository(adapterTutorialActivityRepository: AdapterTutorialActivityRepository): TutorialActivityRepository
}
