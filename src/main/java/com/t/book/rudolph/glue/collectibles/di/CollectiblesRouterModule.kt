/*
 * Dagger module supplying AdapterCollectiblesRouter wherever the collectibles feature injects
 * CollectiblesRouter.
 */
package com.t.book.rudolph.glue.collectibles.di

import com.t.book.features.collectibles.router.CollectiblesRouter
import com.t.book.rudolph.glue.collectibles.AdapterCollectiblesRouter
import dagger.Binds
import dagger.Module

@Module
interface CollectiblesRouterModule {

    @Binds
    fun bindCollectiblesRouter(router: AdapterCollectiblesRouter): CollectiblesRouter
}
