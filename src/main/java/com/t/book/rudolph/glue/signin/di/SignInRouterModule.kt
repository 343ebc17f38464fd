/*
 * Tells Dagger to supply AdapterSignInRouter wherever SignInRouter is requested in a component
 * installing this module.
 */
package com.t.book.rudolph.glue.signin.di

import com.t.book.features.signin.router.SignInRouter
import com.t.book.rudolph.glue.signin.router.AdapterSignInRouter
import dagger.Binds
import dagger.Module

@Module
interface SignInRouterModule {

    @Binds
    fun bindSignInRouter(router: AdapterSignInRouter): SignInRouter
}
