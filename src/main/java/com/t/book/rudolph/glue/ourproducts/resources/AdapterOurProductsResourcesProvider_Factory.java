/*
 * Supplies AdapterOurProductsResourcesProvider objects that take no dependencies, so create()
 * returns a single shared factory and each get() constructs a new provider instance.
 */
package com.t.book.rudolph.glue.ourproducts.resources;

import dagger.internal.Factory;

public final class AdapterOurProductsResourcesProvider_Factory implements Factory<AdapterOurProductsResourcesProvider> {
  @Override
  public AdapterOurProductsResourcesProvider get() {
    return newInstance();
  }

  public static AdapterOurProductsResourcesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterOurProductsResourcesProvider newInstance() {
    return new AdapterOurProductsResourcesProvider();
  }

  /**
   * Holder class: INSTANCE is built once, thread-safely, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final AdapterOurProductsResourcesProvider_Factory INSTANCE = new AdapterOurProductsResourcesProvider_Factory();
  }
}
