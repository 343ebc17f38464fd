/*
 * Supplies AdapterPickModeResourcesProvider objects that take no inputs, so create() can return
 * one shared factory whose get() makes a new provider on each call.
 */
package com.t.book.rudolph.glue.pickmode.resources;

import dagger.internal.Factory;

public final class AdapterPickModeResourcesProvider_Factory implements Factory<AdapterPickModeResourcesProvider> {
  @Override
  public AdapterPickModeResourcesProvider get() {
    return newInstance();
  }

  public static AdapterPickModeResourcesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterPickModeResourcesProvider newInstance() {
    return new AdapterPickModeResourcesProvider();
  }

  /**
   * The JVM builds INSTANCE once, thread-safely, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AdapterPickModeResourcesProvider_Factory INSTANCE = new AdapterPickModeResourcesProvider_Factory();
  }
}
