/*
 * Supplies AdapterMainResourcesProvider objects that need no dependencies, so one shared factory
 * serves every caller and each get() builds a new provider.
 */
package com.t.book.rudolph.glue.main.resources;

import dagger.internal.Factory;

public final class AdapterMainResourcesProvider_Factory implements Factory<AdapterMainResourcesProvider> {
  @Override
  public AdapterMainResourcesProvider get() {
    return newInstance();
  }

  public static AdapterMainResourcesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterMainResourcesProvider newInstance() {
    return new AdapterMainResourcesProvider();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, thread-safely, when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final AdapterMainResourcesProvider_Factory INSTANCE = new AdapterMainResourcesProvider_Factory();
  }
}
