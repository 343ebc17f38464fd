/*
 * Dagger binding that answers every request for the account feature's AccountActivityRepository
 * with AdapterAccountActivityRepository, built through its @Inject constructor.
 */
package com.t.book.rudolph.glue.account.di

import com.t.book.features.account.domain.AccountActivityRepository
import com.t.book.rudolph.glue.account.repositories.AdapterAccountActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface AccountActivityModule {

    @Binds
    fun bindAccountActivityRepository(
        adapterAccountActivityRepository: AdapterAccountActivityRepository
    ): AccountActivityRepository
}
