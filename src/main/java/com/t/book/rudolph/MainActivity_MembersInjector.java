/*
 * Dagger members injector for MainActivity that sets three fields on an activity that already
 * exists. The three providers are stored at creation and resolved one after another inside
 * injectMembers. Each static inject method assigns exactly one field, so these methods can also be
 * called on their own.
 */
package com.t.book.rudolph;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.rudolph.navigation.Navigator;
import com.t.book.rudolph.navigation.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  // Despite its name, this provider supplies a Router, and its value ends up in
  // MainActivity.destinationsProvider.
  private final Provider<Router> destinationsProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<Router> destinationsProvider, Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.destinationsProvider = destinationsProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<Router> destinationsProvider, Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, destinationsProvider, fragmentsHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in the order navigator, destinationsProvider, fragmentsHelper, and each
    // provider's get() is called once per injection.
    injectNavigator(instance, navigatorProvider.get());
    injectDestinationsProvider(instance, destinationsProvider.get());
    injectFragmentsHelper(instance, fragmentsHelperProvider.get());
  }

  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDestinationsProvider(MainActivity instance,
      Router destinationsProvider) {
    // This method and the other inject methods assign fields directly, so the three MainActivity
    // fields must stay non-private.
    instance.destinationsProvider = destinationsProvider;
  }

  public static void injectFragmentsHelper(MainActivity instance,
      FragmentsHelper fragmentsHelper) {
    instance.fragmentsHelper = fragmentsHelper;
  }
}
