/*
 * Tells Dagger to supply AdapterSignInPrefsRepository, built through its @Inject constructor,
 * wherever SignInPrefsRepository is requested in a component installing this module.
 */
package com.t.book.rudolph.glue.signin.di

import com.t.book.features.signin.domain.SignInPrefsRepository
import com.t.book.rudolph.glue.signin.repositories.AdapterSignInPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface SignInPrefsRepositoryModule {

    @Binds
    fun bindSignInPrefsRepository(
        adapterSignInPrefsRepository: AdapterSignInPrefsRepository
    ): SignInPrefsRepository
}
