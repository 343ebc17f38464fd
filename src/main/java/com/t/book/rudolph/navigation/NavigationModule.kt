/*
 * Dagger module that provides one RouterImpl per component, wrapping the injected Navigator.
 */
package com.t.book.rudolph.navigation

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NavigationModule {
	@Provides
	@Singleton
	fun provideRouter(navigator: Navigator): Router {
		return RouterImpl(navigator)
	}
}
