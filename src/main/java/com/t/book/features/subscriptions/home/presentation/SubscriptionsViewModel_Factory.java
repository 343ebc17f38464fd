/*
 * Builds SubscriptionsViewModel instances for Dagger from seven providers: prefs and activity
 * repositories, a router, a subscription manager, a network repository, an analytics manager and a
 * fragments helper. The constructor only keeps the providers. get() resolves all seven at call
 * time and hands them to newInstance in the view model's constructor order. create gives wiring
 * code a factory without calling the constructor directly. newInstance builds the view model from
 * dependencies that are already resolved, with no providers involved.
 */
package com.t.book.features.subscriptions.home.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.features.subscriptions.home.domain.SubscriptionsActivityRepository;
import com.t.book.features.subscriptions.home.domain.SubscriptionsPrefsRepository;
import com.t.book.features.subscriptions.home.router.SubscriptionsRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  // All seven fields stay providers, so a dependency is not resolved when the factory is built,
  // only when get() runs.
  private final Provider<SubscriptionsPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<SubscriptionsActivityRepository> mainCommandsProvider;

  private final Provider<SubscriptionsRouter> routerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public SubscriptionsViewModel_Factory(
      Provider<SubscriptionsPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionsActivityRepository> mainCommandsProvider,
      Provider<SubscriptionsRouter> routerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Every provider is queried again on each call and nothing is kept between calls, so each
    // get() returns a new SubscriptionsViewModel. Whether the dependencies it receives are shared
    // instances depends on how their bindings are scoped.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), subscriptionManagerProvider.get(), networkRepositoryProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  // This static entry point is equivalent to calling the constructor with the same seven providers
  // in the same order.
  public static SubscriptionsViewModel_Factory create(
      Provider<SubscriptionsPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionsActivityRepository> mainCommandsProvider,
      Provider<SubscriptionsRouter> routerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new SubscriptionsViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, subscriptionManagerProvider, networkRepositoryProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  // The parameter order must match SubscriptionsViewModel's constructor, because get() passes the
  // resolved values positionally.
  public static SubscriptionsViewModel newInstance(SubscriptionsPrefsRepository encryptedPrefsDataSource,
      SubscriptionsActivityRepository mainCommands, SubscriptionsRouter router,
      SubscriptionManager subscriptionManager, NetworkRepository networkRepository,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    return new SubscriptionsViewModel(encryptedPrefsDataSource, mainCommands, router, subscriptionManager, networkRepository, analyticsManager, fragmentsHelper);
  }
}
