/*
 * Dagger factory that builds MainViewModel from seven dependencies: a command processor, encrypted
 * preferences, a Router, subscription, reachability and network repositories, and analytics.
 * create() and the constructor only store the seven providers, and nothing is resolved until get()
 * runs. get() then resolves every provider and passes the values to newInstance, which calls the
 * MainViewModel constructor. Because of this, each get() call returns a new MainViewModel, while
 * the provider bindings decide whether the dependencies themselves are shared. If a dependency is
 * added to or removed from MainViewModel, the field, the constructor, create, get and newInstance
 * must all change together.
 */
package com.t.book.rudolph;

import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.network.ReachabilityRepository;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Supplies the MainViewCommandProcessor, which newInstance receives as its commandProcessor
  // parameter.
  private final Provider<MainViewCommandProcessor> mCommandsProvider;

  private final Provider<EncryptedPrefsDataSource> mEncryptedPrefsDataSourceProvider;

  private final Provider<Router> mRouterProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ReachabilityRepository> reachabilityRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainViewModel_Factory(Provider<MainViewCommandProcessor> mCommandsProvider,
      Provider<EncryptedPrefsDataSource> mEncryptedPrefsDataSourceProvider,
      Provider<Router> mRouterProvider, Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ReachabilityRepository> reachabilityRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mCommandsProvider = mCommandsProvider;
    this.mEncryptedPrefsDataSourceProvider = mEncryptedPrefsDataSourceProvider;
    this.mRouterProvider = mRouterProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.reachabilityRepositoryProvider = reachabilityRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right in constructor order, and the argument order here has
    // to match newInstance exactly, since it cannot be checked by type alone where two parameters
    // share a type.
    return newInstance(mCommandsProvider.get(), mEncryptedPrefsDataSourceProvider.get(), mRouterProvider.get(), subscriptionManagerProvider.get(), reachabilityRepositoryProvider.get(), networkRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  // Static entry point that wraps the same seven providers in a new factory without resolving any
  // of them.
  public static MainViewModel_Factory create(Provider<MainViewCommandProcessor> mCommandsProvider,
      Provider<EncryptedPrefsDataSource> mEncryptedPrefsDataSourceProvider,
      Provider<Router> mRouterProvider, Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ReachabilityRepository> reachabilityRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MainViewModel_Factory(mCommandsProvider, mEncryptedPrefsDataSourceProvider, mRouterProvider, subscriptionManagerProvider, reachabilityRepositoryProvider, networkRepositoryProvider, analyticsManagerProvider);
  }

  // Passes the arguments straight to the constructor in the same order, with no checks of its own.
  public static MainViewModel newInstance(MainViewCommandProcessor commandProcessor,
      EncryptedPrefsDataSource encryptedPrefsDataSource, Router router,
      SubscriptionManager subscriptionManager, ReachabilityRepository reachabilityRepository,
      NetworkRepository networkRepository, AnalyticsManager analyticsManager) {
    return new MainViewModel(commandProcessor, encryptedPrefsDataSource, router, subscriptionManager, reachabilityRepository, networkRepository, analyticsManager);
  }
}
