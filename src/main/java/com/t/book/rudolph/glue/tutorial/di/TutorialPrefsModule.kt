/*
 * Dagger module that binds the tutorial preferences interface to the adapter that reads and writes
 * encrypted preferences.
 */
package com.t.book.rudolph.glue.tutorial.di

import com.t.book.features.tutorial.domain.TutorialPrefsRepository
import com.t.book.rudolph.glue.tutorial.repositories.AdapterTutorialPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface TutorialPrefsModule {

    @Binds
    fun bindTutorialPrefsRepository(adapterTutorialPrefsRepository: AdapterTutorialPrefsRepository): TutorialPrefsRepository
}
