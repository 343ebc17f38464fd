/*
 * Dagger module so that any injected TutorialRouter resolves to AdapterTutorialRouter, which
 * delegates to Router.
 */
package com.t.book.rudolph.glue.tutorial.di

import com.t.book.features.tutorial.router.TutorialRouter
import com.t.book.rudolph.glue.tutorial.AdapterTutorialRouter
import dagger.Binds
import dagger.Module

@Module
interface TutorialRouterModule {

    @Binds
    fun bindTutorialRouter(router: AdapterTutorialRouter): TutorialRouter
}
