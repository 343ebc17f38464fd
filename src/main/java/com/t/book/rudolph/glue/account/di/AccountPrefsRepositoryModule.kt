/*
 * Binds the account feature's AccountPrefsRepository interface to AdapterAccountPrefsRepository,
 * so requests for the interface receive that adapter built by its @Inject constructor.
 */
package com.t.book.rudolph.glue.account.di

import com.t.book.features.account.domain.AccountPrefsRepository
import com.t.book.rudolph.glue.account.repositories.AdapterAccountPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface AccountPrefsRepositoryModule {

    @Binds
    fun bindAccountPrefsRepository(
        adapterAccountPrefsRepository: AdapterAccountPrefsRepository
    ): AccountPrefsRepository
}
