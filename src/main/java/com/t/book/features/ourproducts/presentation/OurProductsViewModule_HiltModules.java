/*
 * Registers OurProductsViewModule with Dagger in two parts: KeyModule contributes a class-name
 * string to a set, and BindsModule maps a string key to the instance as a ViewModel.
 */
package com.t.book.features.ourproducts.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OurProductsViewModule_HiltModules {
  /**
   * Never instantiated; it only namespaces KeyModule and BindsModule.
   */
  private OurProductsViewModule_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must equal the StringKey in BindsModule: both are OurProductsViewModule's fully qualified class name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.ourproducts.presentation.OurProductsViewModule";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.ourproducts.presentation.OurProductsViewModule")
    public abstract ViewModel binds(OurProductsViewModule vm);
  }
}
