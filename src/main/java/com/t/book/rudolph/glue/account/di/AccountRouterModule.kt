/*
 * Binds AccountRouter to AdapterAccountRouter, so the account feature's routing calls reach that
 * adapter.
 */
package com.t.book.rudolph.glue.account.di

import com.t.book.features.account.router.AccountRouter
import com.t.book.rudolph.glue.account.router.AdapterAccountRouter
import dagger.Binds
import dagger.Module

@Module
interface AccountRouterModule {

    @Binds
    fun bindSAccountRouter(router: AdapterAccountRouter): AccountRouter
}
