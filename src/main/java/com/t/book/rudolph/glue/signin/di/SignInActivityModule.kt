/*
 * Tells Dagger to supply AdapterSignInActivityRepository, built through its @Inject constructor,
 * wherever SignInActivityRepository is requested in a component installing this module.
 */
package com.t.book.rudolph.glue.signin.di

import com.t.book.features.signin.domain.SignInActivityRepository
import com.t.book.rudolph.glue.signin.repositories.AdapterSignInActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface SignInActivityModule {

    @Binds
    fun bindSignInActivityRepository(
        adapterSignInActivityRepository: AdapterSignInActivityRepository
    ): SignInActivityRepository
}
